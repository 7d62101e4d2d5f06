/*
 * Shows the coordinator view over a window background set to the black_60 color. The view slides
 * in once after the first layout pass and slides out on a drag dismissal, a button click or a back
 * press. All three triggers call hideSnackbar, which attaches PaymentTimeoutAnimationListener to
 * the slide-out animation before starting it. The view model is built lazily through
 * ViewModelInitializer the first time it is read.
 */
package by.dorrinix.payment.feature.payment_timeout

import android.graphics.drawable.ColorDrawable
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import app.util.ViewAnimations
import by.dorrinix.advert.R
import by.dorrinix.payment.feature.base.BaseActivity
import ui.binding.HaulerLayoutBinding
import extensions.doOnDragDismissed

class PaymentTimeoutActivity : BaseActivity<HaulerLayoutBinding>() {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first read must come from a single
     * thread.
     */
    private val timeoutViewModel: PaymentTimeoutViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this))

    override fun getViewModel(): PaymentTimeoutViewModel = timeoutViewModel

    override fun setUpBinding() {
        binding = HaulerLayoutBinding.inflate(layoutInflater)
    }

    override fun observeData() {
        binding.hauler.doOnDragDismissed(DragDismissListener(this))
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.black_60)))
        binding.hauler.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the slide-in run only at the first layout,
                // once the coordinator has its size; otherwise every relayout would replay it.
                binding.hauler.viewTreeObserver.removeOnGlobalLayoutListener(this)
                ViewAnimations.slideIn(binding.coordinator).start()
            }
        })
        binding.button.setOnClickListener { hideSnackbar() }
    }

    fun hideSnackbar() {
        val animation = ViewAnimations.slideOut(binding.coordinator).apply {
            addListener(PaymentTimeoutAnimationListener(this@PaymentTimeoutActivity))
        }

        animation.start()
    }

    /**
     * super is not called, so back press only starts the slide-out animation.
     */
    override fun onBackPressed() {
        hideSnackbar()
    }
}
