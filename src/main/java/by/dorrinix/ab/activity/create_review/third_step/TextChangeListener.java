/*
 * Forwards text edits from a review section to the fragment's presenter, with kind selecting the
 * field. Kind 0 stores the trimmed summary text and clears its summary error. Any other kind
 * stores the video link and flags a format error. Every edit ends with presenter.saveReview, so
 * the draft is saved on each change.
 */
package by.dorrinix.ab.activity.create_review.third_step;

import by.dorrinix.advert.R;
import by.dorrinix.ab.epoxy_holders.review.ReviewSectionListener;
import by.dorrinix.abtest.util.YoutubeUrlPatterns;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextChangeListener implements ReviewSectionListener {
    public final int kind;
    public final ThirdStepCreatingReviewFragment fragment;

    public TextChangeListener(ThirdStepCreatingReviewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void onTextChanged(String text, Integer cursorPosition, boolean needToChangeView) {
        ThirdStepCreatingReviewFragment worker = this.fragment;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(text, "text");
                ThirdStepCreatingReviewPresenter presenter = worker.getPresenter();
                // The text is stored trimmed, while the view update below receives the raw text
                // and cursor position.
                presenter.cons = StringsKt.trim(text).toString();
                presenter.getViewState().removeCreateReviewError("summary");
                if (needToChangeView) {
                    presenter.getViewState().updateShortSummary(text, cursorPosition);
                }
                presenter.saveReview();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(text, "text");
                ThirdStepCreatingReviewPresenter presenter = worker.getPresenter();
                // The link is stored untrimmed even when it fails validation, so an invalid link
                // is still saved.
                presenter.videoUrl = text;
                Integer errorMessageRes = null;
                // An empty link gets no error. A non-empty link that the YouTube pattern rejects
                // gets the format message resource.
                if (!YoutubeUrlPatterns.YOUTUBE_URL_PATTERN.matches(text)) {
                    if (text.length() != 0) {
                        errorMessageRes = Integer.valueOf(R.string.create_review_link_format_error);
                    }
                }
                // The view is refreshed only when needToChangeView is set, but the value is saved
                // either way.
                if (needToChangeView) {
                    presenter.getViewState().updateYoutubeLink(text, cursorPosition, errorMessageRes);
                }
                presenter.saveReview();
                break;
            }
        }
    }
}
