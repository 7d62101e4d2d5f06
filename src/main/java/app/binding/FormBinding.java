/*
 * Holds typed references to one form's views: spinners, spinner buttons, checkboxes, input
 * containers with their text fields, sections, hint texts and a nested error-state binding. Only
 * the constructor fills the fields, by plain assignment, and getRoot returns the ViewAnimator
 * root. There is no inflate or bind here, so whoever constructs it must already have found every
 * view. The fields are final, so the references cannot change after construction.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import by.dorrinix.ab.widget.MaterialInputLayout;
import by.dorrinix.ab.widget.MaterialSpinner;
import by.dorrinix.ab.widget.MaterialSpinnerButton;
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout;

public final class FormBinding implements ViewBinding {
    /**
     * Root of the layout and the value of getRoot; a ViewAnimator displays one of its children at
     * a time.
     */
    public final ViewAnimator animator;

    /**
     * secondHintText and thirdHintText are the last two constructor arguments.
     */
    public final TextView secondHintText;

    public final TextView header;

    /**
     * One of seven MaterialSpinner fields; the constructor takes them as one consecutive run from
     * firstSpinner to seventhSpinner.
     */
    public final MaterialSpinner fifthSpinner;

    public final MaterialSpinner firstSpinner;

    public final MaterialSpinner fourthSpinner;

    public final MaterialSpinner seventhSpinner;

    public final MaterialSpinner sixthSpinner;

    public final MaterialSpinner thirdSpinner;

    /**
     * Unlike firstEdit to sixthEdit, this text field is passed late, after the seven spinners.
     */
    public final TextInputEditTextAutofill seventhEdit;

    public final MaterialSpinner secondSpinner;

    /**
     * firstSection through sixthSection are LinearLayouts passed interleaved with the buttons and
     * inputs, not as one run.
     */
    public final LinearLayout firstSection;

    public final LinearLayout fifthSection;

    public final CheckBox firstCheckBox;

    /**
     * A separate binding object rather than a View; its own views are reached through its fields.
     */
    public final ErrorBinding errorState;

    public final MaterialInputLayout firstInput;

    public final CheckBox fourthCheckBox;

    /**
     * Its type differs from the five MaterialInputLayout containers; the constructor receives it
     * right after seventhEdit.
     */
    public final OnlinerInputLayout fifthLayoutWithError;

    public final MaterialInputLayout fifthInput;

    public final MaterialInputLayout thirdInput;

    public final MaterialInputLayout fourthInput;

    public final TextInputEditTextAutofill fifthEdit;

    public final TextInputEditTextAutofill firstEdit;

    public final LinearLayout fourthSection;

    public final TextInputEditTextAutofill fourthEdit;

    /**
     * thirdButton follows thirdSection in the argument list, while firstButton and secondButton
     * come before their sections.
     */
    public final MaterialSpinnerButton thirdButton;

    public final CheckBox thirdCheckBox;

    public final MaterialInputLayout secondInput;

    public final TextInputEditTextAutofill secondEdit;

    public final LinearLayout thirdSection;

    public final TextInputEditTextAutofill sixthEdit;

    public final TextInputEditTextAutofill thirdEdit;

    public final TextView title;

    public final LinearLayout secondSection;

    public final MaterialSpinnerButton secondButton;

    public final CheckBox secondCheckBox;

    /**
     * A ConstraintLayout held separately from the ViewAnimator root that getRoot returns.
     */
    public final ConstraintLayout container;

    public final TextView thirdHintText;

    public final MaterialSpinnerButton firstButton;

    public final MaterialSpinnerButton fourthButton;

    public final LinearLayout sixthSection;

    /**
     * Arguments are positional, and their order differs from the field declaration order. Seven
     * MaterialSpinner parameters and six text-field parameters sit next to each other, so swapped
     * arguments of one type compile without notice. Fields are assigned from the matching
     * arguments as given, with no null check.
     */
    public FormBinding(ViewAnimator animator, TextView title, MaterialSpinnerButton firstButton, LinearLayout firstSection,
                       MaterialSpinnerButton secondButton, LinearLayout secondSection,
                       LinearLayout thirdSection, MaterialSpinnerButton thirdButton, MaterialSpinnerButton fourthButton,
                       LinearLayout fourthSection, CheckBox firstCheckBox, CheckBox secondCheckBox,
                       CheckBox thirdCheckBox, CheckBox fourthCheckBox, MaterialInputLayout firstInput,
                       MaterialInputLayout secondInput, LinearLayout fifthSection, MaterialInputLayout thirdInput,
                       LinearLayout sixthSection, MaterialInputLayout fourthInput,
                       MaterialInputLayout fifthInput, TextInputEditTextAutofill firstEdit, TextInputEditTextAutofill secondEdit,
                       TextInputEditTextAutofill thirdEdit, TextInputEditTextAutofill fourthEdit,
                       TextInputEditTextAutofill fifthEdit, TextInputEditTextAutofill sixthEdit,
                       ErrorBinding errorState, ConstraintLayout container,
                       TextView header, TextView firstHintText, MaterialSpinner firstSpinner,
                       MaterialSpinner secondSpinner, MaterialSpinner thirdSpinner,
                       MaterialSpinner fourthSpinner, MaterialSpinner fifthSpinner,
                       MaterialSpinner sixthSpinner, MaterialSpinner seventhSpinner,
                       TextInputEditTextAutofill seventhEdit, OnlinerInputLayout fifthLayoutWithError,
                       ConstraintLayout firstLayoutWithError, TextView secondHintText, TextView thirdHintText) {
        this.animator = animator;
        this.title = title;
        this.firstButton = firstButton;
        this.firstSection = firstSection;
        this.secondButton = secondButton;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fourthSection = fourthSection;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.fifthSection = fifthSection;
        this.sixthSection = sixthSection;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.fourthEdit = fourthEdit;
        this.fifthEdit = fifthEdit;
        this.sixthEdit = sixthEdit;
        this.errorState = errorState;
        this.container = container;
        this.header = header;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.fourthSpinner = fourthSpinner;
        this.fifthSpinner = fifthSpinner;
        this.sixthSpinner = sixthSpinner;
        this.seventhSpinner = seventhSpinner;
        this.seventhEdit = seventhEdit;
        this.fifthLayoutWithError = fifthLayoutWithError;
        this.secondHintText = secondHintText;
        this.thirdHintText = thirdHintText;
    }

    /**
     * Satisfies ViewBinding with the animator, so the ViewAnimator is the view to attach to a
     * hierarchy.
     */
    @Override
    public final View getRoot() {
        return animator;
    }
}
