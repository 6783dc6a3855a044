/*
 * Binds profile_fragment: bind finds the logout button and the name, email and age text views by
 * id and returns them with the ConstraintLayout root; inflate builds the layout and delegates to
 * bind. The constructor is private and bind throws on the first absent id, so any binding a caller
 * holds has all four views non-null.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for profile_fragment; all four child views are required.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btLogout;

  /**
   * In the tests it reads Age: 19 for a student who joined at 19 and is empty for the teacher.
   */
  @NonNull
  public final MaterialTextView tvAgeProfession;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final MaterialTextView tvName;

  private ProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btLogout, @NonNull MaterialTextView tvAgeProfession,
      @NonNull MaterialTextView tvEmail, @NonNull MaterialTextView tvName) {
    this.rootView = rootView;
    this.btLogout = btLogout;
    this.tvAgeProfession = tvAgeProfession;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers with no container; layout_ attributes on the root are then ignored,
    // as the inflater has no parent to build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    // attachToParent must only be true with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view; later views are not checked.
    int id;
    missingId: {
      // First lookup, so a layout lacking both the button and a text view reports btLogout.
      id = R.id.btLogout;
      MaterialButton btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.tvAgeProfession;
      MaterialTextView tvAgeProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeProfession == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      MaterialTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast ties getRoot's ConstraintLayout type to the layout's root; a different root fails
      // here only after all four lookups succeed.
      return new ProfileFragmentBinding((ConstraintLayout) rootView, btLogout, tvAgeProfession,
          tvEmail, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
