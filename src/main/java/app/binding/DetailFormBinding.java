package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import by.dorrinix.ab.widget.MaterialInputLayout;
import by.dorrinix.ab.widget.MaterialSpinner;
import by.dorrinix.ab.widget.MaterialSpinnerButton;
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;

/**
 * Typed references to the form's views, named by ordinal. Fields are final, so a binding always
 * points at the views it was built with.
 */
public final class DetailFormBinding implements ViewBinding {
    public final MaterialInputLayout fifthInput;

    /**
     * Both dividers are typed as plain View, so passing them in swapped order compiles.
     */
    public final View divider;

    public final CheckBox firstCheckBox;

    public final TextInputEditTextAutofill firstEdit;

    public final ConstraintLayout root;

    public final MaterialInputLayout firstInput;

    public final MaterialSpinner firstSpinner;

    public final LinearLayout firstSection;

    public final MaterialSpinnerButton firstButton;

    public final CheckBox secondCheckBox;

    public final TextInputEditTextAutofill eighthEdit;

    public final MaterialInputLayout eighthInput;

    public final TextInputEditTextAutofill ninthEdit;

    public final MaterialInputLayout seventhInput;

    public final MaterialSpinnerButton fifthButton;

    public final MaterialSpinnerButton secondButton;

    public final MaterialInputLayout sixthInput;

    public final TextInputEditTextAutofill fourthEdit;

    public final MaterialInputLayout tenthInput;

    public final MaterialSpinnerButton thirdButton;

    public final MaterialInputLayout secondInput;

    public final TextInputEditTextAutofill secondEdit;

    public final MaterialSpinner secondSpinner;

    public final CheckBox thirdCheckBox;

    public final LinearLayout fourthSection;

    public final TextInputEditTextAutofill thirdEdit;

    /**
     * Title text view, passed second right after root.
     */
    public final TextView titleView;

    public final TextInputEditTextAutofill sixthEdit;

    public final TextInputEditTextAutofill fifthEdit;

    public final MaterialSpinnerButton fourthButton;

    public final TextInputEditTextAutofill seventhEdit;

    public final CheckBox fourthCheckBox;

    /**
     * footerDivider is the last constructor argument, while divider comes between the inputs and
     * the edits.
     */
    public final View footerDivider;

    public final MaterialInputLayout thirdInput;

    public final TextInputEditTextAutofill tenthEdit;

    public final LinearLayout secondSection;

    public final LinearLayout thirdSection;

    public final MaterialInputLayout ninthInput;

    public final MaterialInputLayout fourthInput;

    /**
     * Parameter order differs from field declaration order and groups views by type: sections,
     * buttons, checkboxes, inputs, edits, spinners. Ten inputs and ten edits share types, so a
     * swap compiles and binds the wrong view; follow the parameter list.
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
        // Every field is assigned exactly once here, as Java requires for final fields.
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

    @Override
    public final View getRoot() {
        // Root is the ConstraintLayout, not the title or a section.
        return root;
    }
}
