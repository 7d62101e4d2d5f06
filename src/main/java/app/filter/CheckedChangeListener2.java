/*
 * Reacts to a checkbox change by running one of several behaviours, chosen by an integer kind
 * fixed at construction. The stored target object is cast to the type that behaviour needs. Kind 0
 * turns notifications for a favourite search on or off through its presenter. When the system has
 * the app's notifications disabled, it instead rewrites each channel as a copy and asks the view
 * to open notification settings. Kind 1 applies the review editor's heading, bold and italic
 * checkboxes to the current selection as text spans. Kinds 3 and 4 forward the checked state to a
 * payment agreement listener, and any other kind does nothing.
 */
package app.filter;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesFragment;
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesPresenter;
import by.dorrinix.ab.activity.type_review.TypeReviewActivity;
import by.dorrinix.ab.util.markdown.MarkdownRenderer;
import by.dorrinix.ab.util.markdown.MarkdownStyle;
import by.dorrinix.ab.widget.edittext.SelectableEditText;
// import by.dorrinix.authentication.feature.site_rules.SiteRulesActivity;
import by.dorrinix.payment.feature.payment.PaymentActivity;
import by.dorrinix.payment.feature.payment.controller.model.AddCardFormModel;
import by.dorrinix.payment.feature.payment.controller.model.ApproveRulesHolder;
import by.dorrinix.payment.feature.payment.controller.model.ApproveRulesListener;
import by.dorrinix.payment.feature.payment.controller.model.PaymentChoiceListener;

