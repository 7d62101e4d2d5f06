package by.dorrinix.advert.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.activity.BaseActivity
import by.dorrinix.advert.R
import by.dorrinix.ab.contract.RecoveryView
import by.dorrinix.ab.presenter.SendAppReviewPresenter
import dagger.android.AndroidInjection
import moxy.presenter.InjectPresenter

/**
 * Feedback on the app, opened from the rate-us dialog with the stars given (KEY_RATING) or from
 * the drawer without them: the text, and the e-mail for an answer when the user has one, go to
 * review.api through the presenter.
 */
class SendAppReviewActivity : BaseActivity(), RecoveryView {

    @InjectPresenter
    lateinit var presenter: SendAppReviewPresenter

    private val reviewTextView: EditText by lazy { findViewById(R.id.reviewTextView) }
    private val emailView: EditText by lazy { findViewById(R.id.emailView) }
    private val errorView: TextView by lazy { findViewById(R.id.errorView) }
    private val sendButton: Button by lazy { findViewById(R.id.sendButton) }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_app_review)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.title_send_app_review)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener { finish() }
        sendButton.setOnClickListener {
            errorView.visibility = View.GONE
            val rating = if (intent.hasExtra("KEY_RATING")) intent.getIntExtra("KEY_RATING", 0) else null
            val email = if (emailView.visibility == View.VISIBLE) emailView.text.toString() else null
            presenter.sendReview(rating, email, reviewTextView.text.toString())
        }
    }

    override fun showEmailField(text: String?) {
        emailView.visibility = View.VISIBLE
        emailView.setText(text)
    }

    override fun showSendProgress(show: Boolean) {
        findViewById<View>(R.id.progress).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun enableSendButton(enabled: Boolean) {
        sendButton.isEnabled = enabled
    }

    override fun showSuccessMessage() {
        Toast.makeText(this, R.string.message_send_app_review_thanks, Toast.LENGTH_SHORT).show()
    }

    override fun finishSuccess() {
        finish()
    }

    /** message is the server's text; with none, line names a string resource (or the general one). */
    override fun showError(message: String?, line: Int?) {
        errorView.text = if (!message.isNullOrEmpty()) message else getString(line ?: R.string.message_error_general)
        errorView.visibility = View.VISIBLE
    }
}
