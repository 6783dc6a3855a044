/*
 * Inflates its layout through view binding and sets the root as its content, after the base
 * activity's onCreate has run; the binding is kept in a field.
 */
package com.app.ofmstudio.presentation.entrypoint;

import android.os.Bundle;

import com.app.ofmstudio.databinding.ActivityEntrypointBinding;
import com.app.ofmstudio.presentation.OFMStudioActivity;

public class EntryHostActivity extends OFMStudioActivity {

    private ActivityEntrypointBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEntrypointBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
