/*
 * Binds the password-reset layout: a reset button, an email input inside its TextInputLayout, and
 * two text views. Both inflate overloads pass the new tree to bind. bind checks the five views in
 * the order btReset, etEmail, tlEmail, tvBrand, tvHeadline, and constructs the binding only when
 * all of them are present.
 */
package com.app.ofmstudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ofmstudio.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ForgetPasswordFragmentBinding implements ViewBinding {
    public final MaterialButton btReset;
    public final TextInputEditText etEmail;
    private final ConstraintLayout rootView;
    public final TextInputLayout tlEmail;
    public final MaterialTextView tvBrand;
    public final MaterialTextView tvHeadline;

    private ForgetPasswordFragmentBinding(ConstraintLayout rootView, MaterialButton btReset, TextInputEditText etEmail, TextInputLayout tlEmail, MaterialTextView tvBrand, MaterialTextView tvHeadline) {
        this.rootView = rootView;
        this.btReset = btReset;
        this.etEmail = etEmail;
        this.tlEmail = tlEmail;
        this.tvBrand = tvBrand;
        this.tvHeadline = tvHeadline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ForgetPasswordFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ForgetPasswordFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only sets layout parameters during inflation. Attaching is done
        // separately when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.forget_password_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ForgetPasswordFragmentBinding bind(View rootView) {
        // id tracks the lookup in progress. If tlEmail is missing, for instance, id was just set
        // to tlEmail and its check fails. The method then jumps to the throw reporting that name,
        // and never looks up tvBrand or tvHeadline.
        int id = R.id.btReset;
        MaterialButton btReset = ViewBindings.findChildViewById(rootView, R.id.btReset);
        if (btReset != null) {
            id = R.id.etEmail;
            TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, R.id.etEmail);
            if (etEmail != null) {
                id = R.id.tlEmail;
                TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, R.id.tlEmail);
                if (tlEmail != null) {
                    id = R.id.tvBrand;
                    MaterialTextView tvBrand = ViewBindings.findChildViewById(rootView, R.id.tvBrand);
                    if (tvBrand != null) {
                        id = R.id.tvHeadline;
                        MaterialTextView tvHeadline = ViewBindings.findChildViewById(rootView, R.id.tvHeadline);
                        if (tvHeadline != null) {
                            // The root cast happens only here, after every child was found, so a
                            // wrongly typed root is noticed last.
                            return new ForgetPasswordFragmentBinding((ConstraintLayout) rootView, btReset, etEmail, tlEmail, tvBrand, tvHeadline);
                        }
                    }
                }
            }
        }
        // A missing view ends in NullPointerException rather than a null binding, so callers never
        // see a partly filled object.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
