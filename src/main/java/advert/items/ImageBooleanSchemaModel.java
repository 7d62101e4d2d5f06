/*
 * Describes one row of an image-and-checkbox filter list and binds it to a GenerationItemView.
 * bind loads the image with Glide, fills the title, extra text and count, and shows either the
 * multi or the single choice button. equals and hashCode cover every displayed field but only the
 * presence of the listener, so a new listener instance alone does not make two models differ.
 * Click handling goes to CheckBoxClickListener instances created fresh on each bind. As a result,
 * the row and the visible button of a reused holder always carry this model's key and listener.
 */
package advert.items;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public class ImageBooleanSchemaModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    public String optionKey;
    public String title;
    public String image;
    /**
     * Fixed in the constructor to the generation drawable and shown while the image loads. It
     * still takes part in equals and hashCode.
     */
    public final int placeholder;
    public String additionalText;
    /**
     * Always shown as text by bind, so a count of 0 appears as "0" rather than being hidden.
     */
    public int count;
    /**
     * Sets the visible button's checked state on each bind. Clicks do not write it back here; they
     * only notify the listener.
     */
    public boolean selected;
    /**
     * True shows the multi choice button and wires kinds 0 and 1 of CheckBoxClickListener. False
     * shows the single choice button with kinds 2 and 3.
     */
    public boolean multiModeEnable;
    public ImageBooleanSchemaListener listener;

    public ImageBooleanSchemaModel() {
        this.placeholder = R.drawable.ic_generation;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final void e(Object object) {
        // Both e and u bind by casting to GenerationItemView, so any other holder type throws
        // ClassCastException.
        bind((GenerationItemView)object);
    }

    /**
     * Compares fields in a fixed order and stops at the first difference. Strings are compared
     * null-safely, and the listener only by whether it is null.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof ImageBooleanSchemaModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            ImageBooleanSchemaModel imageBooleanSchemaModel = (ImageBooleanSchemaModel)object;
            imageBooleanSchemaModel.getClass();
            if (this.optionKey != null) {
                if (!this.optionKey.equals(imageBooleanSchemaModel.optionKey)) {
                    return false;
                }
            } else if (imageBooleanSchemaModel.optionKey != null) {
                return false;
            }

            if (this.title != null) {
                if (!this.title.equals(imageBooleanSchemaModel.title)) {
                    return false;
                }
            } else if (imageBooleanSchemaModel.title != null) {
                return false;
            }

            if (this.image != null) {
                if (!this.image.equals(imageBooleanSchemaModel.image)) {
                    return false;
                }
            } else if (imageBooleanSchemaModel.image != null) {
                return false;
            }

            if (this.placeholder != imageBooleanSchemaModel.placeholder) {
                return false;
            } else if (this.selected != imageBooleanSchemaModel.selected) {
                return false;
            } else {
                if (this.additionalText != null) {
                    if (!this.additionalText.equals(imageBooleanSchemaModel.additionalText)) {
                        return false;
                    }
                } else if (imageBooleanSchemaModel.additionalText != null) {
                    return false;
                }

                if (this.count != imageBooleanSchemaModel.count) {
                    return false;
                } else if (this.multiModeEnable != imageBooleanSchemaModel.multiModeEnable) {
                    return false;
                } else {
                    return (this.listener == null) == (imageBooleanSchemaModel.listener == null);
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields as equals in the same order, with the listener adding only 1 or 0,
        // so models that are equal by equals hash alike.
        int result = super.hashCode() * 28629151;
        String optionKeyValue = this.optionKey;
        result = (result + (optionKeyValue != null ? optionKeyValue.hashCode() : 0)) * 31;
        String titleValue = this.title;
        result = (result + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
        String imageValue = this.image;
        result = (result + (imageValue != null ? imageValue.hashCode() : 0)) * 31 + this.placeholder;
        result = (result * 31 + (this.selected ? 1 : 0)) * 31;
        String additionalTextValue = this.additionalText;
        result = (result + (additionalTextValue != null ? additionalTextValue.hashCode() : 0)) * 31 + this.count;
        result = (result * 31 + (this.multiModeEnable ? 1 : 0)) * 31;
        return (result + (this.listener != null ? 1 : 0));
    }

    @Override
    public final int i() {
        return R.layout.layout_generation_holder;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object object) {
        GenerationItemView generationItemView = (GenerationItemView)object;
    }

    @Override
    public final String toString() {
        return "ImageBooleanSchemaModel_{optionKey=" + this.optionKey + ", title=" + this.title + ", image=" + this.image + ", placeholder=" + this.placeholder + ", selected=" + this.selected + ", additionalText=" + this.additionalText + ", count=" + this.count + ", multiModeEnable=" + this.multiModeEnable + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((GenerationItemView)holder);
    }

    @Override
    public final BaseViewHolder v() {
        // Each new holder is a GenerationItemView, matching the casts in e and u.
        return new GenerationItemView();
    }

    public final void bind(GenerationItemView holder) {
        // Throws if holder is null. All fields are then read into locals before any view is
        // touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        String optionKeyValue = this.optionKey;
        String titleValue = this.title;
        String imageValue = this.image;
        int res = this.placeholder;
        String additionalTextValue = this.additionalText;
        int countValue = this.count;
        boolean selectedValue = this.selected;
        boolean isMulti = this.multiModeEnable;
        ImageBooleanSchemaListener listenerValue = this.listener;
        Context context = ViewHelpers.contextOf(holder);
        // Builds the Glide request from the holder's context: the image string, center cropped,
        // with the placeholder drawable until it loads.
        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.get(context).getRequestManagerRetriever()
                .get(context).load(imageValue).centerCrop()).placeholder(res);
        // the transformation is set late, so it is checked before use
        if (holder.imageTransform == null) {
            // Throws Kotlin's uninitialized-property exception naming the transformer, so no image
            // request is started. The throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("transformer");
            throw null;
        }
        request.apply(holder.imageTransform)
                .into((ImageView) holder.getImageView()
                );
        ((TextView) holder.getNameView()
        )
                .setText(titleValue);
        ((TextView) holder.getAdditionalText()
        )
                .setText(additionalTextValue);
        // The count view is shown on every bind, whatever the count.
        ViewHelpers.show(
                (TextView) holder.getTextCountView()
        );
        ((TextView) holder.getTextCountView()
        )
                .setText(String.valueOf(countValue));
        // Each branch hides the other button, so only one button is visible and only that one gets
        // a fresh listener. The row's listener is replaced in both branches.
        if (isMulti) {
            ViewHelpers.show(holder.getMultiChoiceButton());
            ViewHelpers.hide(holder.getSingleChoiceButton());
            // Checked state is set before the click listener is attached. Click listeners do not
            // fire on setChecked, so binding never notifies a controller.
            holder.getMultiChoiceButton().setChecked(selectedValue);
            holder.getMultiChoiceButton().setOnClickListener(
                    new CheckBoxClickListener(holder, listenerValue, optionKeyValue, 0)
            );
            holder.getItemView().setOnClickListener(
                    new CheckBoxClickListener(holder, listenerValue, optionKeyValue, 1)
            );
        } else {
            ViewHelpers.hide(holder.getMultiChoiceButton());
            ViewHelpers.show(holder.getSingleChoiceButton());
            holder.getSingleChoiceButton().setChecked(selectedValue);
            holder.getSingleChoiceButton().setOnClickListener(
                    new CheckBoxClickListener(holder, listenerValue, optionKeyValue, 2)
            );
            holder.getItemView().setOnClickListener(
                    new CheckBoxClickListener(holder, listenerValue, optionKeyValue, 3)
            );
        }
    }
}
