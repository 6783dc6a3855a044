/*
 * Shows the dashboard layout and ties navView to the nav host's controller so menu selections
 * switch destinations. Pressing back also calls finishAffinity, which closes this activity and the
 * ones below it in the task with the same affinity.
 */
package com.app.ofmstudio.presentation.dashboard.activities;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.app.ofmstudio.R;
import com.app.ofmstudio.databinding.ActivityDashboardBinding;
import com.app.ofmstudio.presentation.OFMStudioActivity;

public class DashboardActivity extends OFMStudioActivity {

    private ActivityDashboardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DashboardActivity's view is inflated
        binding = ActivityDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Needs setContentView first, because the nav host fragment is looked up by id in the
        // content view.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_dashboard);
        // Sets up the navigation view with the nav controller.
        NavigationUI.setupWithNavController(binding.navView, navController);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAffinity();
    }
}
