/*
 * Bundles the photo picker controller with a PhotoCheck helper, so both can be passed together as
 * one dependency.
 */
package photos;

import app.photo.PhotoCheck;

import by.dorrinix.chat.feature.photos_picker.controller.PhotoPickerController;

public final class PhotoPickerDeps {
    public final PhotoPickerController controller;
    public final PhotoCheck helper;

    public PhotoPickerDeps(PhotoPickerController photoPickerController, PhotoCheck photoCheck) {
        this.controller = photoPickerController;
        this.helper = photoCheck;
    }
}
