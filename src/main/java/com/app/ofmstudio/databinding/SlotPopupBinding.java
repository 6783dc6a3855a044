/*
 * Binds the slot_popup layout: a RelativeLayout root holding cancel and create buttons, an
 * AutoCompleteTextView for the slot and a TextInputLayout. Views are looked up in the order
 * btCancel, btCreate, etSlot, tlPassword. The first absent one stops the search and its resource
 * name goes into a NullPointerException, so a binding is returned only with all four views
 * non-null.
 */
package com.app.ofmstudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ofmstudio.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class SlotPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btCancel;

  @NonNull
  public final MaterialButton btCreate;

  @NonNull
  public final AutoCompleteTextView etSlot;

  @NonNull
  public final TextInputLayout tlPassword;

  private SlotPopupBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btCancel,
      @NonNull MaterialButton btCreate, @NonNull AutoCompleteTextView etSlot,
      @NonNull TextInputLayout tlPassword) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btCreate = btCreate;
    this.etSlot = etSlot;
    this.tlPassword = tlPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, if asked, happens by addView below and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.slot_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id of the view being searched, so on break it names the missing one.
    // With btCancel and btCreate found but etSlot absent, getResourceName receives R.id.etSlot.
    missingId: {
      id = R.id.btCancel;
      MaterialButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btCreate;
      MaterialButton btCreate = ViewBindings.findChildViewById(rootView, id);
      if (btCreate == null) {
        break missingId;
      }

      id = R.id.etSlot;
      AutoCompleteTextView etSlot = ViewBindings.findChildViewById(rootView, id);
      if (etSlot == null) {
        break missingId;
      }

      id = R.id.tlPassword;
      TextInputLayout tlPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlPassword == null) {
        break missingId;
      }

      // A root other than RelativeLayout fails this cast.
      return new SlotPopupBinding((RelativeLayout) rootView, btCancel, btCreate, etSlot,
          tlPassword);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
