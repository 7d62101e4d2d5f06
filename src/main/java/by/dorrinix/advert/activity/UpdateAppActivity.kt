/*
 * Update prompt screen that shows the KEY_MESSAGE extra in its message view. It wires the update
 * button to a MayorBindingGetter listener built with 2.
 */
package by.dorrinix.advert.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import app.activity.BaseActivity
import app.binding.ScrollErrorBinding
import by.dorrinix.advert.R

class UpdateAppActivity : BaseActivity() {
    companion object {
        const val NO_VALUE = 0
    }

    val bindingLazy: ScrollErrorBinding by lazy(UpdateAppViewBinder(this))
    val messageViewLazy: TextView by lazy(UpdateAppBindingBGetter(this))
    val updateButtonLazy: Button by lazy(UpdateAppBindingCGetter(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingLazy.root)
        messageViewLazy.text = intent.getStringExtra("KEY_MESSAGE")
        updateButtonLazy.setOnClickListener(MayorBindingGetter(this, 2))
    }

    /**
     * Back finishes this activity and those below it that share its affinity, not just this one.
     */
    override fun onBackPressed() {
        finishAffinity()
    }
}
