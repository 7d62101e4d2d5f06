/*
 * Handles the two action buttons of the review-typing screen: kind 0 closes with a null result,
 * and any other kind converts the styled text in the review field to markdown and submits it.
 * Heading (relative-size), bold and italic spans are read from the field's Editable and ordered by
 * a comparator. Each span becomes a MarkdownSegment holding its markdown, its plain text, its
 * start offset and a MarkdownStyle, with at most one segment per start offset. The segments are
 * spliced back into the unstyled text in order, and the result is checked for word count and
 * length before the presenter's view state shows an error or closes with it.
 */
package by.dorrinix.ab.activity.type_review;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;


import by.dorrinix.advert.R;
import by.dorrinix.ab.util.markdown.MarkdownRenderer;
import by.dorrinix.ab.util.markdown.MarkdownSegment;
import by.dorrinix.ab.util.markdown.MarkdownStyle;
import by.dorrinix.ab.widget.edittext.SelectableEditText;

import collections.CollectionUtils;

import common.ReviewsWithStats;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.util.TextMetrics;

import moxy.MvpPresenter;

import util.RxUtils;
import by.dorrinix.chat.feature.messaging.SortComparator;

/**
 * One instance is made per button with a kind code: 0 dismisses, and every other value submits.
 */
public final class ReviewActionClickListener implements android.view.View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 closes without a result, and anything else runs the
     * markdown conversion.
     */
    public final int kind;

    /**
     * Owning screen; it supplies the review field, the presenter and the dismiss call.
     */
    public final TypeReviewActivity activity;

    public ReviewActionClickListener(TypeReviewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {

        int kind = this.kind;
        TypeReviewActivity activity = this.activity;

        switch (kind) {
            case 0:
                // Dismiss without converting or validating anything.
                activity.closeWithResult(null);
                return;
            default:
                // The outcome goes to this presenter's view state at the end, so errors and
                // closing travel as Moxy commands rather than direct activity calls.
                MvpPresenter presenter = activity.presenter;

                SelectableEditText reviewText = activity.getReviewText();

                // RelativeSizeSpan marks headings here. Style spans are read twice and filtered to
                // style 1 (Typeface.BOLD) and style 2 (Typeface.ITALIC), so a span of style 3
                // (BOLD_ITALIC) is left out entirely.
                RelativeSizeSpan[] sizeSpans = reviewText.getText().getSpans(0, reviewText.getText().length(), RelativeSizeSpan.class);
                Object[] result = reviewText.getText().getSpans(0, reviewText.getText().length(), StyleSpan.class);

                ArrayList<StyleSpan> boldSpans = new ArrayList<>();

                for (Object element : result) {
                    StyleSpan candidate = (StyleSpan) element;

                    if (candidate.getStyle() == 1) {
                        boldSpans.add((StyleSpan) element);
                    }
                }

                Object[] otherResult = reviewText.getText().getSpans(0, reviewText.getText().length(), StyleSpan.class);
                ArrayList<StyleSpan> italicSpans = new ArrayList<>();

                for (Object element : otherResult) {
                    StyleSpan candidate = (StyleSpan) element;

                    if (candidate.getStyle() == 2) {
                        italicSpans.add((StyleSpan) element);
                    }
                }

                // Headings are added first, then bold, then italic. The comparator below sets the
                // final order, and all later lookups scan the sorted list.
                ArrayList<Object> styles = new ArrayList<>();

                CollectionsKt.addAll(styles, sizeSpans);

                styles.addAll(boldSpans);
                styles.addAll(italicSpans);

                List sortedSpans = CollectionsKt.sortedWith(styles, new SpanStartComparator(reviewText, 3));
                // Output segments. A start offset that is already present blocks any later span at
                // the same offset, so whichever span sorts first wins that position.
                ArrayList<MarkdownSegment> segmentSet = new ArrayList<>();
                Iterator iter1 = sortedSpans.iterator();

                spansLoop:
                while (iter1.hasNext()) {
                    Object span = iter1.next();
                    if (span instanceof RelativeSizeSpan) {
                        String markdown;
                        // Heading bounds are used untrimmed, so the whole covered text becomes the
                        // heading.
                        int spanStart = reviewText.getText().getSpanStart(span);
                        int spanEnd = reviewText.getText().getSpanEnd(span);
                        // For each heading, italic spans are gathered again from the sorted list
                        // to test whether one covers exactly the heading's range.
                        ArrayList<StyleSpan> allStyleSpans = new ArrayList<>();
                        Iterator styleIter = sortedSpans.iterator();

                        while (styleIter.hasNext()) {
                            Object o2 = styleIter.next();
                            if (o2 instanceof StyleSpan) {
                                allStyleSpans.add((StyleSpan) o2);
                            }
                        }

                        ArrayList<StyleSpan> italicStyleSpans = new ArrayList<>();
                        Iterator italicIter = allStyleSpans.iterator();

                        while (italicIter.hasNext()) {
                            Object nextVal2 = italicIter.next();
                            if (((StyleSpan) nextVal2).getStyle() == 2) {
                                italicStyleSpans.add((StyleSpan) nextVal2);
                            }
                        }

                        ArrayList<ReviewsWithStats> italicRanges = new ArrayList<>(CollectionUtils.copyOf((List) italicStyleSpans));

                        // Each italic span is stored as a (start, end) pair for the exact-match
                        // test below.
                        for (StyleSpan styleSpan : italicStyleSpans) {
                            int spanStart1 = reviewText.getText().getSpanStart(styleSpan);
                            int spanEnd1 = reviewText.getText().getSpanEnd(styleSpan);
                            italicRanges.add(new ReviewsWithStats(Integer.valueOf(spanStart1), Integer.valueOf(spanEnd1)));
                        }

                        // A heading is italic when an italic span covers exactly the same range.
                        boolean isItalic = false;
                        if (!italicRanges.isEmpty()) {
                            Iterator iter3 = italicRanges.iterator();

                            while (iter3.hasNext()) {
                                ReviewsWithStats range = (ReviewsWithStats) iter3.next();
                                if (((Number) range.getFirst()).intValue() == spanStart
                                        && ((Number) range.getSecond()).intValue() == spanEnd) {
                                    isItalic = true;
                                    break;
                                }
                            }
                        }

                        CharSequence text = reviewText.getText();
                        String plain = text.subSequence(spanStart, spanEnd).toString();
                        // For a heading over "Title" this yields "# _Title_" when italic and "#
                        // Title" otherwise.
                        if (isItalic) {
                            markdown = RxUtils.concat("# _", plain, "_");
                        } else {
                            markdown = RxUtils.concat("# ", plain);
                        }

                        MarkdownStyle headingStyle;
                        if (isItalic) {
                            headingStyle = MarkdownStyle.HEADING_ITALIC;
                        } else {
                            headingStyle = MarkdownStyle.HEADING;
                        }

                        MarkdownSegment markdownSegment = new MarkdownSegment(markdown, plain, spanStart, headingStyle);
                        // If a segment already starts here, continue spansLoop moves on to the
                        // next span without adding this heading.
                        if (!segmentSet.isEmpty()) {
                            Iterator foundSegment = segmentSet.iterator();

                            while (foundSegment.hasNext()) {
                                MarkdownSegment segment = (MarkdownSegment) foundSegment.next();
                                if (segment.start == markdownSegment.start) {
                                    continue spansLoop;
                                }
                            }
                        }

                        segmentSet.add(markdownSegment);
                    } else if (span instanceof StyleSpan) {
                        int startIndex = reviewText.getText().getSpanStart(span);
                        int endIndex = reviewText.getText().getSpanEnd(span);
                        StyleSpan styleSpan = (StyleSpan) span;

                        if (styleSpan.getStyle() == 2) {
                            italicBlock: {
                                Editable text = reviewText.getText();
                                // When hasHeadingSpan reports a heading over this range, the
                                // italic span adds nothing and the heading segment stands for it.
                                boolean inHeading = MarkdownRenderer.hasHeadingSpan(sortedSpans, text, startIndex, endIndex);
                                Editable text1 = reviewText.getText();
                                boolean hasBold = MarkdownRenderer.hasStyleSpan(sortedSpans, Typeface.BOLD, text1, startIndex, endIndex);
                                CharSequence text2 = reviewText.getText();
                                String raw = text2.subSequence(startIndex, endIndex).toString();
                                // Bold and italic text is trimmed, so spaces at the edges of the
                                // span stay outside the markdown markers.
                                String plain = StringsKt.trim(raw).toString();
                                // wrapWithStyle is told whether bold also covers the range, so
                                // overlapping bold and italic become one combined marker and a
                                // BOLD_ITALIC segment.
                                String markdown = MarkdownRenderer.wrapWithStyle(styleSpan.getStyle(), plain, hasBold);
                                MarkdownStyle italicStyle = MarkdownStyle.ITALIC;

                                if (hasBold) {
                                    italicStyle = MarkdownStyle.BOLD_ITALIC;
                                }

                                if (inHeading) {
                                    break italicBlock;
                                }

                                MarkdownSegment italicSegment = new MarkdownSegment(markdown, plain, startIndex, italicStyle);
                                if (segmentSet.isEmpty()) {
                                    segmentSet.add(italicSegment);
                                    break italicBlock;
                                }

                                // Linear scan for an existing segment with the same start. On a
                                // match the italic segment is discarded; otherwise it is appended
                                // once the scan ends.
                                Iterator iter7 = segmentSet.iterator();

                                while (true) {
                                    if (!iter7.hasNext()) {
                                        segmentSet.add(italicSegment);
                                        break italicBlock;
                                    }

                                    MarkdownSegment item = (MarkdownSegment) iter7.next();
                                    if (item.start == italicSegment.start) {
                                        break;
                                    }
                                }
                            }
                        }

                        // Mirrors the italic branch, except that a bold span with italic over it
                        // adds nothing here.
                        if (styleSpan.getStyle() == 1) {
                            boldBlock: {
                                Editable text = reviewText.getText();
                                boolean inHeading = MarkdownRenderer.hasHeadingSpan(sortedSpans, text, startIndex, endIndex);
                                Editable text1 = reviewText.getText();
                                boolean hasItalic = MarkdownRenderer.hasStyleSpan(sortedSpans, Typeface.ITALIC, text1, startIndex, endIndex);
                                CharSequence text2 = reviewText.getText();
                                String raw = text2.subSequence(startIndex, endIndex).toString();
                                String plain = StringsKt.trim(raw).toString();
                                String markdown = MarkdownRenderer.wrapWithStyle(styleSpan.getStyle(), plain, hasItalic);
                                MarkdownStyle boldStyle = MarkdownStyle.BOLD;

                                if (hasItalic) {
                                    boldStyle = MarkdownStyle.BOLD_ITALIC;
                                }

                                // Bold text that is also italic is already written by the italic branch.
                                if (!inHeading && !hasItalic) {
                                    MarkdownSegment boldSegment = new MarkdownSegment(markdown, plain, startIndex, boldStyle);
                                    if (segmentSet.isEmpty()) {
                                        segmentSet.add(boldSegment);
                                    } else {
                                        Iterator iter9 = segmentSet.iterator();

                                        while (true) {
                                            if (!iter9.hasNext()) {
                                                segmentSet.add(boldSegment);
                                                break boldBlock;
                                            }

                                            MarkdownSegment item2 = (MarkdownSegment) iter9.next();
                                            if (item2.start == boldSegment.start) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Segments must be in text order for the splice below, because consumed only moves
                // forward.
                if (segmentSet.size() > 1)
                    CollectionsKt.sortWith(segmentSet, new SortComparator(11));

                // Rebuild the text, replacing each styled range with its markdown form.
                String markdownText = "";
                int consumed = 0;

                // Copies the unstyled gap up to each segment's start, then that segment's
                // placeholder, and moves consumed past the gap and the segment's text. For
                // example, in "Hello world" with one segment at 6 whose text has length 5, the gap
                // "Hello " (6) plus 5 puts consumed at 11, and the tail is empty.
                for (MarkdownSegment segment : segmentSet) {
                    CharSequence currentText = reviewText.getText();
                    // Requires segment.start >= consumed; otherwise subSequence throws
                    // IndexOutOfBoundsException.
                    String currPlain = currentText.subSequence(consumed, segment.start).toString();
                    markdownText = String.valueOf(markdownText + currPlain) + segment.placeholder;
                    int plainLength = currPlain.length();
                    consumed += plainLength + segment.text.length();
                }

                CharSequence fullText = reviewText.getText();
                // Everything after the last segment is copied unchanged, or the whole text when
                // there are no segments.
                String tail = fullText.subSequence(consumed, reviewText.getText().length()).toString();

                markdownText = markdownText + tail;

                // The limits apply to the markdown string, so markup characters count toward the
                // 10000-character maximum. TextMetrics decides what counts as a word.
                int countWords = TextMetrics.countWords(markdownText);
                // Fewer than 20 words is rejected first; only a long enough text is then checked
                // for length.
                if (countWords < 20) {
                    ReviewView reviewView = (ReviewView) presenter.getViewState();
                    reviewView.showSnackError(R.string.auto_review_min_words);
                } else if (markdownText.length() > 10000) {
                    ReviewView reviewView2 = (ReviewView) presenter.getViewState();
                    reviewView2.showSnackError(R.string.auto_review_max_length);
                } else {
                    // Passing both checks hands the markdown to the view state, which closes the
                    // screen with it.
                    ReviewView reviewView3 = (ReviewView) presenter.getViewState();
                    reviewView3.closeWithResult(markdownText);
                }

                return;
        }
    }
}
