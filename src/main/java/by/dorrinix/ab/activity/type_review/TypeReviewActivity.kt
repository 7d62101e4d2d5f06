/*
 * Hosts an edit screen where a review is typed with heading, bold and italic styling and returned
 * to the caller. Views come from lazily built binding and provider objects, so the first getter
 * call inflates the layout. onCreate loads the incoming text and records it as previousText. It
 * then attaches the selection listener and the text watcher, whose ReviewTextChangeHandler
 * restyles each insertion. closeWithResult hands the review back as an activity result and
 * finishes.
 */
package by.dorrinix.ab.activity.type_review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import app.activity.DebugBaseActivity
import databinding.ActivityTypeReviewBinding
import app.filter.CheckedChangeListener2
import navigation.ActivityRouter
import by.dorrinix.advert.R
import by.dorrinix.ab.util.markdown.MarkdownRenderer
import by.dorrinix.ab.widget.edittext.SelectableEditText
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher
import moxy.presenter.InjectPresenter
import by.dorrinix.ui.base.ViewHelpers

class TypeReviewActivity : DebugBaseActivity(), ReviewView {

    lateinit var mvpDelegate2: ActivityRouter

    @InjectPresenter
    lateinit var presenter: TypeReviewPresenter

    /**
     * lazy runs ActivityBindingFactory at most once; every provider below reads through
     * getBinding, so any of them forces inflation.
     */
    val bindingLazy = lazy(ActivityBindingFactory(this))
    val reviewTextLazy = lazy(ReviewTextProvider(this))
    @JvmField val headingCheckBoxLazy = lazy(HeadingCheckBoxProvider(this))
    @JvmField val boldCheckBoxLazy = lazy(BoldCheckBoxProvider(this))
    @JvmField val italicCheckBoxLazy = lazy(ItalicCheckBoxProvider(this))
    val closeButtonLazy = lazy(CloseButtonProvider(this))
    val applyButtonLazy = lazy(ApplyButtonProvider(this))

    override fun showSnackError(messageRes: Int) {
        showSnackbar(R.id.parent, getString(messageRes), -1)
    }

    fun getBinding(): ActivityTypeReviewBinding {
        return bindingLazy.value;
    }

    fun getReviewText(): SelectableEditText {
        return reviewTextLazy.value;
    }

    fun getHeadingCheckBox(): CheckBox {
        return headingCheckBoxLazy.value;
    }

    fun getBoldCheckBox(): CheckBox {
        return boldCheckBoxLazy.value;
    }

    fun getItalicCheckBox(): CheckBox {
        return italicCheckBoxLazy.value;
    }

    fun getCloseButton(): ImageView {
        return closeButtonLazy.value;
    }

    fun getApplyButton(): ImageView {
        return applyButtonLazy.value;
    }

    /**
     * Text as of the last change callback; ReviewTextChangeHandler subtracts its length from the
     * new text's length to size each edit.
     */
    var previousText = ""

    // Current selection of the review text as (start, end)
    @JvmField var selection = Pair(0, 0)

    @JvmField val checkedChangeListener =
        CheckedChangeListener2(this, 1)

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // First getBinding call, so the layout is inflated here.
        setContentView(getBinding().root)
        // Both buttons share ReviewActionClickListener and are told apart only by its second
        // argument.
        getCloseButton().setOnClickListener(
            ReviewActionClickListener(
                this,
                0
            )
        )
        getApplyButton().setOnClickListener(
            ReviewActionClickListener(
                this,
                1
            )
        )
        // A missing text extra falls back to an empty string.
        MarkdownRenderer.setMarkdownText(
            getReviewText(),
            getIntent().getStringExtra("text") ?: "",
            emptyList<Any>(),
            20
        )
        // Set after loading the initial markdown, so the first user edit is measured against the
        // loaded text and not against an empty string.
        previousText = getReviewText().getText().toString();
        getReviewText().setOnSelectionChangedListener(
            selectionChangedListener
        )
        // Added only after the initial text is set, so loading that text does not pass through
        // ReviewTextChangeHandler.
        getReviewText().addTextChangedListener(
            textWatcher
        )
        getHeadingCheckBox().setOnCheckedChangeListener(checkedChangeListener)
        getBoldCheckBox().setOnCheckedChangeListener(checkedChangeListener)
        getItalicCheckBox().setOnCheckedChangeListener(checkedChangeListener)
        getReviewText().requestFocus()
        // The cursor starts at the end of the text, or at 0 if getText returns null.
        getReviewText().setSelection(getReviewText().getText()?.length ?: 0)
    }

    /**
     * Property initializers run during construction in declaration order, so both listeners exist
     * before onCreate uses them even though they are declared below it.
     */
    val selectionChangedListener =
        TextSelectionListener(
            this
        );

    val textWatcher =
        CallbackTextWatcher(
            ReviewTextChangeHandler(
                this
            ),
            null,
            6
        );

    /**
     * The keyboard is hidden while paused and shown again on resume.
     */
    override fun onPause() {
        ViewHelpers.hideKeyboard(this)
        super.onPause();
    }

    override fun onResume() {
        ViewHelpers.showKeyboard(this)
        super.onResume();
    }

    override fun closeWithResult(
        review: String?
    ) {
        ViewHelpers.hideKeyboard(this)
        // A null or empty review yields RESULT_CANCELED with no data; otherwise the result is
        // RESULT_OK with the text in the review extra. finish runs either way.
        if (review != null && review.length != 0) {
            val intent = Intent()
            intent.putExtra("review", review)
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0x00000000;
    }
}
