/*
 * Turns a loaded value or a Throwable into a Result, with one shared instance for each case. apply
 * picks the path from switchingField: codes 0, 2 and 4 go to mapResult, and all other values go to
 * mapError. Each path passes List.class, except codes 2 and 3, which pass Unit.class.
 */
package by.dorrinix.ab.activity.reviews_filter.array.depend;

import by.dorrinix.core.network.Result;

import java.util.List;

import functional.UnaryFunction;
import kotlin.Unit;
import util.RxUtils;

public final class ResponseMapper
		implements UnaryFunction
{
	public static final ResponseMapper listMapper = new ResponseMapper(0);
	public static final ResponseMapper listErrorMapper = new ResponseMapper(1);
	public static final ResponseMapper itemMapper = new ResponseMapper(2);
	public static final ResponseMapper itemErrorMapper = new ResponseMapper(3);
	public static final ResponseMapper pageMapper = new ResponseMapper(4);
	public static final ResponseMapper pageErrorMapper = new ResponseMapper(5);

	// Selects which of the shared mappings this instance performs
	public final int switchingField;

	public ResponseMapper(int switchingField)
	{
		this.switchingField = switchingField;
	}

	public final Result mapResult(Object value)
	{
		switch (this.switchingField) {
			case 0:
				return RxUtils.success(value, "it", List.class, value);
			case 2:
				return RxUtils.success(value, "it", Unit.class, value);
			default:
				return RxUtils.success(value, "it", List.class, value);
		}
	}

	/**
	 * Example: itemErrorMapper holds 3, so apply sends its argument to mapError, whose case 3
	 * builds a failure typed with Unit.class; a value such as 7 falls to the default branches and
	 * ends in a List-typed failure.
	 */
	@Override
	public final Object apply(Object value)
	{
		switch (this.switchingField) {
			case 0:
				return this.mapResult(value);
			case 1:
				// Odd codes need a Throwable here; any other value makes the cast throw
				// ClassCastException.
				return this.mapError((Throwable) value);
			case 2:
				return this.mapResult(value);
			case 3:
				return this.mapError((Throwable) value);
			case 4:
				return this.mapResult(value);
			default:
				return this.mapError((Throwable) value);
		}
	}

	public final Result mapError(Throwable error)
	{
		switch (this.switchingField) {
			case 1:
				return RxUtils.failure(error, "it", error, List.class);
			case 3:
				return RxUtils.failure(error, "it", error, Unit.class);
			default:
				return RxUtils.failure(error, "it", error, List.class);
		}
	}
}
