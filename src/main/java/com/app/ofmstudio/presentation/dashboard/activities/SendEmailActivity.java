/*
 * Lets the user write a subject and message and hands them to an email app the user picks. A click
 * on btSend validates both fields. Only when both are non-empty is an ACTION_SEND intent built,
 * with recipients taken from Constants.EMAIL_VALUE.
 */
package com.app.ofmstudio.presentation.dashboard.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.ofmstudio.databinding.SendEmailActivityBinding;
import com.app.ofmstudio.utils.Constants;

public class SendEmailActivity extends AppCompatActivity {

    private SendEmailActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SendEmailActivity's view is inflated
        binding = SendEmailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
    }

    private void initialize() {
        binding.btSend.setOnClickListener(view -> {
            validateAndSend();
        });

    }

    private void validateAndSend() {
        // Splits a comma-separated list, so a value with two addresses joined by a comma yields a
        // two-element array.
        String[] to = Constants.EMAIL_VALUE.split(",");
        String subject = binding.etSubject.getEditableText().toString();
        String message = binding.etMessage.getEditableText().toString();
        if (!subject.isEmpty() && !message.isEmpty()) {
            sendMessage(to, subject, message);
        } else {
            // Only one error is shown per click: with both fields empty, only the subject gets its
            // error.
            if (subject.isEmpty()) {
                binding.etSubject.setError("Subject is required.");
            } else if (message.isEmpty()) {
                binding.etMessage.setError("Message is required.");
            }
        }

    }

    private void sendMessage(String[] to, String subject, String message) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, to);
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, message);
        // message/rfc822 limits the chooser to apps that handle email.
        email.setType("message/rfc822");
        startActivity(Intent.createChooser(email, "Choose an email client"));
    }
}
