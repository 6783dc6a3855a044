/*
 * Asks Firebase Authentication to email a password reset link to the address typed in, and returns
 * to the previous screen once that succeeds. A click on the reset button trims and checks the
 * email. A valid one hides the keyboard, shows a progress dialog and sends the request, while an
 * invalid one marks the email field with an error. The result is shown in a snackbar, and the
 * dialog is dismissed on completion whether the request succeeded or failed.
 */
package com.app.ofmstudio.presentation.entrypoint.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.app.ofmstudio.OFMStudioApp;
import com.app.ofmstudio.databinding.ForgetPasswordFragmentBinding;
import com.app.ofmstudio.utils.Utility;

public class ForgetPasswordFragment extends Fragment {

    private ForgetPasswordFragmentBinding forgetPasswordFragmentBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        forgetPasswordFragmentBinding = ForgetPasswordFragmentBinding.inflate(inflater, container, false);
        return forgetPasswordFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utility.showOrNone = true;
        initialize();
    }

    private void initialize() {
        forgetPasswordFragmentBinding.btReset.setOnClickListener(v -> {
            // Trimmed so that spaces around the typed address neither fail the email check nor
            // reach the request.
            String email = forgetPasswordFragmentBinding.etEmail.getEditableText().toString().trim();
            if (Utility.isValidEmail(email)) {
                resetLink(email);
            } else {
                forgetPasswordFragmentBinding.tlEmail.setError("Invalid email.");
            }
        });
    }

    private void resetLink(String email) {
        Utility.hideSoftKeyboard(getActivity(), forgetPasswordFragmentBinding.getRoot());
        Utility.showProgressDialog(getActivity(), "Sending reset link...");
        OFMStudioApp.getFbAuthInstance().sendPasswordResetEmail(email).addOnSuccessListener(unused -> {
            Utility.showSnackBar(forgetPasswordFragmentBinding.getRoot(), "Reset password link sent to you email " + email + ". Please check you email.");
            // Waits 1000 ms so the snackbar can be seen before this screen is popped, unless it is
            // left before.
            new Handler().postDelayed(this::goBack, 1000L);
        }).addOnFailureListener(e -> Utility.showSnackBar(forgetPasswordFragmentBinding.getRoot(), e.getMessage()))
                .addOnCompleteListener(task -> Utility.dismissProgressDialog());
    }

    private void goBack() {
        // getView() is null once the view is destroyed, so a delayed call that arrives after that
        // does nothing instead of popping from a screen that is no longer shown.
        if (getView() == null) return;
        Navigation.findNavController(forgetPasswordFragmentBinding.getRoot()).popBackStack();
    }
}