// import com.google.android.material.chip.Chip;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.NotificationManagerCompat;
import collections.CollectionUtils;
import app.util.UuidGenerator;
import lookup.DictionaryLookup;
import app.notification.entity.NotificationChannel2;
import settings.NotificationSettings2;
import filters.FilterResult;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch of onCheckedChanged; a kind with no matching case turns every change into
     * a no-op.
     */
    public final int kind;
    /**
     * Each branch casts this object to its own type, so it must match the kind. A mismatch throws
     * ClassCastException on the first change, not at construction.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second; neither is validated here.
     */
    public CheckedChangeListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Runs on every checked-state change of the button this listener is attached to. The button
     * argument is not read; only the new state z and this listener's fields are used.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                // The target is cast first to NotificationListener and then to
                // FavoriteSearchesFragment, so it must be a FavoriteSearchesFragment.
                NotificationListener userFilterListener = (NotificationListener) obj;
                // Throws NullPointerException when the target is null, before the presenter is
                // touched.
                Intrinsics.checkNotNullParameter(userFilterListener, "$listener");
                FavoriteSearchesPresenter presenter = ((FavoriteSearchesFragment) userFilterListener).getPresenter();
                // Starts as the shared empty list. It is replaced only when the
                // blocked-notifications path finds a non-null channel list, so turning the switch
                // off always passes an empty list below.
                List arrayList2 = EmptyList.INSTANCE;
                if (z) {
                    // Checks whether the app may post notifications at system level; only then is
                    // the stored setting sent to the presenter unchanged.
                    if (NotificationManagerCompat.from(presenter.getContext()).areNotificationsEnabled()) {
                        FilterResult filterResult = presenter.getFilters();
                        // A missing result or settings object becomes an empty settings object
                        // through orEmpty, so updateFilter never receives null.
                        presenter.updateFilter(DictionaryLookup.orEmpty(filterResult != null ? filterResult.settings : null));
                    } else {
                        FilterResult filterResult = presenter.getFilters();
                        if (filterResult != null) {
                            NotificationSettings2 notificationSettings = filterResult.settings;
                            if (notificationSettings != null) {
                                List list3 = notificationSettings.channels;
                                if (list3 != null) {
                                    // Presized from the channel list's size before the copies are
                                    // added.
                                    ArrayList list2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list3));
                                    arrayList2 = list2;
                                    for (NotificationChannel2 notificationChannel : (Iterable<NotificationChannel2>) list3) {
                                        // Each channel is replaced by a copy built with false and
                                        // null arguments under mask 27, and the list keeps the
                                        // original order.
                                        list2.add(NotificationChannel2.copy(notificationChannel, false, null, false, 27));
                                    }
                                }
                            }
                            // The result is fetched again and its settings are rebuilt with the
                            // copied channel list and a fresh UUID from generateUuid. They are
                            // pushed back through onFiltersLoaded rather than updateFilter, and a
                            // null settings object stays null.
                            FilterResult currentResult = presenter.getFilters();
                            if (currentResult != null) {
                                NotificationSettings2 currentSettings = currentResult.settings;
                                presenter.onFiltersLoaded(FilterResult.copy(currentResult, null,
                                        currentSettings != null ? NotificationSettings2.copy(currentSettings, arrayList2, null, UuidGenerator.generateUuid(), 10) : null, 3));
                            }
                        }
                        // Runs even when no filter result is loaded, so the settings prompt
                        // appears whenever the switch is turned on while notifications are
                        // blocked.
                        presenter.getViewState().askNotificationSettings();
                    }
                } else {
                    FilterResult filterResult = presenter.getFilters();
                    // Turning the switch off sends a copy of the current, or empty, settings with
                    // the empty list as its list argument, under mask 14.
                    presenter.updateFilter(NotificationSettings2.copy(DictionaryLookup.orEmpty(filterResult != null ? filterResult.settings : null), arrayList2, null, null, 14));
                }
                break;
            }
            case 1: {
                // The target must be the TypeReviewActivity whose editor and style checkboxes are
                // read; a null target throws at the check below.
                TypeReviewActivity typeReviewActivity = (TypeReviewActivity) obj;
                int defaultIndex = TypeReviewActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(typeReviewActivity, "this$0");
                List list = MarkdownRenderer.domainSuffixes;
                SelectableEditText selectableEditText = typeReviewActivity.getReviewText();
                Intrinsics.checkNotNullExpressionValue(selectableEditText, "<get-reviewText>(...)");
                // The selection offsets come from the activity's stored pair, not from the editor,
                // so they are whatever the activity last recorded.
                int selectionStart = ((Number) typeReviewActivity.selection.getFirst()).intValue();
                int selectionEnd = ((Number) typeReviewActivity.selection.getSecond()).intValue();
                // Collects the checked styles in heading, bold, italic order; later steps only
                // test membership.
                List list2 = new ArrayList();
                if (((CheckBox) typeReviewActivity.headingCheckBoxLazy.getValue()).isChecked()) {
                    list2.add(MarkdownStyle.HEADING);
                }
                if (((CheckBox) typeReviewActivity.boldCheckBoxLazy.getValue()).isChecked()) {
                    list2.add(MarkdownStyle.BOLD);
                }
                if (((CheckBox) typeReviewActivity.italicCheckBoxLazy.getValue()).isChecked()) {
                    list2.add(MarkdownStyle.ITALIC);
                }
                boolean contains = list2.contains(MarkdownStyle.HEADING);
                // A collapsed caret with no heading checked changes nothing. Bold and italic need
                // a real range, while a heading can also start at a caret.
                if (selectionStart != selectionEnd || contains) {
                    // Bold is not applied separately inside a heading
                    boolean contains2 = list2.contains(MarkdownStyle.BOLD) && !contains;
                    boolean contains3 = list2.contains(MarkdownStyle.ITALIC);
                    // Both span kinds that overlap the selection go into one list, so a single
                    // pass can remove the styles that are no longer checked.
                    StyleSpan[] spans = selectableEditText.getText().getSpans(selectionStart, selectionEnd, StyleSpan.class);
                    RelativeSizeSpan[] sizeSpans = selectableEditText.getText().getSpans(selectionStart, selectionEnd, RelativeSizeSpan.class);
                    List list3 = new ArrayList();
                    Intrinsics.checkNotNull(spans);
                    CollectionsKt.addAll(list3, spans);
                    Intrinsics.checkNotNull(sizeSpans);
                    CollectionsKt.addAll(list3, sizeSpans);
                    boolean hasHeading = false;
                    for (Object obj2 : list3) {
                        // A RelativeSizeSpan of exactly 2.0 is treated as a heading marker. It is
                        // removed when the heading box is unchecked, but hasHeading is set either
                        // way, so an existing heading is not added a second time.
                        if ((obj2 instanceof RelativeSizeSpan) && ((RelativeSizeSpan) obj2).getSizeChange() == 2.0f) {
                            if (!contains) {
                                selectableEditText.getText().removeSpan(obj2);
                            }
                            hasHeading = true;
                        }
                        if (obj2 instanceof StyleSpan) {
                            StyleSpan styleSpan = (StyleSpan) obj2;
                            // Typeface.ITALIC is 2 and Typeface.BOLD is 1. A span is dropped when
                            // its style is no longer wanted, and spans still wanted are left in
                            // place.
                            if (styleSpan.getStyle() == 2 && !contains3) {
                                selectableEditText.getText().removeSpan(obj2);
                            }
                            if (styleSpan.getStyle() == 1 && !contains2) {
                                selectableEditText.getText().removeSpan(obj2);
                            }
                        }
                    }
                    // A new heading is created only when the box is checked and no size-2.0 span
                    // overlaps the selection.
                    if (contains && !hasHeading) {
                        if (selectionStart == selectionEnd) {
                            // The heading is placed at an empty caret between two inserted line
                            // breaks. For example, caret 5 gives "\n" at 5 and 6, zero-width spans
                            // at 6, and the caret at 6. The spans are exclusive-inclusive, so text
                            // typed there grows into the spans.
                            selectableEditText.getText().insert(selectionStart, "\n");
                            Editable editable = selectableEditText.getText();
                            int headingStart = selectionStart + 1;
                            editable.insert(headingStart, "\n");
                            selectableEditText.getText().setSpan(new RelativeSizeSpan(2.0f), headingStart, headingStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            selectableEditText.getText().setSpan(new StyleSpan(Typeface.BOLD), headingStart, headingStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            selectableEditText.setSelection(headingStart);
                        } else {
                            // Exclusive-exclusive spans do not grow when text is inserted at
                            // either edge, so the line breaks inserted next stay outside the
                            // heading.
                            selectableEditText.getText().setSpan(new RelativeSizeSpan(2.0f), selectionStart, selectionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            selectableEditText.getText().setSpan(new StyleSpan(Typeface.BOLD), selectionStart, selectionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            selectableEditText.setSelection(selectionEnd);
                            // The break after the heading is handled first because inserting at
                            // selectionEnd leaves selectionStart valid, whereas a break inserted
                            // before the heading would shift both offsets. At the very end of the
                            // text a break is always added.
                            if (selectionEnd < selectableEditText.getText().length()) {
                                CharSequence text = selectableEditText.getText();
                                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                                if (!Intrinsics.areEqual(text.subSequence(selectionEnd, selectionEnd + 1).toString(), "\n")) {
                                    selectableEditText.getText().insert(selectionEnd, "\n");
                                }
                            } else {
                                selectableEditText.getText().insert(selectionEnd, "\n");
                            }
                            // For example, text "abcdef" with selection 2..4 becomes "abcd\nef"
                            // above, then "ab\ncd\nef" here, and the offsets move to 3..5 so they
                            // still cover "cd".
                            if (selectionStart > 0) {
                                CharSequence text2 = selectableEditText.getText();
                                Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                                if (!Intrinsics.areEqual(text2.subSequence(selectionStart - 1, selectionStart).toString(), "\n")) {
                                    selectableEditText.getText().insert(selectionStart, "\n");
                                    selectionStart++;
                                    selectionEnd++;
                                }
                            }
                        }
                    }
                    // Bold and italic use the selection offsets, shifted past any break inserted
                    // before the heading above.
                    if (contains2) {
                        // Bold is off whenever a heading is checked, so this runs only for plain
                        // bold; the styled range is then selected again.
                        selectableEditText.getText().setSpan(new StyleSpan(Typeface.BOLD), selectionStart, selectionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        selectableEditText.setSelection(selectionStart, selectionEnd);
                    }
                    if (contains3) {
                        // Italic may combine with a heading or with bold; each style gets its own
                        // span over the same range.
                        selectableEditText.getText().setSpan(new StyleSpan(Typeface.ITALIC), selectionStart, selectionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        selectableEditText.setSelection(selectionStart, selectionEnd);
                    }
                }
                break;
            }
            /* Left out: kind 2 (the site rules screen's second checkbox) and the default kind (a Chip's own listener, a private field of Material's Chip) are of another version; nothing constructs them (SiteRulesActivity listens through its own onChecked).
            case 2: {
                SiteRulesActivity siteRulesActivity = (SiteRulesActivity) obj;
                int defaultInt = SiteRulesActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(siteRulesActivity, "this$0");
                CompoundButton compoundButton2 = siteRulesActivity.rulesCheckBox;
                if (compoundButton2 != null) {
                    // The other checkbox is kept in the same checked state. A missing
                    // rulesCheckBox throws.
                    compoundButton2.setChecked(z);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rulesCheckBox");
                    throw null;
                }
                break;
            }
            */
            case 3: {
                // A null target is ignored here. A non-null target must be a PaymentActivity
                // because of the cast on the next line.
                ApproveRulesListener approveRulesListener = (ApproveRulesListener) obj;
                if (approveRulesListener != null) {
                    ((PaymentActivity) approveRulesListener).onAgreementChanged(z);
                }
                break;
            }
            case 4: {
                PaymentChoiceListener paymentChoiceListener = (PaymentChoiceListener) obj;
                // Unlike kind 3, any PaymentChoiceListener implementation receives the new state
                // directly.
                if (paymentChoiceListener != null) {
                    paymentChoiceListener.onAgreementChanged(z);
                }
                break;
            }
            /*
            default: {
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) obj).H;
                // The event is forwarded unchanged, and only when the chip holds a listener.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                }
                break;
            }
            */
        }
    }
}
