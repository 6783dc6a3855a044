/*
 * Base activity that only forwards onCreate to AppCompatActivity; DashboardActivity extends it.
 */
package com.app.ofmstudio.presentation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class OFMStudioActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
