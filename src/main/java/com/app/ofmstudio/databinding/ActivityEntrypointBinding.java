/*
 * Wraps the entry-point layout, whose only bound view is its root ConstraintLayout; inflate
 * produces the view and bind checks and casts it.
 */
package com.app.ofmstudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.ofmstudio.R;

public final class ActivityEntrypointBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityEntrypointBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEntrypointBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEntrypointBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the parent only shapes layout parameters here; it is added
        // separately below.
        View root = inflater.inflate(R.layout.activity_entrypoint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEntrypointBinding bind(View rootView) {
        // A null root is rejected with an exception naming the argument, while a non-null view
        // that is not a ConstraintLayout fails instead in the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityEntrypointBinding((ConstraintLayout) rootView);
    }
}
