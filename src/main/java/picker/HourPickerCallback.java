package picker;

/**
 * Receives the hour (0 to 23) chosen in an HourPickerDialog when Save is pressed.
 */
public interface HourPickerCallback {
    void onResult(int hour);
}
