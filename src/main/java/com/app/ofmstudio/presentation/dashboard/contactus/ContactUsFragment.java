/*
 * Contact screen fragment that turns taps on three layout rows into actions: phone opens the
 * dialer with Constants.CONTACT_NUMBER, email opens SendEmailActivity, and address goes through
 * Utility.redirectToMap. The fragment is the click listener for all three rows. onClick maps the
 * view id to a CONTACT_TYPE, and redirectToAction runs the matching branch. The binding is valid
 * only between onCreateView and onDestroyView.
 */
package com.app.ofmstudio.presentation.dashboard.contactus;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.ofmstudio.R;
import com.app.ofmstudio.databinding.ContactUsFragmentBinding;
import com.app.ofmstudio.presentation.dashboard.activities.SendEmailActivity;
import com.app.ofmstudio.utils.Constants;
import com.app.ofmstudio.utils.Utility;

public class ContactUsFragment extends Fragment implements View.OnClickListener {
    private ContactUsFragmentBinding contactUsFragmentBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        contactUsFragmentBinding = ContactUsFragmentBinding.inflate(inflater, container, false);
        return contactUsFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
    }

    private void initialize() {
        contactUsFragmentBinding.layCaller.setOnClickListener(this);
        contactUsFragmentBinding.layAddress.setOnClickListener(this);
        contactUsFragmentBinding.layEmail.setOnClickListener(this);
    }

    private void redirectToAction(Constants.CONTACT_TYPE contactType) {
        // A CONTACT_TYPE without a case here does nothing.
        switch (contactType) {
            case EMAIL:
                // email action
                Intent intent = new Intent(getActivity(), SendEmailActivity.class);
                startActivity(intent);
                break;
            case PHONE:
                // phone action
                // The "tel:" prefix turns the number into a URI the dialer accepts.
                Utility.openDialer(getActivity(), "tel:" + Constants.CONTACT_NUMBER);
                break;
            case ADDRESS:
                // address action
                Utility.redirectToMap(getActivity());
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three rows are ignored.
        int id = view.getId();
        if (id == R.id.layCaller) {
            redirectToAction(Constants.CONTACT_TYPE.PHONE);
        } else if (id == R.id.layEmail) {
            redirectToAction(Constants.CONTACT_TYPE.EMAIL);
        } else if (id == R.id.layAddress) {
            redirectToAction(Constants.CONTACT_TYPE.ADDRESS);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment outlives its view, so clearing the binding lets the destroyed views be
        // released. Code using it after this point would hit null.
        contactUsFragmentBinding = null;
    }
}
