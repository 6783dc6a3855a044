/*
 * Binds fragment_schedule to typed fields: inflate builds the view tree and passes its root to
 * bind, which finds the calendar, the included header, the slot list and two text views by id. The
 * header is found as a plain view and wrapped by LayoutHeaderBinding.bind, so its own title view
 * must exist too. The schedule binding keeps that nested binding rather than the raw view. Lookups
 * run in a fixed order and stop at the first id that is absent.
 */
package com.app.ofmstudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ofmstudio.R;
import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fragment_schedule: header, calendar, the chosen day and its slots.
 */
public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView cvLayout;

  /**
   * Nested binding of the included header; callers reach its title through layHeader.tvTitle.
   */
  @NonNull
  public final LayoutHeaderBinding layHeader;

  @NonNull
  public final RecyclerView rvSlots;

  @NonNull
  public final MaterialTextView tvSlots;

  @NonNull
  public final MaterialTextView tvStates;

  private FragmentScheduleBinding(@NonNull LinearLayout rootView, @NonNull CalendarView cvLayout,
      @NonNull LayoutHeaderBinding layHeader, @NonNull RecyclerView rvSlots,
      @NonNull MaterialTextView tvSlots, @NonNull MaterialTextView tvStates) {
    this.rootView = rootView;
    this.cvLayout = cvLayout;
    this.layHeader = layHeader;
    this.rvSlots = rvSlots;
    this.tvSlots = tvSlots;
    this.tvStates = tvStates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // step below, so the inflater returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    // attachToParent must only be true with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view; later views are not checked.
    int id;
    missingId: {
      id = R.id.cvLayout;
      CalendarView cvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvLayout == null) {
        break missingId;
      }

      id = R.id.layHeader;
      View layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }
      // A header that lacks its title throws from LayoutHeaderBinding.bind, and that message names
      // the title's id, not layHeader.
      LayoutHeaderBinding binding_layHeader = LayoutHeaderBinding.bind(layHeader);

      id = R.id.rvSlots;
      RecyclerView rvSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvSlots == null) {
        break missingId;
      }

      id = R.id.tvSlots;
      MaterialTextView tvSlots = ViewBindings.findChildViewById(rootView, id);
      if (tvSlots == null) {
        break missingId;
      }

      id = R.id.tvStates;
      MaterialTextView tvStates = ViewBindings.findChildViewById(rootView, id);
      if (tvStates == null) {
        break missingId;
      }

      return new FragmentScheduleBinding((LinearLayout) rootView, cvLayout, binding_layHeader,
          rvSlots, tvSlots, tvStates);
    }
    // For example, with no rvSlots in the layout, the message reads Missing required view with ID:
    // com.app.ofmstudio:id/rvSlots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
