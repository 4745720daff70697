/*
 * Keeps at most one activity in a static field; goBack finishes it and clears the field, so a
 * second call does nothing.
 */
package com.talvirio.moveeyetrainer;

import android.app.Activity;

/**
 * Closes the choose screen that was shown last, so the list beneath shows again.
 */
public class BackNavigation {

    public static Activity screen;

    public static void goBack() {
        if (screen != null) {
            screen.finish();
            screen = null;
        }
    }
}
