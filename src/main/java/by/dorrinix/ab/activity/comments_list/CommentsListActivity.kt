/*
 * Screen that lists one review's comments and lets a signed-in user write comments or replies. The
 * presenter drives it through the CommentsListView methods, chiefly setState, the footer calls and
 * the error calls. The activity passes the data on to CommentsController, which renders the list.
 * List callbacks such as reply, vote, profile and footer taps come back here and either call the
 * presenter or open other screens. The send button sends a reply while onReplySelected has set a
 * parent id, and a top-level comment otherwise.
 */
package by.dorrinix.ab.activity.comments_list

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.comment.moderation.CommentAtModerationActivity
import by.dorrinix.ab.activity.profile.ProfileActivity
import by.dorrinix.ab.activity.profile.ProfileEntity
import by.dorrinix.ab.activity.profile.ProfileTab
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.ab.repository.model.car_review.status.ReviewMark
import by.dorrinix.ab.repository.model.comments.Comments
import by.dorrinix.ab.widget.ScrollRecyclerView
import by.dorrinix.ab.widget.edittext.BackPressedEditText
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher
import by.dorrinix.ui.base.ViewHelpers
import moxy.presenter.InjectPresenter
import app.util.ViewAnimatorSwitcher
import app.activity.DebugBaseActivity
import app.binding.SearchBinding
import app.text.links.HtmlLinkifier
import app.util.PluralFormatter
import errors.ErrorHandler
import customtabs.AppComponent
import review.comment.LoginRequest
import navigation.ActivityRouter
import paging.PagingListener
import pagination.DisplayConstants

