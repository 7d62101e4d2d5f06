/*
 * Wraps a ReviewsWithStats value or an error through RxUtils: ITEMS_MAPPER (kind 0) calls success,
 * while ERRORS_MAPPER and any other kind call failure.
 */
package by.dorrinix.ab.fragment.generation_option;

import functional.UnaryFunction;

import common.ReviewsWithStats;

import util.RxUtils;

public final class GenerationMapper
        implements UnaryFunction {
    public final int kind;
    public static final GenerationMapper ITEMS_MAPPER = new GenerationMapper(0);
    public static final GenerationMapper ERRORS_MAPPER = new GenerationMapper(1);
  
    public GenerationMapper(final int kind) {
          this.kind = kind;
      }
  
    @Override
    public final Object apply(final Object obj) {
        switch (this.kind) {
          case 0:
            return RxUtils.success(obj, "it", ReviewsWithStats.class, obj);
          default:
            // This cast throws ClassCastException if a non-Throwable reaches the error path.
            Throwable it = (Throwable)obj;
            return RxUtils.failure(it, "it", it, ReviewsWithStats.class);
          }
      }
  }
