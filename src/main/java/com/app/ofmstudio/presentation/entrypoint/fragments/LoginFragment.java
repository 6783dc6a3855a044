/*
 * Shows the sign-in screen, either after a two-stage intro animation or at once when
 * Utility.showOrNone is set, then checks the typed email and password and signs in through the
 * Firebase Auth instance from OFMStudioApp. The view binding made in onCreateView is the shared
 * state that every other method reads, so none of them may run before the view exists. An email
 * equal to Constants.EMAIL_VALUE takes a teacher path with no verification check, while any other
 * valid email must be verified before the session flags are stored in OfmPreferences and
 * DashboardActivity is opened. The stored "isSession" flag is read only when the intro animation
 * ends, where it sends a returning user straight to the dashboard.
 */
package com.app.ofmstudio.presentation.entrypoint.fragments;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.app.ofmstudio.OFMStudioApp;
import com.app.ofmstudio.R;
import com.app.ofmstudio.databinding.LoginFragmentBinding;
import com.app.ofmstudio.presentation.dashboard.activities.DashboardActivity;
import com.app.ofmstudio.presentation.preferences.OfmPreferences;
import com.app.ofmstudio.utils.Constants;
import com.app.ofmstudio.utils.Utility;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.auth.FirebaseUser;

/**
 * Implements both listener interfaces so one instance serves every click and both fields' text
 * changes: onClick tells sources apart by view id, and afterTextChanged by which field's text
 * changed.
 */
public class LoginFragment extends Fragment implements View.OnClickListener, TextWatcher {

