/*
 * Binds the fragment_home layout to typed fields: inflate builds the view tree and hands its root
 * to bind, which finds the text view and the pager by id and returns one binding holding the root
 * and both views. The constructor is private, so every instance comes through bind. If a child id
 * is absent, bind throws a NullPointerException naming the first such id instead of returning a
 * binding with null fields.
 */
package com.app.ofmstudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.app.ofmstudio.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fragment_home: the image pager and the text below it.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to LinearLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvHomeContent;

  @NonNull
  public final ViewPager vpSmooth;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvHomeContent, @NonNull ViewPager vpSmooth) {
    this.rootView = rootView;
    this.tvHomeContent = tvHomeContent;
    this.vpSmooth = vpSmooth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent must only be true with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view; later views are not checked.
    int id;
    missingId: {
      id = R.id.tvHomeContent;
      MaterialTextView tvHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeContent == null) {
        break missingId;
      }

      id = R.id.vpSmooth;
      ViewPager vpSmooth = ViewBindings.findChildViewById(rootView, id);
      if (vpSmooth == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, tvHomeContent, vpSmooth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
