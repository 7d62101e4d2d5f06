/*
 * Shows an hour-of-day picker in an alert dialog and hands the chosen hour to a callback when the
 * save button is pressed. onCreateDialog inflates the layout and stores the picker in a field.
 * onActivityCreated then fills it with 24 labels and the starting hour from the arguments, and
 * onClick reads the value back, so both later methods need the picker that onCreateDialog set.
 */
package adverts;

import picker.HourPickerCallback;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import by.dorrinix.advert.R;
import format.DateFormatter;
import app.timing.StartupTimingFragment;

import java.util.ArrayList;
import java.util.List;

public final class HourPickerDialog extends StartupTimingFragment implements DialogInterface.OnClickListener {
    public static final String TAG = HourPickerDialog.class.toString();

    public NumberPicker hourPicker;
    public HourPickerCallback listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // flag checked by the base fragment after this lifecycle callback
        super.onActivityCreated(savedInstanceState);
        List<String> labels = new ArrayList<>();

        // Label index equals the hour, so picker values 0..23 map straight to the hour passed to
        // the callback; for example, value 14 is hour 14.
        for (int hour = 0; hour <= 23; hour++) {
            labels.add(DateFormatter.formatHourLabel(hour));
        }

        hourPicker.setDisplayedValues(labels.toArray(new String[labels.size()]));
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        // requireArguments throws if the fragment has no arguments, and a missing "hour" key reads
        // as 0.
        hourPicker.setValue(requireArguments().getInt("hour"));
        hourPicker.invalidate();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onResult(hourPicker.getValue());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_number_picker, null);
        hourPicker = (NumberPicker) view.findViewById(R.id.picker_number);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(view);
        // This fragment is the only button listener and only a positive button is set, so onClick
        // ignores which and always reports the current value.
        builder.setPositiveButton(R.string.button_save, this);
        return builder.create();
    }
}
