/*
 * Binds join_fragment, the sign-up form: bind looks up a button, four text inputs and the four
 * TextInputLayouts around them, and returns them with the ConstraintLayout root. Each input comes
 * as a pair, an et field for the edit text and a tl field for its enclosing layout. Text is read
 * through the et fields; the tl fields give the containers. Lookups run in declaration order,
 * btJoin first and tlPassword last, and stop at the first absent id.
 */
package com.app.ofmstudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ofmstudio.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for join_fragment; all nine child views are required.
 */
public final class JoinFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btJoin;

  @NonNull
  public final TextInputEditText etAge;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout tlAge;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextInputLayout tlFName;

  @NonNull
  public final TextInputLayout tlPassword;

  /**
   * Private, so every instance comes from bind and so has all nine views non-null.
   */
  private JoinFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btJoin,
      @NonNull TextInputEditText etAge, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFName, @NonNull TextInputEditText etPassword,
      @NonNull TextInputLayout tlAge, @NonNull TextInputLayout tlEmail,
      @NonNull TextInputLayout tlFName, @NonNull TextInputLayout tlPassword) {
    this.rootView = rootView;
    this.btJoin = btJoin;
    this.etAge = etAge;
    this.etEmail = etEmail;
    this.etFName = etFName;
    this.etPassword = etPassword;
    this.tlAge = tlAge;
    this.tlEmail = tlEmail;
    this.tlFName = tlFName;
    this.tlPassword = tlPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; adding to it is done by hand below, so that bind
    // receives the layout root rather than the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.join_fragment, parent, false);
    // attachToParent must only be true with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinFragmentBinding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view; later views are not checked.
    int id;
    missingId: {
      // The order here decides which id the error names when several are absent: with both btJoin
      // and etAge gone, only btJoin is reported.
      id = R.id.btJoin;
      MaterialButton btJoin = ViewBindings.findChildViewById(rootView, id);
      if (btJoin == null) {
        break missingId;
      }

      // The et and tl views are separate lookups; finding a TextInputLayout does not supply the
      // edit text inside it, so both ids must be present.
      id = R.id.etAge;
      TextInputEditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFName;
      TextInputEditText etFName = ViewBindings.findChildViewById(rootView, id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tlAge;
      TextInputLayout tlAge = ViewBindings.findChildViewById(rootView, id);
      if (tlAge == null) {
        break missingId;
      }

      id = R.id.tlEmail;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tlFName;
      TextInputLayout tlFName = ViewBindings.findChildViewById(rootView, id);
      if (tlFName == null) {
        break missingId;
      }

      id = R.id.tlPassword;
      TextInputLayout tlPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlPassword == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, the root type getRoot declares; another root type would throw
      // ClassCastException here.
      return new JoinFragmentBinding((ConstraintLayout) rootView, btJoin, etAge, etEmail, etFName,
          etPassword, tlAge, tlEmail, tlFName, tlPassword);
    }
    // For example, a layout without tlAge yields Missing required view with ID:
    // com.app.ofmstudio:id/tlAge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
