/*
 * Dialog that lays itself out in onCreate from a CustomDialogBuilder. The title, divider, message,
 * choice list and two buttons are each shown or hidden depending on what the builder holds. Each
 * view is reached through a LazyValue built around a provider that receives this dialog. When the
 * builder has items, a CustomDialogController fed with the builder drives the list and reports
 * choices through DialogCallbacksImpl. Button clicks go to DialogButtonClickListener, which
 * dismisses the dialog and calls the builder's listeners.
 */
package by.dorrinix.ui.custom_dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import by.dorrinix.ui.base.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import databinding.DialogBinding;

import androidx.appcompat.app.AppCompatDialog;

import lazy.LazyValue;

import app.util.DeviceIdHelper;

public final class CustomDialog extends AppCompatDialog {
    public final CustomDialogBuilder builder;
    public final LazyValue binding$delegate = new LazyValue(new BindingInflater(this));
    public final LazyValue actions$delegate = new LazyValue(new ActionsViewProvider(this));
    public final LazyValue accept$delegate = new LazyValue(new AcceptViewProvider(this));
    public final LazyValue decline$delegate = new LazyValue(new DeclineViewProvider(this));
    public final LazyValue title$delegate = new LazyValue(new TitleViewProvider(this));
    public final LazyValue message$delegate = new LazyValue(new MessageViewProvider(this));
    public final LazyValue divider$delegate = new LazyValue(new DividerViewProvider(this));
    public final LazyValue recyclerView$delegate = new LazyValue(new RecyclerViewProvider(this));
    /**
     * Assigned only in onCreate when the builder has items; it stays null otherwise.
     */
    public CustomDialogController controller;

    public CustomDialog(Context context, CustomDialogBuilder customDialogBuilder) {
        super(context, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(customDialogBuilder, "builder");
        // The builder is kept as a reference, so onCreate reads whatever its fields hold at that
        // moment.
        this.builder = customDialogBuilder;
    }

    public final DialogBinding getBinding() {
        return (DialogBinding) this.binding$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window feature is requested before setContentView, because Android accepts window
        // feature requests only before content is set.
        requestWindowFeature(1);
        setContentView(getBinding().root);
        String title = this.builder.title;
        // A null or empty title hides the title view instead of showing blank text.
        if (title != null && title.length() != 0) {
            ((TextView) this.title$delegate.getValue()).setText(this.builder.title);
        } else {
            TextView titleView = (TextView) this.title$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(titleView, "<get-title>(...)");
            ViewHelpers.hide(titleView);
        }
        String dividerTitle;
        // Here the divider is shown only when showDivider is set and the title is non-empty; a
        // non-empty message hides it again below, so in the end it is visible only with a title
        // and no message.
        if (this.builder.showDivider && (dividerTitle = this.builder.title) != null && dividerTitle.length() > 0) {
            View divider = (View) this.divider$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(divider, "<get-divider>(...)");
            ViewHelpers.show(divider);
        } else {
            View divider = (View) this.divider$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(divider, "<get-divider>(...)");
            ViewHelpers.hide(divider);
        }
        String message = this.builder.message;
        if (message == null || message.length() == 0) {
            TextView messageView = (TextView) this.message$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(messageView, "<get-message>(...)");
            ViewHelpers.hide(messageView);
        } else {
            ((TextView) this.message$delegate.getValue()).setText(this.builder.message);
            ((TextView) this.message$delegate.getValue()).setMovementMethod(new ScrollingMovementMethod());
            // When a message is present, the divider is hidden whatever showDivider says.
            View divider3 = (View) this.divider$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(divider3, "<get-divider>(...)");
            ViewHelpers.hide(divider3);
            String paddingTitle = this.builder.title;
            // With no title, the message gets 24 dp of top padding; with a title, the title's
            // padding is cleared instead.
            if (paddingTitle == null || paddingTitle.length() == 0) {
                ((TextView) this.message$delegate.getValue()).setPadding(0, DeviceIdHelper.dpToPixels(24.0f), 0, 0);
            } else {
                ((TextView) this.title$delegate.getValue()).setPadding(0, 0, 0, 0);
            }
        }
        // An empty items list hides the RecyclerView and leaves controller null.
        if (!this.builder.items.isEmpty()) {
            RecyclerView recyclerView = (RecyclerView) this.recyclerView$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(recyclerView, "<get-recyclerView>(...)");
            ViewHelpers.show(recyclerView);
            // The controller is created first, so the RecyclerView gets the controller's adapter
            // before the builder's content is submitted.
            this.controller = new CustomDialogController(new DialogCallbacksImpl(this));
            CustomDialogController adapterController = this.controller;
            ((RecyclerView) this.recyclerView$delegate.getValue()).setAdapter(adapterController != null ? adapterController.getAdapter() : null);
            getContext();
            ((RecyclerView) this.recyclerView$delegate.getValue()).setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            CustomDialogController customDialogController = this.controller;
            if (customDialogController != null) {
                // submitModel receives the whole builder; the null check only guards the field
                // assigned just above.
                customDialogController.submitModel(this.builder);
            }
        } else {
            RecyclerView recyclerView2 = (RecyclerView) this.recyclerView$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "<get-recyclerView>(...)");
            ViewHelpers.hide(recyclerView2);
        }
        String negativeText = null;
        String positiveText = this.builder.positiveText;
        // The button row is shown when at least one of positiveText and negativeText is non-empty.
        // For example, positiveText "OK" with no negativeText shows the row with only the accept
        // button.
        if (!((positiveText == null || positiveText.length() == 0) && ((negativeText = this.builder.negativeText) == null || negativeText.length() == 0))) {
            ConstraintLayout actions = (ConstraintLayout) this.actions$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(actions, "<get-actions>(...)");
            ViewHelpers.show(actions);
            String acceptText = this.builder.positiveText;
            // Each button is hidden on its own when its text is null or empty, so the row can hold
            // a single button.
            if (acceptText == null || acceptText.length() == 0) {
                TextView accept = (TextView) this.accept$delegate.getValue();
                Intrinsics.checkNotNullExpressionValue(accept, "<get-accept>(...)");
                ViewHelpers.hide(accept);
            } else {
                TextView accept2 = (TextView) this.accept$delegate.getValue();
                Intrinsics.checkNotNullExpressionValue(accept2, "<get-accept>(...)");
                ViewHelpers.show(accept2);
                ((TextView) this.accept$delegate.getValue()).setText(this.builder.positiveText);
                ((TextView) this.accept$delegate.getValue()).setOnClickListener(new DialogButtonClickListener(this, 0));
            }
            String declineText = this.builder.negativeText;
            if (declineText == null || declineText.length() == 0) {
                TextView decline = (TextView) this.decline$delegate.getValue();
                Intrinsics.checkNotNullExpressionValue(decline, "<get-decline>(...)");
                ViewHelpers.hide(decline);
                // These returns end onCreate, so the code that hides the whole button row runs
                // only when neither button text is set.
                return;
            }
            TextView decline2 = (TextView) this.decline$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(decline2, "<get-decline>(...)");
            ViewHelpers.show(decline2);
            ((TextView) this.decline$delegate.getValue()).setText(this.builder.negativeText);
            ((TextView) this.decline$delegate.getValue()).setOnClickListener(new DialogButtonClickListener(this, 1));
            return;
        }
        ConstraintLayout actions2 = (ConstraintLayout) this.actions$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(actions2, "<get-actions>(...)");
        ViewHelpers.hide(actions2);
    }
}
