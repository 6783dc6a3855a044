package com.app.ofmstudio;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the app as the Android host does, for the README's start command: Robolectric creates
 * the manifest's Application, AppDriver.startApp launches the launcher activity and idles the
 * main looper past the splash animation, and this prints the texts that the screen then shows.
 * It tests nothing and is left out of the default test run (its name ends in no "Test").
 */
public class LaunchApp extends AppDriver {

    @Test
    public void start() {
        Activity activity = startApp();
        System.out.println("Started " + activity.getClass().getSimpleName() + "; the screen shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown() || view.getAlpha() == 0f) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  [" + view.getClass().getSimpleName() + "] " + text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
