/*
 * Binds the contact screen layout: a RelativeLayout behind the brand text, three
 * LinearLayoutCompat rows and eight MaterialTextViews. inflate builds the view tree from the
 * contact_us_fragment layout and hands it to bind. bind looks up each of the eleven child views in
 * a fixed order. It either returns a fully populated binding or throws, naming the first view it
 * could not find. Every field is final and set once in the private constructor.
 */
package com.app.ofmstudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ofmstudio.R;
import com.google.android.material.textview.MaterialTextView;

public final class ContactUsFragmentBinding implements ViewBinding {
    public final RelativeLayout ivCircleBg;
    public final LinearLayoutCompat layAddress;
    public final LinearLayoutCompat layCaller;
    public final LinearLayoutCompat layEmail;
    /**
     * The root is kept private and exposed only through getRoot, which returns it typed as a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final MaterialTextView tvAddress;
    public final MaterialTextView tvBrandInCircle;
    public final MaterialTextView tvCall;
    public final MaterialTextView tvEmail;
    public final MaterialTextView tvEmailValue;
    public final MaterialTextView tvLocation;
    public final MaterialTextView tvPhoneNumber;

    private ContactUsFragmentBinding(ConstraintLayout rootView, RelativeLayout ivCircleBg, LinearLayoutCompat layAddress, LinearLayoutCompat layCaller, LinearLayoutCompat layEmail, MaterialTextView tvAddress, MaterialTextView tvBrandInCircle, MaterialTextView tvCall, MaterialTextView tvEmail, MaterialTextView tvEmailValue, MaterialTextView tvLocation, MaterialTextView tvPhoneNumber) {
        this.rootView = rootView;
        this.ivCircleBg = ivCircleBg;
        this.layAddress = layAddress;
        this.layCaller = layCaller;
        this.layEmail = layEmail;
        this.tvAddress = tvAddress;
        this.tvBrandInCircle = tvBrandInCircle;
        this.tvCall = tvCall;
        this.tvEmail = tvEmail;
        this.tvEmailValue = tvEmailValue;
        this.tvLocation = tvLocation;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form for inflating without a parent: nothing is attached and no parent layout
     * parameters apply.
     */
    public static ContactUsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactUsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when a parent is given. The parent still supplies
        // layout parameters, and the optional addView below does the attaching, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.contact_us_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContactUsFragmentBinding bind(View rootView) {
        // id is reassigned before every lookup so it always names the view currently being
        // searched. The nested checks stop at the first null, leaving that id for the error below.
        int id = R.id.ivCircleBg;
        // The typed locals trust the layout: a view with the right id but another type throws
        // ClassCastException instead of the missing-view error.
        RelativeLayout ivCircleBg = ViewBindings.findChildViewById(rootView, R.id.ivCircleBg);
        if (ivCircleBg != null) {
            id = R.id.layAddress;
            LinearLayoutCompat layAddress = ViewBindings.findChildViewById(rootView, R.id.layAddress);
            if (layAddress != null) {
                id = R.id.layCaller;
                LinearLayoutCompat layCaller = ViewBindings.findChildViewById(rootView, R.id.layCaller);
                if (layCaller != null) {
                    id = R.id.layEmail;
                    LinearLayoutCompat layEmail = ViewBindings.findChildViewById(rootView, R.id.layEmail);
                    if (layEmail != null) {
                        id = R.id.tvAddress;
                        MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, R.id.tvAddress);
                        if (tvAddress != null) {
                            id = R.id.tvBrandInCircle;
                            MaterialTextView tvBrandInCircle = ViewBindings.findChildViewById(rootView, R.id.tvBrandInCircle);
                            if (tvBrandInCircle != null) {
                                id = R.id.tvCall;
                                MaterialTextView tvCall = ViewBindings.findChildViewById(rootView, R.id.tvCall);
                                if (tvCall != null) {
                                    // Example: if the first seven views are present but tvEmail is
                                    // absent, id is set to tvEmail here and the check below fails.
                                    // Control then drops through the remaining closing braces to
                                    // the throw, without looking up tvEmailValue, tvLocation or
                                    // tvPhoneNumber.
                                    id = R.id.tvEmail;
                                    MaterialTextView tvEmail = ViewBindings.findChildViewById(rootView, R.id.tvEmail);
                                    if (tvEmail != null) {
                                        id = R.id.tvEmailValue;
                                        MaterialTextView tvEmailValue = ViewBindings.findChildViewById(rootView, R.id.tvEmailValue);
                                        if (tvEmailValue != null) {
                                            id = R.id.tvLocation;
                                            MaterialTextView tvLocation = ViewBindings.findChildViewById(rootView, R.id.tvLocation);
                                            if (tvLocation != null) {
                                                id = R.id.tvPhoneNumber;
                                                MaterialTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.tvPhoneNumber);
                                                if (tvPhoneNumber != null) {
                                                    // Reached only after all eleven views are found. The
                                                    // root is cast to ConstraintLayout only at this
                                                    // point, so a root of another type fails with
                                                    // ClassCastException rather than the missing-view
                                                    // error.
                                                    return new ContactUsFragmentBinding((ConstraintLayout) rootView, ivCircleBg, layAddress, layCaller, layEmail, tvAddress, tvBrandInCircle, tvCall, tvEmail, tvEmailValue, tvLocation, tvPhoneNumber);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the id, which the exception
        // message appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