class CommentsListActivity : DebugBaseActivity(), CommentsListView, CommentsListDependencies, PagingListener,
    SwipeRefreshLayout.OnRefreshListener {

    @InjectPresenter
    lateinit var presenter: CommentsListPresenter

    val binding by lazy(BindingInflater(this))
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val swipeRefresh by lazy { findViewById<SwipeRefreshLayout>(R.id.swipeRefresh) }
    /**
     * Not private because CommentsController uses it to post delayed scrolls.
     */
    val recycler by lazy { findViewById<ScrollRecyclerView>(R.id.recycler) }
    private val sendButton by lazy { findViewById<Button>(R.id.sendButton) }
    private val commentInput by lazy { findViewById<BackPressedEditText>(R.id.commentInput) }
    private val createCommentContainer by lazy { findViewById<ConstraintLayout>(R.id.createCommentGroup) }
    private val iconImage by lazy { findViewById<ImageView>(R.id.icon) }
    private val rulesText by lazy {findViewById<TextView>(R.id.rules) }
    /**
     * Set in onCreate; the view methods reach it through safe calls, so they do nothing while it
     * is null.
     */
    var commentsController: CommentsController? = null
    lateinit var router: ActivityRouter
    /**
     * Cleared and set to null in onDestroy, after which validateUser does nothing.
     */
    private var appComponent: AppComponent? = AppComponent(this)

    /**
     * Parent of the reply being written. onReplySelected sets it and it is reset only when
     * setState reports a changed count, so later sends stay replies until then.
     */
    private var replyParentId: String? = null
    /**
     * Carries whether the input had focus from onPause to onResume.
     */
    private var focusOnResume = false

    // The extras that the review's details screen puts.
    private val commentsCount by lazy(CommentsAmountProvider(this))
    val reviewId by lazy(ReviewIdProvider(this))
    private val reviewAuthorId by lazy(ReviewAuthorIdProvider(this))

    lateinit var accountModel: AccountModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The first title uses the count from the extras; setState replaces it with comments.total
        // once data arrives.
        val subtitle = PluralFormatter.formatPlural(this, commentsCount,
                R.string.label_comments_one, R.string.label_comments_two,
                R.string.label_comments_five, R.string.label_comments_zero, null);
        toolbar.title = subtitle
        toolbar.setNavigationIcon(R.drawable.ic_back)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The activity is passed as listener, which the controller relies on when it casts the
        // listener back for scrolling.
        commentsController = CommentsController(this)

        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = commentsController?.adapter
        DisplayConstants.attachScrollListener(recycler, presenter)

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.clear_blue_two))
        swipeRefresh.setOnRefreshListener(this)

        sendButton.setOnClickListener {
            val parentId = replyParentId
            // Empty input sends nothing; otherwise the text goes to the presenter, and then focus
            // and text are cleared.
            if (!commentInput.text.isNullOrEmpty()) {
                if (parentId != null) presenter.sendReply(commentInput.text.toString(), parentId)
                else presenter.sendComment(commentInput.text.toString())
                commentInput.clearFocus()
                commentInput.text?.clear()
            }
        }

        HtmlLinkifier.linkify(rulesText, getString(R.string.comments_create_comment_rules), false) { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url as String)))
        }
        rulesText.movementMethod = LinkMovementMethod.getInstance()

        // Gaining focus enables send even with empty text, and the text watcher then tracks
        // emptiness; the click handler checks emptiness again either way.
        commentInput.setOnFocusChangeListener { _, hasFocus -> sendButton.isEnabled = hasFocus }
        commentInput.addTextChangedListener(CallbackTextWatcher({ text -> sendButton.isEnabled = !(text as CharSequence?).isNullOrEmpty(); Unit }, null, 6))
        commentInput.setOnEditTextImeBackListener(ClickHandler)

        // setOnClickListener makes a view clickable, so isClickable must be cleared after it to
        // leave the icon non-clickable.
        iconImage.setOnClickListener {  commentInput.requestFocus() }
        iconImage.isClickable = false
    }

    override fun onDestroy() {
        super.onDestroy()
        appComponent?.clear2()
        appComponent = null
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The toolbar's up arrow acts like back.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(menuItem)
    }

    override fun setState(comments: Comments, userId: Long?, countChanged: Boolean, replaceData: Boolean, scrollToComment: String?) {
        // Shows the list child, which also replaces an error view left by showError.
        ViewAnimatorSwitcher(this, null, null, R.id.animatorView).showChild(R.id.containerComments)
        swipeRefresh.isRefreshing = false
        val count = comments.total
        val subtitle = PluralFormatter.formatPlural(this, count,
                R.string.label_comments_one, R.string.label_comments_two,
                R.string.label_comments_five, R.string.label_comments_zero, null);
        toolbar.title = subtitle
        // scrollToComment becomes the controller's commentToExpand, so that thread opens fully and
        // is scrolled to.
        commentsController?.replaceComments(comments, userId, reviewAuthorId, scrollToComment)

        // Same rule as the controller's answer permission: signed in, no active ban, comments
        // enabled. Otherwise the input is emptied, unfocused and hidden.
        if (userId != null && comments.activeBan == null && comments.settings?.enabled == true) {
            ViewHelpers.show(createCommentContainer)
            if (count == 0) {
                // When there are no comments yet, the input gets focus after 200 ms.
                Handler(Looper.getMainLooper()).postDelayed({ commentInput.requestFocus() }, 200)
            }
        } else {
            commentInput.setText("")
            commentInput.clearFocus()
            ViewHelpers.hide(createCommentContainer)
        }
        // A changed count drops both the reply target and the typed text.
        if (countChanged) {
            replyParentId = null
            commentInput.setText("")
        }

        if (replaceData) {
            // Scrolls to the top only when the adapter already has rows.
            val adapter = recycler.adapter
            if (adapter != null && adapter.itemCount > 0) {
                recycler.scrollToPosition(0)
            }
        }
    }

    override fun onPause() {
        // Focus is saved before it is cleared so onResume can restore it.
        focusOnResume = commentInput.hasFocus()
        commentInput.clearFocus()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (focusOnResume)  {
            commentInput.requestFocus()
        }
    }

    override fun loadNextPage() {
        presenter.loadNextPage()
    }

    /**
     * A pull on the list loads the comments again from the first page.
     */
    override fun onRefresh() {
        presenter.loadComments(null, true)
    }

    override fun showLogin(action: LoginRequest) {
        accountModel.addAccount(this, AccountActionHandler(action, this), IgnoreErrorAction)
    }

    override fun validateUser(phone: String?) {
        appComponent?.launchSmsValidation(this, phone)
    }

    override fun clearCommentsAtModeration() {
        commentsController?.clearCommentsAtModeration()
    }

    override fun markCommentAtModeration(commentId: String) {
        commentsController?.addCommentArModeration(commentId)
    }

    override fun showFooter() {
        // false selects the progress footer.
        commentsController?.showFooter(false)
    }

    override fun showFooterError(error: Throwable) {
        // The throwable's message, which may be null, goes to the error footer.
        commentsController?.showFooter(true, error.message)
    }

    override fun hideFooter() {
        commentsController?.hideFooter()
    }

    override fun showError(throwable: Throwable) {
        // Replaces the list with the error view and stops the refresh spinner before handing the
        // throwable to ErrorHandler.
        ViewAnimatorSwitcher(this, null, null, R.id.animatorView).showChild(R.id.error)
        swipeRefresh.isRefreshing = false
        ErrorHandler.handle(this, throwable)

    }

    override fun showSnackbarError(errorRes: Int?, message: String?) {
        // A non-empty message wins, then the given string resource, then the general error text.
        val messageText = if (message.isNullOrEmpty()) {
            errorRes?.let { getString(it) } ?: getString(R.string.message_error_general)
        } else message
        commentInput.clearFocus()
        showSnackbar(null, messageText, -1)
    }

    override fun closeSoftKeyboard() {
        commentInput.clearFocus()
    }

    override fun onMarkSelected(commentId: String, mark: ReviewMark) {
        presenter.voteComment(commentId, mark)
    }

    override fun onFooterClick() {
        presenter.loadNextPage()
    }

    override fun onReplySelected(authorName: String, position: Int, parentId: String) {
        replyParentId = parentId
        val ssb = SpannableStringBuilder()

        val start = ssb.length
        ssb.append("@$authorName")
        ssb.append(',')
        ssb.append(' ')
        // start is 0 because the builder is empty, so bold covers the whole prefix: for authorName
        // Ann that is "@Ann, ", 6 characters. Since the span end is exclusive, text typed after it
        // is not bold.
        ssb.setSpan(StyleSpan(Typeface.BOLD), start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val reply = SpannedString(ssb)
        commentInput.setText(reply)
        // Puts the cursor after the prefix.
        commentInput.setSelection(commentInput.text.toString().length)
        commentInput.requestFocus()

        // Scrolls to the caller's position after 500 ms.
        recycler.postDelayed({
            recycler.scrollToPosition(position)
        }, 500)
    }

    override fun onUserSelected(profile: ProfileEntity?) {
        // Opens the profile on its reviews tab, passing the profile, possibly null, under PROFILE.
        val tab = ProfileTab.REVIEWS
        val intent = Intent(this, ProfileActivity::class.java)
        intent.putExtra("PROFILE", profile)
        intent.putExtra("PROFILE_TAB", tab)
        startActivity(intent)
    }

    override fun onDismiss() {
        // Clears the input's focus, then opens the moderation screen.
        commentInput.clearFocus()
        startActivity(Intent(this, CommentAtModerationActivity::class.java))
    }

}
