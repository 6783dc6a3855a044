/*
 * Holds typed references to the sign-in layout's login button, its email and password inputs with
 * their wrapping layouts, and two text views. Callers get an instance from either inflate
 * overload, or from bind on an existing view. bind resolves every view before construction, so a
 * returned binding never holds a null field.
 */
package com.app.ofmstudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ofmstudio.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AuthLayoutBinding implements ViewBinding {
    public final MaterialButton btLogin;
    public final TextInputEditText etEmail;
    public final TextInputEditText etPassword;
    private final ConstraintLayout rootView;
    public final TextInputLayout tlEmail;
    public final TextInputLayout tlPassword;
    public final TextView tvForgetPass;
    public final TextView tvNewHere;

    private AuthLayoutBinding(ConstraintLayout rootView, MaterialButton btLogin, TextInputEditText etEmail, TextInputEditText etPassword, TextInputLayout tlEmail, TextInputLayout tlPassword, TextView tvForgetPass, TextView tvNewHere) {
        this.rootView = rootView;
        this.btLogin = btLogin;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.tlEmail = tlEmail;
        this.tlPassword = tlPassword;
        this.tvForgetPass = tvForgetPass;
        this.tvNewHere = tvNewHere;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AuthLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AuthLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The single-argument overload reaches this with a null parent and false, so nothing is
        // attached and no parent layout parameters apply.
        View root = inflater.inflate(R.layout.auth_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AuthLayoutBinding bind(View rootView) {
        // id always holds the view being looked up, so after the first null lookup control falls
        // through to the throw with that id. For example, if btLogin and etEmail are found but
        // etPassword is not, id is etPassword and the message names it.
        int id = R.id.btLogin;
        MaterialButton btLogin = ViewBindings.findChildViewById(rootView, R.id.btLogin);
        if (btLogin != null) {
            id = R.id.etEmail;
            TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, R.id.etEmail);
            if (etEmail != null) {
                id = R.id.etPassword;
                TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, R.id.etPassword);
                if (etPassword != null) {
                    id = R.id.tlEmail;
                    TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, R.id.tlEmail);
                    if (tlEmail != null) {
                        id = R.id.tlPassword;
                        TextInputLayout tlPassword = ViewBindings.findChildViewById(rootView, R.id.tlPassword);
                        if (tlPassword != null) {
                            id = R.id.tvForgetPass;
                            TextView tvForgetPass = ViewBindings.findChildViewById(rootView, R.id.tvForgetPass);
                            if (tvForgetPass != null) {
                                id = R.id.tvNewHere;
                                TextView tvNewHere = ViewBindings.findChildViewById(rootView, R.id.tvNewHere);
                                if (tvNewHere != null) {
                                    // Construction happens only when all seven lookups succeeded,
                                    // in the order btLogin, etEmail, etPassword, tlEmail,
                                    // tlPassword, tvForgetPass, tvNewHere.
                                    return new AuthLayoutBinding((ConstraintLayout) rootView, btLogin, etEmail, etPassword, tlEmail, tlPassword, tvForgetPass, tvNewHere);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name goes into the message so
        // the missing view can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
