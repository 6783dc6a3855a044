/*
 * Inflates or wraps the dashboard layout and holds typed references to its root ConstraintLayout
 * and its BottomNavigationView. Both inflate overloads end in bind, which is the only place the
 * views are looked up and checked.
 */
package com.app.ofmstudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ofmstudio.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityDashboardBinding implements ViewBinding {
    /**
     * Points at the same object as rootView, because bind passes the root for both arguments.
     */
    public final ConstraintLayout container;
    public final BottomNavigationView navView;
    private final ConstraintLayout rootView;

    private ActivityDashboardBinding(ConstraintLayout rootView, ConstraintLayout container, BottomNavigationView navView) {
        this.rootView = rootView;
        this.container = container;
        this.navView = navView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout parameters
        // for that parent, while attaching is left to attachToParent. When that flag is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDashboardBinding bind(View rootView) {
        // The root is cast directly, so a layout whose top view is not a ConstraintLayout fails
        // here with ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        BottomNavigationView navView = ViewBindings.findChildViewById(rootView, R.id.nav_view);
        if (navView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.nav_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityDashboardBinding((ConstraintLayout) rootView, constraintLayout, navView);
    }
}
