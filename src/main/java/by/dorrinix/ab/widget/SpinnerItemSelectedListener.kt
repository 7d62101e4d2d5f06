package by.dorrinix.ab.widget

import android.view.View
import android.widget.AdapterView

/**
 * The app's item-selected listener, one behaviour per mode. Mode 2 is the material spinner's own:
 * the chosen row's text goes to the spinner's content listener.
 */
class SpinnerItemSelectedListener(private val target: Any?, private val mode: Int) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val spinner = target as MaterialSpinner
        // The spinner's wrapper hands positions on less the hint row, so the row is position + 1;
        // the hint row itself gives the hint text, which matches no option.
        spinner.contentClickListener?.accept(spinner.getItemAtPosition(position + 1) as String?)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
