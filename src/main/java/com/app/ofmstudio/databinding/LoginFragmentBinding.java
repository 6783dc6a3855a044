/*
 * Binds login_fragment: bind looks up the circle background, the included auth layout, a content
 * frame and three text views, and returns them with the ConstraintLayout root. The include is
 * found as a plain view and turned into an AuthLayoutBinding. The login form's own fields are
 * therefore reached through layAthScreens rather than directly on this binding. Lookups go in a
 * fixed order and stop at the first absent id.
 */
package com.app.ofmstudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ofmstudio.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for login_fragment; the login form itself is the included auth_layout.
 */
public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup assigns to RelativeLayout, so the view with this id must be a RelativeLayout or a
   * subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivCircleBg;

  /**
   * Nested binding of the include; its fields are the form's views.
   */
  @NonNull
  public final AuthLayoutBinding layAthScreens;

  @NonNull
  public final FrameLayout layContent;

  @NonNull
  public final MaterialTextView tvBrand;

  @NonNull
  public final MaterialTextView tvBrandInCircle;

  @NonNull
  public final MaterialTextView tvHeadline;

  private LoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout ivCircleBg, @NonNull AuthLayoutBinding layAthScreens,
      @NonNull FrameLayout layContent, @NonNull MaterialTextView tvBrand,
      @NonNull MaterialTextView tvBrandInCircle, @NonNull MaterialTextView tvHeadline) {
    this.rootView = rootView;
    this.ivCircleBg = ivCircleBg;
    this.layAthScreens = layAthScreens;
    this.layContent = layContent;
    this.tvBrand = tvBrand;
    this.tvBrandInCircle = tvBrandInCircle;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own root, which bind then casts; had
    // the inflater attached it, the parent would come back instead.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    // attachToParent must only be true with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view; later views are not checked.
    int id;
    missingId: {
      id = R.id.ivCircleBg;
      RelativeLayout ivCircleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleBg == null) {
        break missingId;
      }

      id = R.id.layAthScreens;
      View layAthScreens = ViewBindings.findChildViewById(rootView, id);
      if (layAthScreens == null) {
        break missingId;
      }
      // Runs before layContent is looked up, so any failure raised by AuthLayoutBinding.bind comes
      // ahead of an error about an absent layContent.
      AuthLayoutBinding binding_layAthScreens = AuthLayoutBinding.bind(layAthScreens);

      id = R.id.layContent;
      FrameLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      MaterialTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvBrandInCircle;
      MaterialTextView tvBrandInCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandInCircle == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      MaterialTextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      return new LoginFragmentBinding((ConstraintLayout) rootView, ivCircleBg,
          binding_layAthScreens, layContent, tvBrand, tvBrandInCircle, tvHeadline);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.app.ofmstudio:id/tvHeadline when the headline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
