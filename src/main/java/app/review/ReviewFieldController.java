/*
 * Review form field callbacks: update a value by field type, and clear errors, move focus or read
 * data by id.
 */
package app.review;

public interface ReviewFieldController {

    void updateField(String value, String fieldType);

    void removeErrorInField(String id);

    void updateNextFocus(String id);

    String getCorrectData(String id);
}
