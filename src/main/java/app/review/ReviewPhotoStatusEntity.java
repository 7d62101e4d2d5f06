/*
 * Immutable value holding a photo label text with optional background and text colour values, all
 * three nullable, with field-by-field equality, hashing and string form.
 */
package app.review;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewPhotoStatusEntity {
    /**
     * No argument is checked, so any of the three may be null.
     */
    public ReviewPhotoStatusEntity(String photoLabel, Integer photoLabelBackground, Integer textLabelColor) {
        this.photoLabel = photoLabel;
        this.photoLabelBackground = photoLabelBackground;
        this.textLabelColor = textLabelColor;
    }

    public final String photoLabel;
    public final Integer photoLabelBackground;
    public final Integer textLabelColor;

    public String toString() {
        return "ReviewPhotoStatusEntity(photoLabel=" + this.photoLabel + ", photoLabelBackground=" + this.photoLabelBackground + ", textLabelColor=" + this.textLabelColor + ")";
    }

    public int hashCode() {
        // Gives the usual 31-multiplier fold, (labelHash * 31 + backgroundHash) * 31 + colorHash,
        // with null counted as 0. Example: a null label, background 1 and colour 2 give (0 + 1) *
        // 31 + 2 = 33.
        String label = this.photoLabel;
        int result = 0;

        int labelHash;
        if (label != null) {
            labelHash = label.hashCode();
        } else {
            labelHash = 0;
        }

        labelHash *= 31;

        int backgroundHash;
        Integer value;
        if (null != (value = this.photoLabelBackground)) {
            backgroundHash = value.hashCode();
        } else {
            backgroundHash = 0;
        }

        if (null != (value = this.textLabelColor)) {
            result = value.hashCode();
        }

        return (labelHash + backgroundHash) * 31 + result;
    }

    /**
     * Each field goes through Intrinsics.areEqual, so two nulls match and a null never equals a
     * non-null value.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReviewPhotoStatusEntity) {
                ReviewPhotoStatusEntity other = (ReviewPhotoStatusEntity)o;
                if (Intrinsics.areEqual(this.photoLabel, other.photoLabel)) {
                    if (Intrinsics.areEqual(this.photoLabelBackground, other.photoLabelBackground)) {
                        if (Intrinsics.areEqual(this.textLabelColor, other.textLabelColor)) {
                            return true;
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
