/*
 * Shows the signed-in user's profile and offers logout. A teacher, marked by the isTeacher
 * preference, gets fixed values and no database read. Any other signed-in Firebase user has their
 * record under the user table read by uid through a persistent listener that fills the name, email
 * and age views. userRef and userListener keep that listener so a new read or onDestroyView can
 * detach it before the binding goes away, and countRetry bounds the re-reads after a failed fill.
 */
package com.app.ofmstudio.presentation.dashboard.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.ofmstudio.OFMStudioApp;
import com.app.ofmstudio.databinding.ProfileFragmentBinding;
import com.app.ofmstudio.models.User;
import com.app.ofmstudio.presentation.entrypoint.EntryHostActivity;
import com.app.ofmstudio.presentation.preferences.OfmPreferences;
import com.app.ofmstudio.utils.Constants;
import com.app.ofmstudio.utils.Utility;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class ProfileFragment extends Fragment {

    private ProfileFragmentBinding profileFragmentBinding;
    /**
     * Counts re-reads after setUserInfo throws; it is never reset, so the limit of three retries
     * spans the lifetime of the fragment instance.
     */
    int countRetry = 0;
    /**
     * The reference and listener of the current user read are set together, so removeUserListener
     * can detach the pair.
     */
    private DatabaseReference userRef;
    private ValueEventListener userListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        profileFragmentBinding= ProfileFragmentBinding.inflate(inflater,container,false);

        return profileFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
    }

    private void initialize() {
        profileFragmentBinding.btLogout.setOnClickListener(v-> logout());
        //if teacher is logged-in
        if (OfmPreferences.getBoolean(getActivity(), "isTeacher")) {
            profileFragmentBinding.tvEmail.setText(Constants.EMAIL_VALUE);
            profileFragmentBinding.tvAgeProfession.setText("");
            profileFragmentBinding.tvName.setText("Teacher");
        } else {
            // When no Firebase user is signed in, the views keep their layout text and no read
            // starts.
            FirebaseUser user = OFMStudioApp.getFbAuthInstance().getCurrentUser();

            if (user != null) {
                fetchUserData(user);
            }
        }
    }

    private void fetchUserData(FirebaseUser user) {
        String uid = user.getUid();
        readFromFirebase(uid);
    }

    private void readFromFirebase(String userId) {
        Utility.showProgressDialog(getActivity(),"Fetching profile info..");
        FirebaseDatabase db = OFMStudioApp.getFbDBInstance();
        DatabaseReference ref = db.getReference(Constants.USER_TABLE).child(userId);
        // Detaches any earlier listener first, so a retry from setUserInfo replaces the read
        // rather than adding a second callback.
        removeUserListener();
        userRef = ref;
        userListener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Utility.dismissProgressDialog();
                // getValue returns null when no data exists at this uid, and setUserInfo then does
                // nothing.
                User user = snapshot.getValue(User.class);
                setUserInfo(user);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Utility.dismissProgressDialog();
                Utility.showSnackBar(profileFragmentBinding.getRoot(),error.getMessage());
            }
        });
    }

    private void setUserInfo(User user) {
        if (user != null) {
            try {
                // An empty field leaves that view's existing text in place; a null field throws on
                // isEmpty and lands in the catch below.
                if (!user.getEmail().isEmpty()) {
                    profileFragmentBinding.tvEmail.setText(user.getEmail());
                }
                if (!user.getFullName().isEmpty()) {
                    profileFragmentBinding.tvName.setText(user.getFullName());
                }
                if (!user.getAge().isEmpty()) {
                    profileFragmentBinding.tvAgeProfession.setText("Age: " + user.getAge());
                }

            } catch (Exception e) {
                // Re-reads while countRetry is 1 to 3, so three retries follow the first read; the
                // fourth failure shows the message instead.
                countRetry++;
                if (countRetry <= 3) {
                    FirebaseUser user1 = OFMStudioApp.getFbAuthInstance().getCurrentUser();
                    readFromFirebase(user1.getUid());
                } else {

                  if(profileFragmentBinding.getRoot()!=null)
                   Utility.showSnackBar(profileFragmentBinding.getRoot(),"There is some problem in fetching profile information. Try reopening app again!");

                }
            }

        }

    }
    private void logout() {
        // The session flag is cleared for both roles; only a non-teacher also signs out of
        // Firebase.
        OfmPreferences.putBoolean(getActivity(), "isSession", false);
        if (OfmPreferences.getBoolean(getActivity(), "isTeacher")) {
            killInstance();
        } else {
            if(OFMStudioApp.getFbAuthInstance()!=null)
            OFMStudioApp.getFbAuthInstance().signOut();
            killInstance();
        }
    }

    private void killInstance(){
        // Opens the entry screen and finishes the hosting activity, so it is removed from the back
        // stack.
        Intent intent = new Intent(getActivity(), EntryHostActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    private void removeUserListener() {
        if (userRef != null)
            userRef.removeEventListener(userListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before the binding is nulled, since a later onDataChange would
        // otherwise write to a null binding.
        removeUserListener();
        profileFragmentBinding=null;
    }
}