    /**
     * Set in onCreateView and used by every other method, so they must only run while the
     * fragment's view exists.
     */
    private LoginFragmentBinding loginFragmentBinding;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        loginFragmentBinding = LoginFragmentBinding.inflate(inflater, container, false);
        return loginFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are wired before the animated or immediate layout is chosen, so the fields
        // respond either way.
        initialize();
    }

    private void initialize() {
        listeners();
        // With the flag set, the intro is skipped: leftover field errors are cleared and the final
        // layout is shown directly, with the intro circle and its brand text hidden. Otherwise
        // startAnim reaches the same layout at its end.
        if (Utility.showOrNone) {
            loginFragmentBinding.layAthScreens.tlEmail.setErrorEnabled(false);
            loginFragmentBinding.layAthScreens.tlPassword.setErrorEnabled(false);
            loginFragmentBinding.tvBrand.setVisibility(View.VISIBLE);
            loginFragmentBinding.tvHeadline.setVisibility(View.VISIBLE);
            loginFragmentBinding.tvBrandInCircle.setVisibility(View.GONE);
            loginFragmentBinding.ivCircleBg.setVisibility(View.GONE);
            loginFragmentBinding.layContent.setVisibility(View.VISIBLE);
        } else {
            startAnim();
        }
    }

    private void listeners() {
        loginFragmentBinding.layAthScreens.etEmail.addTextChangedListener(this);
        loginFragmentBinding.layAthScreens.etPassword.addTextChangedListener(this);
        loginFragmentBinding.layAthScreens.tvNewHere.setOnClickListener(this);
        loginFragmentBinding.layAthScreens.tvForgetPass.setOnClickListener(this);
        loginFragmentBinding.layAthScreens.btLogin.setOnClickListener(this);
    }

    private boolean checkIfSession() {
        // A missing key reads as false, so a first launch counts as having no session.
        return OfmPreferences.getBoolean(getActivity(), "isSession");
    }

    @Override
    public void onClick(View v) {
        // Only these three views are registered in listeners; any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.tvNewHere:
                Navigation.findNavController(v).navigate(R.id.action_login_to_join_opt);
                break;
            case R.id.tvForgetPass:
                Navigation.findNavController(v).navigate(R.id.action_login_to_forget);
                break;
            case R.id.btLogin:
                validateAndLogin();
                break;
        }
    }

    private void validateAndLogin() {
        String email = loginFragmentBinding.layAthScreens.etEmail
                .getEditableText().toString().trim();
        String password = loginFragmentBinding.layAthScreens.etPassword
                .getEditableText().toString().trim();
        // The teacher address is compared case-insensitively and skips the isValidEmail check, but
        // it still needs a non-empty password.
        if (email.equalsIgnoreCase(Constants.EMAIL_VALUE) && !password.isEmpty()) {
            Utility.hideSoftKeyboard(getActivity(), loginFragmentBinding.getRoot());
            Utility.showProgressDialog(getActivity(), "Authenticating Teacher...");
            // On success both "isSession" and "isTeacher" are stored as true with no
            // email-verification check. A failure shows a generic snackbar, and the complete
            // listener dismisses the progress dialog after either outcome.
            OFMStudioApp.getFbAuthInstance().signInWithEmailAndPassword(email, password).addOnSuccessListener(authResult -> {
                Log.e("authResult", authResult.getUser().getUid());
                OfmPreferences.putBoolean(getActivity(), "isSession", true);
                OfmPreferences.putBoolean(getActivity(), "isTeacher", true);
                redirectToDashBoard();
            }).addOnFailureListener(e -> Utility.showSnackBar(loginFragmentBinding.getRoot(), "Some error occurred, Please try again later!"))
                    .addOnCompleteListener(task -> Utility.dismissProgressDialog());
        } else {
            // Other addresses reach Firebase only when the format is valid and the password is
            // non-empty; otherwise only field errors are shown and no network call is made.
            if (Utility.isValidEmail(email) && !password.isEmpty()) {
                processFirebase(email, password);
            } else {
                // Both fields empty sets both errors. Otherwise the email error takes priority,
                // and the password error appears only once the email is valid; for example "abc"
                // with an empty password shows only "Invalid Email".
                if (email.isEmpty() && password.isEmpty()) {
                    loginFragmentBinding.layAthScreens.tlEmail.setError("Email is required");
                    loginFragmentBinding.layAthScreens.tlPassword.setError("Password is required");
                } else {
                    if (!Utility.isValidEmail(email)) {
                        loginFragmentBinding.layAthScreens.tlEmail.setError("Invalid Email");
                    } else if (password.isEmpty()) {
                        loginFragmentBinding.layAthScreens.tlPassword.setError("Password is required");
                    }
                }
            }
        }
    }

    /**
     * Student path: the same sign-in call, but access also depends on the account's verified-email
     * state.
     */
    private void processFirebase(String email, String password) {
        Utility.hideSoftKeyboard(getActivity(), loginFragmentBinding.getRoot());
        Utility.showProgressDialog(getActivity(), "Logging In...");
        OFMStudioApp.getFbAuthInstance().signInWithEmailAndPassword(email, password).addOnSuccessListener(authResult -> {
            // The user is read back from the auth instance after success rather than from
            // authResult.
            FirebaseUser user = OFMStudioApp.getFbAuthInstance().getCurrentUser();
            Log.e("user", user.getEmail());
            // An unverified account gets a new verification link on each such attempt, no
            // preference flags are written, and the user stays on this screen.
            if (user.isEmailVerified()) {
                OfmPreferences.putBoolean(getActivity(), "isSession", true);
                OfmPreferences.putBoolean(getActivity(), "isTeacher", false);
                redirectToDashBoard();
            } else {
                user.sendEmailVerification();
                Utility.showSnackBar(loginFragmentBinding.getRoot(), "Oops, You haven't verified your email yet.\nVerification link sent successfully on " + user.getEmail() + ". Please verify your email.");
            }
        }).addOnFailureListener(error -> Utility.showSnackBar(loginFragmentBinding.getRoot(), error.getMessage())).addOnCompleteListener(task -> {
            // Runs after either the success or the failure listener, so the dialog closes whatever
            // the outcome.
            Utility.dismissProgressDialog();
        });
    }

    private void redirectToDashBoard() {
        // Reached from both sign-in paths and from furtherAnimate when a session flag is already
        // stored.
        startActivity(new Intent(getActivity(), DashboardActivity.class));
    }

    /**
     * The before and on variants are required by TextWatcher and left empty; all validation
     * happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String value = editable.toString();
        // Tells the fields apart by comparing the changed Editable's hash with the email field's
        // current Editable; any other edit is treated as the password field, since only these two
        // fields carry this watcher.
        if (editable.hashCode() == loginFragmentBinding.layAthScreens.etEmail.getEditableText()
                .hashCode()) {
            Log.e("input", value);
            // Errors update as the user types: a valid email clears and disables the error, while
            // an invalid one sets "Invalid Email", which shows the error again.
            if (Utility.isValidEmail(value)) {
                loginFragmentBinding.layAthScreens.tlEmail.setErrorEnabled(false);
            } else {
                loginFragmentBinding.layAthScreens.tlEmail.setError("Invalid Email");
            }
        } else {
            // Deleting the last password character brings back the "Password is required" error.
            if (!value.isEmpty()) {
                loginFragmentBinding.layAthScreens.tlPassword.setErrorEnabled(false);
            } else {
                loginFragmentBinding.layAthScreens.tlPassword.setError("Password is required");
            }
        }
    }

    /**
     * Runs two chained animations: ZoomIn on the circle background for 1600 ms, then StandUp on
     * the brand text for 1000 ms, so about 2.6 s pass before furtherAnimate shows the form.
     */
    private void startAnim() {
        YoYo.with(Techniques.ZoomIn)
                .duration(1600)
                .repeat(0)
                .pivot(-1.0F, -1.0F)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The brand text is made visible only now, so it does not appear during
                        // the zoom.
                        loginFragmentBinding.tvBrandInCircle.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.StandUp)
                                .duration(1000)
                                .repeat(0)
                                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                                .interpolate(new AccelerateDecelerateInterpolator())
                                .withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // The next stage starts only after the second animation
                                        // has fully ended.
                                        furtherAnimate();
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                })
                                .playOn(loginFragmentBinding.tvBrandInCircle);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(loginFragmentBinding.ivCircleBg);
    }

    /**
     * With a stored session it goes straight to the dashboard. Otherwise it fades out the intro
     * pieces over 200 ms and slides in the form over 400 ms and the headline and brand over 300 ms
     * each, all started together.
     */
    private void furtherAnimate() {
        if (checkIfSession()) {
            redirectToDashBoard();
        } else {
            YoYo.with(Techniques.FadeOutDown)
                    .duration(200)
                    .repeat(0)
                    .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .playOn(loginFragmentBinding.tvBrandInCircle);

            YoYo.with(Techniques.FadeOutDown)
                    .duration(200)
                    .repeat(0)
                    .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .playOn(loginFragmentBinding.ivCircleBg);

            // Made visible before its SlideInRight starts, so the slide-in is seen rather than
            // played on a hidden view.
            loginFragmentBinding.layContent.setVisibility(View.VISIBLE);

            YoYo.with(Techniques.SlideInRight)
                    .duration(400)
                    .repeat(0)
                    .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .playOn(loginFragmentBinding.layContent);

            // Same ordering as the content layout: visible first, then animated in.
            loginFragmentBinding.tvBrand.setVisibility(View.VISIBLE);
            loginFragmentBinding.tvHeadline.setVisibility(View.VISIBLE);

            YoYo.with(Techniques.SlideInRight)
                    .duration(300)
                    .repeat(0)
                    .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .playOn(loginFragmentBinding.tvHeadline);

            YoYo.with(Techniques.SlideInRight)
                    .duration(300)
                    .repeat(0)
                    .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .playOn(loginFragmentBinding.tvBrand);
        }
    }
}
