/*
 * Epoxy model for the seller card inflated from view_advert_seller: bind fills a SellerInfoHolder
 * with the seller name, contact name, calling-hours label and one row per phone number. Its four
 * public fields are the model state; equals and hashCode compare them so Epoxy can tell when the
 * card must be rebound, with the listener counted only as present or absent. Each phone row gets a
 * ClickHandler built with its position and the listener. After the rows are rebuilt, phoneIndex
 * and progress mark one row as busy, so that step must stay after the phone loop.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.AdvertSeller;
import by.dorrinix.ab.repository.model.AdvertSellerPhonePeriod;
import by.dorrinix.abtest.util.DateUtils;
import by.dorrinix.ui.base.BaseViewHolder;
import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertShortEntity;
import app.util.PluralFormatter;
import androidx.core.content.res.ResourcesCompat;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public class AdvertSellerModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    public AdvertEntity advertEntity;
    /**
     * Handed to every phone row's ClickHandler; a different non-null listener does not make the
     * model unequal.
     */
    public AdvertView listener;
    /**
     * Position in the phone list of the row to mark busy; a negative value skips the marking, and
     * a position past the last row finds no child and is ignored.
     */
    public int phoneIndex;
    /**
     * True disables the row at phoneIndex, dims it to half alpha and shows its spinner; false
     * re-enables it at full alpha and hides the spinner.
     */
    public boolean progress;

    @Override
    public final void handlePostBind(Object object, int position) {
        SellerInfoHolder holder = (SellerInfoHolder) object;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        SellerInfoHolder holder = (SellerInfoHolder) object;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object object) {
        bind((SellerInfoHolder) object);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdvertSellerModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AdvertSellerModel advertSellerModel = (AdvertSellerModel) obj;
        AdvertEntity advertEntity = this.advertEntity;
        if (advertEntity == null) {
            if (advertSellerModel.advertEntity != null) {
                return false;
            }
        } else if (!advertEntity.equals(advertSellerModel.advertEntity)) {
            return false;
        }
        // Only the nullness of listener is compared, so replacing one listener with another yields
        // an equal model and no rebind.
        return (this.listener == null) == (advertSellerModel.listener == null) && this.phoneIndex == advertSellerModel.phoneIndex && this.progress == advertSellerModel.progress;
    }

    @Override
    public final int hashCode() {
        // Mixes exactly the fields equals compares, with listener reduced to 1 or 0, so models
        // that are equal hash alike.
        int result = super.hashCode() * 28629151;
        AdvertEntity advertEntity = this.advertEntity;
        return (((result + (advertEntity != null ? advertEntity.hashCode() : 0)) * 31 + (listener != null ? 1 : 0)) * 31
                + phoneIndex) * 31 + (progress ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_advert_seller;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object object) {
        SellerInfoHolder holder = (SellerInfoHolder) object;
    }

    @Override
    public final String toString() {
        return "AdvertSellerModel_{advertEntity=" + advertEntity + ", listener=" + listener + ", phoneIndex=" + phoneIndex
                + ", progress=" + progress + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        bind((SellerInfoHolder) baseViewHolder);
    }

    @Override
    public final BaseViewHolder v() {
        return new SellerInfoHolder();
    }

    /**
     * Sets every part of the card from the current fields and shows or hides each optional view on
     * both branches, because holders are reused and would otherwise keep views from an earlier
     * advert.
     */
    public final void bind(SellerInfoHolder holder) {
        AdvertEntity advertEntity = this.advertEntity;
        AdvertView listener = this.listener;
        int phoneIndex = this.phoneIndex;
        boolean progress = this.progress;
        TextView sellerNameView = holder.getSellerName();
        Context context = ViewHelpers.contextOf(holder);
        AdvertShortEntity shortEntity;
        AdvertSeller seller;
        if (advertEntity != null && (shortEntity = advertEntity.shortEntity) != null) {
            seller = shortEntity.seller;
        } else {
            seller = null;
        }
        // sellerType is null whenever the seller is absent, so the autohaus and dealer branches
        // below only run with a non-null seller and cannot dereference null.
        String sellerType;
        if (seller != null) {
            sellerType = seller.type;
        } else {
            sellerType = null;
        }
        // Autohaus and dealer sellers use their own name formats
        sellerNameView.setText(Intrinsics.areEqual(sellerType, "autohaus")
                ? context.getString(R.string.label_advert_seller_name_autohaus, seller.name, seller.legalNumber)
                : Intrinsics.areEqual(sellerType, "dealer")
                ? context.getString(R.string.label_advert_seller_name_dealer, seller.name, seller.legalNumber)
                : seller != null ? seller.name : null);
        TextView contactNameView = holder.getSellerContactName();
        Context contactContext = ViewHelpers.contextOf(holder);
        AdvertShortEntity contactShortEntity;
        AdvertSeller contactSeller;
        if (advertEntity != null && (contactShortEntity = advertEntity.shortEntity) != null) {
            contactSeller = contactShortEntity.seller;
        } else {
            contactSeller = null;
        }
        // The contact-name format string is applied even when the name is null. The check below
        // then decides on the ViewHelpers.hide call for that view.
        contactNameView.setText(contactContext.getString(R.string.label_advert_seller_contact_name,
                contactSeller != null ? contactSeller.contactName : null));
        AdvertShortEntity checkedShortEntity;
        AdvertSeller checkedSeller;
        String contactName;
        if (advertEntity != null && (checkedShortEntity = advertEntity.shortEntity) != null
                && (checkedSeller = checkedShortEntity.seller) != null) {
            contactName = checkedSeller.contactName;
        } else {
            contactName = null;
        }
        // Null and empty names both hide the row, so the formatted label without a name is not
        // left visible.
        if (contactName == null || contactName.length() == 0) {
            ViewHelpers.hide(holder.getSellerContactName());
        } else {
            ViewHelpers.show(holder.getSellerContactName());
        }
        LayoutInflater inflater = LayoutInflater.from(ViewHelpers.contextOf(holder));
        // Cleared on every bind before the phone check, so an advert without phones leaves an
        // empty, hidden container and no rows from a previous bind survive.
        holder.getPhonesContainer().removeAllViews();
        AdvertShortEntity phonesShortEntity;
        AdvertSeller phonesSeller;
        List phones;
        // A null or empty phone list hides both the calling-hours label and the container.
        if (advertEntity != null && (phonesShortEntity = advertEntity.shortEntity) != null
                && (phonesSeller = phonesShortEntity.seller) != null && (phones = phonesSeller.phones) != null
                && !phones.isEmpty()) {
            TextView phonePeriodView = holder.getSellerPhonePeriod();
            ViewHelpers.show(phonePeriodView);
            ViewHelpers.show(holder.getPhonesContainer());
            Context periodContext = ViewHelpers.contextOf(holder);
            AdvertSellerPhonePeriod phonePeriod = phonesSeller.phonePeriod;
            String string;
            // Four cases: no bounds gives the any-time label, only a start gives the from label
            // with its hour, only an end gives the till label with its hour, and both give a
            // range. A null phonePeriod always takes the first branch, so the later branches can
            // dereference it.
            if ((phonePeriod != null ? phonePeriod.getTimeFrom() : null) == null
                    && (phonePeriod != null ? phonePeriod.getTimeTill() : null) == null) {
                string = periodContext.getString(R.string.label_advert_seller_phone_period_any);
            } else if (phonePeriod.getTimeFrom() != null && phonePeriod.getTimeTill() == null) {
                SimpleDateFormat dateFormat = DateUtils.dateFormat;
                string = periodContext.getString(R.string.label_advert_seller_phone_period_from,
                        DateUtils.getHour(phonePeriod.getTimeFromDate()));
            } else if (phonePeriod.getTimeFrom() == null && phonePeriod.getTimeTill() != null) {
                SimpleDateFormat dateFormat = DateUtils.dateFormat;
                string = periodContext.getString(R.string.label_advert_seller_phone_period_till,
                        DateUtils.getHour(phonePeriod.getTimeTillDate()));
            } else {
                SimpleDateFormat dateFormat = DateUtils.dateFormat;
                int hour = DateUtils.getHour(phonePeriod.getTimeFromDate());
                int hour2 = DateUtils.getHour(phonePeriod.getTimeTillDate());
                // Equal start and end hours, for example 9 and 9, are shown as any time rather
                // than as an empty range.
                if (hour == hour2) {
                    string = periodContext.getString(R.string.label_advert_seller_phone_period_any);
                } else {
                    int pluralFlags = PluralFormatter.stable;
                    // Plural form is chosen by the last digits of the end hour
                    int lastDigit = hour2 % 10;
                    // The end hour picks the form: 21 has last digit 1 and (21-1)%100 is 20,
                    // giving the one form; 23 gives the two form; 18 gives the five form; 11, 12,
                    // 13 and 14 give (hour2-lastDigit)%100 equal to 10 and so the five form.
                    if ((hour2 - lastDigit) % 100 != 10) {
                        if (lastDigit == 1) {
                            string = periodContext.getString(R.string.label_advert_seller_phone_period_one,
                                    Integer.valueOf(hour), Integer.valueOf(hour2));
                        } else if (2 <= lastDigit && lastDigit <= 4) {
                            string = periodContext.getString(R.string.label_advert_seller_phone_period_two,
                                    Integer.valueOf(hour), Integer.valueOf(hour2));
                        } else {
                            string = periodContext.getString(R.string.label_advert_seller_phone_period_five,
                                    Integer.valueOf(hour), Integer.valueOf(hour2));
                        }
                    } else {
                        string = periodContext.getString(R.string.label_advert_seller_phone_period_five,
                                Integer.valueOf(hour), Integer.valueOf(hour2));
                    }
                }
            }
            phonePeriodView.setText(string);
            int size = phones.size();
            // Row positions match phone list positions, which is what phoneIndex and each
            // ClickHandler rely on.
            for (int index = 0; index < size; index++) {
                String phone = (String) phones.get(index);
                // Inflated with attachToRoot false so the container's layout params apply, then
                // attached explicitly by addView at the end of the loop.
                View inflate = inflater.inflate(R.layout.view_phone, holder.getPhonesContainer(), false);
                TextView textView = (TextView) inflate.findViewById(R.id.phone_text);
                // Formatted with the Belarus region code, so numbers written without a country
                // prefix are laid out as Belarusian numbers.
                String formattedPhone = PhoneNumberUtils.formatNumber(phone, "BY");
                textView.setText(formattedPhone);
                Context applicationContext = ViewHelpers.contextOf(holder).getApplicationContext();
                textView.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(applicationContext.getResources(),
                        R.drawable.ic_phone, null), null, null, null);
                // The second argument 0 and the row index are passed as given; the listener is the
                // model's, shared by all rows.
                textView.setOnClickListener(new ClickHandler(index, 0, listener));
                holder.getPhonesContainer().addView(inflate);
            }
        } else {
            ViewHelpers.hide(holder.getSellerPhonePeriod());
            ViewHelpers.hide(holder.getPhonesContainer());
        }
        // Runs after the rows are rebuilt so getChildAt sees the fresh rows; when phones were
        // hidden the container is empty and nothing is marked.
        if (phoneIndex >= 0) {
            View childAt = holder.getPhonesContainer().getChildAt(phoneIndex);
            if (childAt != null) {
                TextView button = (TextView) childAt.findViewById(R.id.phone_text);
                button.setEnabled(!progress);
                button.setAlpha(progress ? 0.5F : 1.0F);
                ProgressBar progressBar = (ProgressBar) childAt.findViewById(R.id.phone_progress);
                if (progress) {
                    ViewHelpers.show(progressBar);
                } else {
                    ViewHelpers.hide(progressBar);
                }
            }
        }
    }
}
