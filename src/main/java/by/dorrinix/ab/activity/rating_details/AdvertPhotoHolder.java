package by.dorrinix.ab.activity.rating_details;

/**
 * Whose quality ratings a list shows, which decides what stands out: for the rating of many
 * reviews the quality names, for one author's review the author's marks.
 */
public enum AdvertPhotoHolder {
    OTHER,
    AUTHOR
}
