/*
 * Shows a section header in the list with one title string. The fluent id and title setters return
 * this model so calls can be chained. Binding through e or u writes the title into the holder's
 * TextView. Equality and hashing add only the title to what the superclass compares. Unlike the
 * equipment models, the class is not final.
 */
package app.equipment;

import android.widget.TextView;

import kotlin.reflect.KProperty;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;

import kotlin.jvm.internal.Intrinsics;

public class HeaderModel extends w implements GeneratedModel  {
    public String title;


    /**
     * Forwards to super.id and narrows the return type so calls can keep chaining on HeaderModel.
     */
    public HeaderModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public HeaderModel title(String title) {
        // p() is called before the write, as in EquipmentBooleanModel's setters.
        p();
        this.title = title;
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        HeaderHolder bindable = (HeaderHolder)object;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        HeaderHolder bindable = (HeaderHolder)object;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public v_2 l(long id) {
        super.l(id);
        return (v_2)this;
    }

    @Override
    public void s(Object object) {
        HeaderHolder holder = (HeaderHolder)object;
    }

    @Override
    public int i() {
        return R.layout.section_header_view;
    }

    @Override
    public void e(Object object) {
        // e repeats the steps in u below. The two must stay the same, or the header would render
        // differently depending on which one is called.
        HeaderHolder bindable = (HeaderHolder)object;
        Intrinsics.checkNotNullParameter(bindable, "holder");
        String title = this.title;
        KProperty titleProperty = HeaderHolder.viewProperties[0];
        ((TextView) bindable.viewDelegate.getValue(bindable, titleProperty)).setText(title);
    }

    public BaseViewHolder v() {
        return new HeaderHolder();
    }

    @Override
    public void u(BaseViewHolder baseViewHolder) {
        HeaderHolder holder = (HeaderHolder) baseViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null title is passed to setText as null.
        String title = this.title;
        KProperty titleProperty = HeaderHolder.viewProperties[0];
        ((TextView) holder.viewDelegate.getValue(holder, titleProperty)).setText(title);
    }


    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof HeaderModel)) {
            return false;
        } else if (!super.equals(obj)) {
            return false;
        } else {
            HeaderModel other = (HeaderModel)obj;
            other.getClass();

            // Title comparison handles null: two null titles are equal, while a null title and a
            // non-null title are not.
            String ownTitle = this.title;
            if (ownTitle != null) {
                if (!ownTitle.equals(other.title)) {
                    return false;
                }
            } else if (other.title != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        int titleHash = 0;
        String ownTitle = this.title;
        if (ownTitle != null) {
            titleHash = ownTitle.hashCode();
        }

        // There is no * 31 step here: the title hash is added straight to the scaled superclass
        // hash.
        return result + titleHash;
    }

    public String toString() {
        return "HeaderModel_{title=" + this.title + "}" + super.toString();
    }
}
