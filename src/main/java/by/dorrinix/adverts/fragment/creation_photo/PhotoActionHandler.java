/*
 * Shared RxJava callbacks for the photo screen. As a Consumer, every mode logs a throwable. As a
 * UnaryFunction, it passes a value or an error to RxUtils, typed as PhotoUpload or String
 * depending on the mode.
 */
package by.dorrinix.adverts.fragment.creation_photo;

import by.dorrinix.ab.repository.model.PhotoUpload;

import kotlin.jvm.internal.Intrinsics;

import functional.Consumer;
import functional.UnaryFunction;

import logging.Logs;

import util.RxUtils;

/**
 * The six constants cover four modes. UPLOAD_MAPPER and ERROR_LOGGER share mode 0, and
 * ERROR_MAPPER and ERROR_MAPPER_ALT share mode 1, so each pair behaves the same in accept and
 * apply.
 */
public final class PhotoActionHandler implements Consumer, UnaryFunction {
    public static final PhotoActionHandler UPLOAD_MAPPER = new PhotoActionHandler(0);
    public static final PhotoActionHandler ERROR_MAPPER = new PhotoActionHandler(1);
    public static final PhotoActionHandler ERROR_LOGGER = new PhotoActionHandler(0);
    public static final PhotoActionHandler ERROR_MAPPER_ALT = new PhotoActionHandler(1);
    public static final PhotoActionHandler STATE_MAPPER = new PhotoActionHandler(2);
    public static final PhotoActionHandler STATE_MAPPER_ALT = new PhotoActionHandler(3);
    public final int mode;

    public PhotoActionHandler(int i) {
        this.mode = i;
    }

    @Override // functional.Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                Throwable t = (Throwable) obj;
                Intrinsics.checkNotNullParameter(t, "t");
                Logs.LOGGER.error(t);
                break;
            default:
                Throwable t2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(t2, "t");
                Logs.LOGGER.error(t2);
                break;
        }
    }

    // Modes 0 and 1 wrap photo uploads, modes 2 and 3 wrap strings
    @Override // functional.UnaryFunction
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return RxUtils.success(obj, "it", PhotoUpload.class, obj);
            case 1: {
                // Modes 1 and 3 cast the argument to Throwable, so they only fit an error slot
                // such as onErrorReturn; a plain value would raise ClassCastException.
                Throwable it = (Throwable) obj;
                return RxUtils.failure(it, "it", it, PhotoUpload.class);
            }
            case 2:
                return RxUtils.success(obj, "it", String.class, obj);
            default: {
                Throwable it = (Throwable) obj;
                return RxUtils.failure(it, "it", it, String.class);
            }
        }
    }
}
