/*
 * Binds the views of the fragment_advert_creation_seller layout to typed final fields. inflate
 * creates the view tree and hands its root to bind. bind looks up thirty-eight child views by id
 * one after another, stops at the first one that is absent, and passes the rest with the root to
 * the constructor, which only stores references. A missing view ends in a NullPointerException
 * naming its resource id, so an instance from bind or inflate never holds a null view. getRoot
 * returns the root ConstraintLayout that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;
import by.dorrinix.ab.widget.MaterialInputLayout;
import by.dorrinix.ab.widget.MaterialSpinner;
import by.dorrinix.ab.widget.MaterialSpinnerButton;
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;

public final class DetailFormBinding implements ViewBinding {
    /**
     * Looked up by bind under id container_phone5, after container_phone1 to container_phone4 have
     * been found.
     */
    public final MaterialInputLayout fifthInput;

    /**
     * Holds the view with id content_overlay; bind accepts any View type for it, so only its
     * presence is checked.
     */
    public final View divider;

    /**
     * CheckBox bound from id checkbox_chat; a view of another type under that id makes bind throw
     * ClassCastException.
     */
    public final CheckBox firstCheckBox;

    /**
     * Text field bound from id edit_phone1; bind reaches it only after all ten input containers
     * are found.
     */
    public final TextInputEditTextAutofill firstEdit;

    /**
     * The rootView passed to bind, cast to ConstraintLayout; it is what getRoot returns.
     */
    public final ConstraintLayout root;

    /**
     * Container bound from id container_phone1, the first of the ten MaterialInputLayout lookups
     * in bind.
     */
    public final MaterialInputLayout firstInput;

    /**
     * Spinner bound from id spinner_price_currency.
     */
    public final MaterialSpinner firstSpinner;

    /**
     * LinearLayout bound from id button_chat, the second lookup in bind after button_accept.
     */
    public final LinearLayout firstSection;

    /**
     * Spinner button bound from id button_location_city, the first of the five spinner-button
     * lookups.
     */
    public final MaterialSpinnerButton firstButton;

    /**
     * CheckBox bound from id checkbox_clearance.
     */
    public final CheckBox secondCheckBox;

    /**
     * Text field bound from id edit_seller_legal_number.
     */
    public final TextInputEditTextAutofill eighthEdit;

    /**
     * Container bound from id container_seller_legal_number.
     */
    public final MaterialInputLayout eighthInput;

    /**
     * Text field bound from id edit_seller_name.
     */
    public final TextInputEditTextAutofill ninthEdit;

    /**
     * Container bound from id container_seller_contact.
     */
    public final MaterialInputLayout seventhInput;

    /**
     * Spinner button bound from id button_phone_period_till, the last of the five spinner-button
     * lookups.
     */
    public final MaterialSpinnerButton fifthButton;

    /**
     * Spinner button bound from id button_location_country.
     */
    public final MaterialSpinnerButton secondButton;

    /**
     * Container bound from id container_price_amount.
     */
    public final MaterialInputLayout sixthInput;

    /**
     * Text field bound from id edit_phone4.
     */
    public final TextInputEditTextAutofill fourthEdit;

    /**
     * Container bound from id container_seller_title, the last of the ten container lookups.
     */
    public final MaterialInputLayout tenthInput;

    /**
     * Spinner button bound from id button_location_region.
     */
    public final MaterialSpinnerButton thirdButton;

    /**
     * Container bound from id container_phone2.
     */
    public final MaterialInputLayout secondInput;

    /**
     * Text field bound from id edit_phone2.
     */
    public final TextInputEditTextAutofill secondEdit;

    /**
     * Spinner bound from id spinner_seller, the second-to-last lookup in bind.
     */
    public final MaterialSpinner secondSpinner;

    /**
     * CheckBox bound from id checkbox_exchange.
     */
    public final CheckBox thirdCheckBox;

    /**
     * LinearLayout bound from id button_include_vat.
     */
    public final LinearLayout fourthSection;

    /**
     * Text field bound from id edit_phone3.
     */
    public final TextInputEditTextAutofill thirdEdit;

    /**
     * Holds the view with id button_accept, typed as TextView; it is the first view bind looks
     * for.
     */
    public final TextView titleView;

    /**
     * Text field bound from id edit_price_amount.
     */
    public final TextInputEditTextAutofill sixthEdit;

    /**
     * Text field bound from id edit_phone5.
     */
    public final TextInputEditTextAutofill fifthEdit;

    /**
     * Spinner button bound from id button_phone_period_from.
     */
    public final MaterialSpinnerButton fourthButton;

    /**
     * Text field bound from id edit_seller_contact.
     */
    public final TextInputEditTextAutofill seventhEdit;

    /**
     * CheckBox bound from id checkbox_include_vat.
     */
    public final CheckBox fourthCheckBox;

    /**
     * Holds the view with id view_progress_dynamic, typed as plain View; it is the last view bind
     * looks for.
     */
    public final View footerDivider;

    /**
     * Container bound from id container_phone3.
     */
    public final MaterialInputLayout thirdInput;

    /**
     * Text field bound from id edit_seller_title, the last text field bind looks up.
     */
    public final TextInputEditTextAutofill tenthEdit;

    /**
     * LinearLayout bound from id button_clearance.
     */
    public final LinearLayout secondSection;

    /**
     * LinearLayout bound from id button_exchange.
     */
    public final LinearLayout thirdSection;

    /**
     * Container bound from id container_seller_name.
     */
    public final MaterialInputLayout ninthInput;

    /**
     * Container bound from id container_phone4.
     */
    public final MaterialInputLayout fourthInput;

    /**
     * Stores each argument as given, without null or type checks. bind supplies the arguments by
     * position, and many neighbouring parameters share a type, so a swapped pair would still
     * compile.
     */
    public DetailFormBinding(ConstraintLayout root, TextView titleView, LinearLayout firstSection,
                             LinearLayout secondSection, LinearLayout thirdSection, LinearLayout fourthSection,
                             MaterialSpinnerButton firstButton, MaterialSpinnerButton secondButton, MaterialSpinnerButton thirdButton,
                             MaterialSpinnerButton fourthButton, MaterialSpinnerButton fifthButton, CheckBox firstCheckBox,
                             CheckBox secondCheckBox, CheckBox thirdCheckBox, CheckBox fourthCheckBox, MaterialInputLayout firstInput,
                             MaterialInputLayout secondInput, MaterialInputLayout thirdInput, MaterialInputLayout fourthInput,
                             MaterialInputLayout fifthInput, MaterialInputLayout sixthInput,
                             MaterialInputLayout seventhInput, MaterialInputLayout eighthInput,
                             MaterialInputLayout ninthInput, MaterialInputLayout tenthInput, View divider,
                             TextInputEditTextAutofill firstEdit, TextInputEditTextAutofill secondEdit, TextInputEditTextAutofill thirdEdit,
                             TextInputEditTextAutofill fourthEdit, TextInputEditTextAutofill fifthEdit, TextInputEditTextAutofill sixthEdit,
                             TextInputEditTextAutofill seventhEdit, TextInputEditTextAutofill eighthEdit,
                             TextInputEditTextAutofill ninthEdit, TextInputEditTextAutofill tenthEdit, MaterialSpinner firstSpinner,
                             MaterialSpinner secondSpinner, View footerDivider) {
        this.root = root;
        this.titleView = titleView;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.eighthInput = eighthInput;
        this.ninthInput = ninthInput;
        this.tenthInput = tenthInput;
        this.divider = divider;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.fourthEdit = fourthEdit;
        this.fifthEdit = fifthEdit;
        this.sixthEdit = sixthEdit;
        this.seventhEdit = seventhEdit;
        this.eighthEdit = eighthEdit;
        this.ninthEdit = ninthEdit;
        this.tenthEdit = tenthEdit;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.footerDivider = footerDivider;
    }

    /**
     * Satisfies ViewBinding with the ConstraintLayout that bind received.
     */
    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters derived from
     * a parent.
     */
    public static DetailFormBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailFormBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                            final boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching is wanted. A non-null
        // parent still supplies layout parameters, and inflate then returns the new root rather
        // than the parent, which is the view bind must receive.
        final View root = inflater.inflate(R.layout.fragment_advert_creation_seller, parent, false);
        // Attaches by hand afterwards; parent must be non-null whenever attachToParent is true, or
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * View binding of layout/fragment_advert_creation_seller.xml: the constructor takes the views
     * in the order of their ids (button_accept first, view_progress_dynamic last).
     */
    public static DetailFormBinding bind(final View rootView) {
        // Holds the id of the lookup in progress, so after a failed lookup it still names the view
        // that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block; only a complete set reaches the
        // return inside it, and falling out means some view was absent.
        missingId: {
            id = R.id.button_accept;
            // The view type is inferred from the declared variable, so a view present under this
            // id but not a TextView throws ClassCastException instead of taking the missing-view
            // path.
            final TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.button_chat;
            final LinearLayout firstSection = ViewBindings.findChildViewById(rootView, id);
            if (firstSection == null) {
                break missingId;
            }
            id = R.id.button_clearance;
            final LinearLayout secondSection = ViewBindings.findChildViewById(rootView, id);
            if (secondSection == null) {
                break missingId;
            }
            id = R.id.button_exchange;
            final LinearLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
            if (thirdSection == null) {
                break missingId;
            }
            id = R.id.button_include_vat;
            final LinearLayout fourthSection = ViewBindings.findChildViewById(rootView, id);
            if (fourthSection == null) {
                break missingId;
            }
            id = R.id.button_location_city;
            final MaterialSpinnerButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.button_location_country;
            final MaterialSpinnerButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.button_location_region;
            final MaterialSpinnerButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }
            id = R.id.button_phone_period_from;
            final MaterialSpinnerButton fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }
            id = R.id.button_phone_period_till;
            final MaterialSpinnerButton fifthButton = ViewBindings.findChildViewById(rootView, id);
            if (fifthButton == null) {
                break missingId;
            }
            id = R.id.checkbox_chat;
            final CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckBox == null) {
                break missingId;
            }
            id = R.id.checkbox_clearance;
            final CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckBox == null) {
                break missingId;
            }
            id = R.id.checkbox_exchange;
            final CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (thirdCheckBox == null) {
                break missingId;
            }
            id = R.id.checkbox_include_vat;
            final CheckBox fourthCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (fourthCheckBox == null) {
                break missingId;
            }
            id = R.id.container_phone1;
            final MaterialInputLayout firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }
            id = R.id.container_phone2;
            final MaterialInputLayout secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }
            id = R.id.container_phone3;
            final MaterialInputLayout thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }
            id = R.id.container_phone4;
            final MaterialInputLayout fourthInput = ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }
            id = R.id.container_phone5;
            final MaterialInputLayout fifthInput = ViewBindings.findChildViewById(rootView, id);
            if (fifthInput == null) {
                break missingId;
            }
            id = R.id.container_price_amount;
            final MaterialInputLayout sixthInput = ViewBindings.findChildViewById(rootView, id);
            if (sixthInput == null) {
                break missingId;
            }
            id = R.id.container_seller_contact;
            final MaterialInputLayout seventhInput = ViewBindings.findChildViewById(rootView, id);
            if (seventhInput == null) {
                break missingId;
            }
            id = R.id.container_seller_legal_number;
            final MaterialInputLayout eighthInput = ViewBindings.findChildViewById(rootView, id);
            if (eighthInput == null) {
                break missingId;
            }
            id = R.id.container_seller_name;
            final MaterialInputLayout ninthInput = ViewBindings.findChildViewById(rootView, id);
            if (ninthInput == null) {
                break missingId;
            }
            id = R.id.container_seller_title;
            final MaterialInputLayout tenthInput = ViewBindings.findChildViewById(rootView, id);
            if (tenthInput == null) {
                break missingId;
            }
            id = R.id.content_overlay;
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.edit_phone1;
            final TextInputEditTextAutofill firstEdit = ViewBindings.findChildViewById(rootView, id);
            if (firstEdit == null) {
                break missingId;
            }
            id = R.id.edit_phone2;
            final TextInputEditTextAutofill secondEdit = ViewBindings.findChildViewById(rootView, id);
            if (secondEdit == null) {
                break missingId;
            }
            id = R.id.edit_phone3;
            final TextInputEditTextAutofill thirdEdit = ViewBindings.findChildViewById(rootView, id);
            if (thirdEdit == null) {
                break missingId;
            }
            id = R.id.edit_phone4;
            final TextInputEditTextAutofill fourthEdit = ViewBindings.findChildViewById(rootView, id);
            if (fourthEdit == null) {
                break missingId;
            }
            id = R.id.edit_phone5;
            final TextInputEditTextAutofill fifthEdit = ViewBindings.findChildViewById(rootView, id);
            if (fifthEdit == null) {
                break missingId;
            }
            id = R.id.edit_price_amount;
            final TextInputEditTextAutofill sixthEdit = ViewBindings.findChildViewById(rootView, id);
            if (sixthEdit == null) {
                break missingId;
            }
            id = R.id.edit_seller_contact;
            final TextInputEditTextAutofill seventhEdit = ViewBindings.findChildViewById(rootView, id);
            if (seventhEdit == null) {
                break missingId;
            }
            id = R.id.edit_seller_legal_number;
            final TextInputEditTextAutofill eighthEdit = ViewBindings.findChildViewById(rootView, id);
            if (eighthEdit == null) {
                break missingId;
            }
            id = R.id.edit_seller_name;
            final TextInputEditTextAutofill ninthEdit = ViewBindings.findChildViewById(rootView, id);
            if (ninthEdit == null) {
                break missingId;
            }
            id = R.id.edit_seller_title;
            final TextInputEditTextAutofill tenthEdit = ViewBindings.findChildViewById(rootView, id);
            if (tenthEdit == null) {
                break missingId;
            }
            id = R.id.spinner_price_currency;
            final MaterialSpinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
            if (firstSpinner == null) {
                break missingId;
            }
            id = R.id.spinner_seller;
            final MaterialSpinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
            if (secondSpinner == null) {
                break missingId;
            }
            id = R.id.view_progress_dynamic;
            final View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }
            // Casting rootView requires the layout root itself to be a ConstraintLayout; the
            // arguments follow the constructor's parameter order.
            return new DetailFormBinding((ConstraintLayout) rootView, titleView, firstSection, secondSection, thirdSection, fourthSection, firstButton, secondButton, thirdButton, fourthButton, fifthButton, firstCheckBox, secondCheckBox, thirdCheckBox, fourthCheckBox, firstInput, secondInput, thirdInput, fourthInput, fifthInput, sixthInput, seventhInput, eighthInput, ninthInput, tenthInput, divider, firstEdit, secondEdit, thirdEdit, fourthEdit, fifthEdit, sixthEdit, seventhEdit, eighthEdit, ninthEdit, tenthEdit, firstSpinner, secondSpinner, footerDivider);
        }
        // Example: if edit_phone3 is absent, the lookups stop there with id equal to
        // R.id.edit_phone3. getResourceName then yields a package:type/entry name such as
        // <package>:id/edit_phone3 for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
