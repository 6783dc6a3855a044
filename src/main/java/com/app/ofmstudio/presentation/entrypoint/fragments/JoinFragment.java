/*
 * Registers a new account with Firebase Authentication from the name, age, email and password
 * fields, then stores a profile record and returns to the previous screen. Pressing the join
 * button validates the trimmed fields. If they pass, the account is created, a verification email
 * is sent, and a User holding name, age text and email is written under the new user's uid in the
 * user table. The progress dialog covers only the account creation; the verification email and the
 * database write run after it independently, each reporting by snackbar.
 */
package com.app.ofmstudio.presentation.entrypoint.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.app.ofmstudio.OFMStudioApp;
import com.app.ofmstudio.R;
import com.app.ofmstudio.databinding.JoinFragmentBinding;
import com.app.ofmstudio.models.User;
import com.app.ofmstudio.utils.Constants;
import com.app.ofmstudio.utils.Utility;
import com.google.firebase.auth.FirebaseUser;

public class JoinFragment extends Fragment implements View.OnClickListener {

    private JoinFragmentBinding joinFragmentBinding;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        joinFragmentBinding = JoinFragmentBinding.inflate(inflater, container, false);
        return joinFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utility.showOrNone = true;
        initialize();
    }

    private void initialize() {
        joinFragmentBinding.btJoin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the join button is registered with this listener, so other ids fall through and are
        // ignored.
        switch (v.getId()) {
            case R.id.btJoin:
                validateFieldsAndCreateUser();
                break;
        }
    }

    private void validateFieldsAndCreateUser() {
        String email = joinFragmentBinding.etEmail.getEditableText().toString().trim();
        String ageStr = joinFragmentBinding.etAge.getEditableText().toString().trim();
        String name = joinFragmentBinding.etFName.getEditableText().toString().trim();
        String password = joinFragmentBinding.etPassword.getEditableText().toString().trim();

        // All checks must pass to register; otherwise the chain below shows the error for the
        // first failing field, in the order name, age, age range, email, password. The age is
        // parsed only after it is known to be non-empty, as && stops at the first false.
        if (Utility.isValidEmail(email) && !password.isEmpty() && !name.isEmpty() && !ageStr.isEmpty() && isAgeValid(Integer.parseInt(ageStr))) {
            registerUser(email, password, name, ageStr);
        } else if (name.isEmpty()) {
            joinFragmentBinding.tlFName.setError("Name is required");
        } else if (ageStr.isEmpty()) {
            joinFragmentBinding.tlAge.setError("Age is required");
        } else if (!isAgeValid(Integer.parseInt(ageStr))) {
            joinFragmentBinding.tlAge.setError("Age should be greater than 8 years and maximum of 120 years");
        } else if (!Utility.isValidEmail(email)) {
            joinFragmentBinding.tlEmail.setError("Invalid email");
        } else if (password.isEmpty()) {
            joinFragmentBinding.tlPassword.setError("Password is required");
        }
    }

    private void registerUser(String email, String password, String name, String ageStr) {
        Utility.hideSoftKeyboard(getActivity(), joinFragmentBinding.getRoot());
        Utility.showProgressDialog(getActivity(), "Creating account...");
        // Success or failure reports the outcome, and completion dismisses the dialog whether the
        // request succeeded or failed.
        OFMStudioApp.getFbAuthInstance().createUserWithEmailAndPassword(email, password).addOnSuccessListener(authResult -> {
                    Log.e("success", authResult.getUser().getEmail());
                    sendVerificationLink(authResult.getUser());
                    // Runs right after the verification request starts, without waiting for it;
                    // the uid of the newly created account keys the record.
                    insertUserToDB(email, name, ageStr, authResult.getUser().getUid());
                }
        ).addOnFailureListener(e -> Utility.showSnackBar(joinFragmentBinding.getRoot(), e.getMessage())).addOnCompleteListener(task -> Utility.dismissProgressDialog());
    }

    private void sendVerificationLink(FirebaseUser user) {
        user.sendEmailVerification().addOnSuccessListener(unused -> {
            Utility.showSnackBar(joinFragmentBinding.getRoot(), "You are registered successfully. Please verify your email " + user.getEmail() + " .");
        });
    }

    private void insertUserToDB(String email, String name, String ageStr, String uid) {
        // Age is stored as the text entered, e.g. "25", not as a parsed number.
        User user = new User(name, ageStr, email);
        OFMStudioApp.getFbDBInstance().getReference(Constants.USER_TABLE).child(uid).setValue(user).addOnSuccessListener(unused -> {
            Log.e("successInsert", "true");
            // The screen is popped only after the database write succeeds, 1000 ms later so the
            // snackbar can be seen, unless it is left before.
            new Handler().postDelayed(this::goBack, 1000L);
        }).addOnFailureListener(e -> Utility.showSnackBar(joinFragmentBinding.getRoot(), e.getMessage())).addOnCompleteListener(task -> Log.e("taskCompleted", task.toString()));
    }

    private void goBack() {
        // Skips the pop when the view was destroyed during the 1000 ms delay.
        if (getView() == null) return;
        Navigation.findNavController(joinFragmentBinding.getRoot()).popBackStack();
    }

    private boolean isAgeValid(int age) {
        // Both bounds are inclusive: 8 and 120 pass, while 7 and 121 fail.
        return age >= 8 && age <= 120;
    }
}
