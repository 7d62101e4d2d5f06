/*
 * View binding for a form with name and email inputs inside input layouts, a submit button, title
 * and message text, an image, and nested header and footer bindings. It inflates nothing and finds
 * no views itself.
 */
package app.form;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import app.binding.CloseLogoBinding;
import app.binding.ViewStateBinding;

import by.dorrinix.core.common.widget.TextInputEditTextAutofill;
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one form. getRoot() hands out the scroll view as the root.
 */
public final class FormViewHolder implements ViewBinding {
    public final NestedScrollView scrollView;
    public final AppCompatImageView imageView;
    public final TextInputEditTextAutofill nameInput;
    public final OnlinerInputLayout nameLayout;
    public final Button submitButton;
    public final TextView titleView;
    public final TextInputEditTextAutofill emailInput;
    public final OnlinerInputLayout emailLayout;
    public final TextView messageView;
    /**
     * The header and footer are bindings of their own, so their views are reached through these
     * objects.
     */
    public final ViewStateBinding headerBinding;
    public final CloseLogoBinding footerBinding;

    /**
     * Stores every reference as given, with no null checks. The caller must pass views taken from
     * one inflated hierarchy.
     */
    public FormViewHolder(NestedScrollView scrollView, AppCompatImageView imageView, TextInputEditTextAutofill nameInput, OnlinerInputLayout nameLayout, Button submitButton, TextView titleView, TextInputEditTextAutofill emailInput, OnlinerInputLayout emailLayout, TextView messageView, ViewStateBinding headerBinding, CloseLogoBinding footerBinding) {
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.messageView = messageView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
    }

    @Override
    public View getRoot() {
        return this.scrollView;
    }
}
