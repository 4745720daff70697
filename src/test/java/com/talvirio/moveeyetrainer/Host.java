/*
 * Shared test helpers. setUp fixes media info and pauses the frame clock; pass and step move the
 * main looper's clock forward; the rest read back, through Robolectric shadows, what a screen
 * shows, plays or starts. Frames come only as time passes, so an animation advances in every 10 ms
 * slice of step, while pass moves in one jump and gives it a single frame.
 */
package com.talvirio.moveeyetrainer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** The host's part of a run, and what the tests read of it. */
final class Host {

    /**
     * Media info that a device reads from the sound files, and frames drawn only as time passes,
     * as a screen's vsync does: the endless wobble never lets an auto-advancing frame clock idle.
     * Each sound lasts an hour, since the host's looping player doubles its events on every loop.
     */
    static void setUp() {
        // Every source reports a duration of 3,600,000 ms (one hour) and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        ShadowChoreographer.setPaused(true);
    }

    /** Lets time pass at once: timers run, animations get one frame. */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets time pass in steps of 10 ms, so that animations get their frames on the way. */
    static void step(long millis) {
        // The step count is rounded up to whole 10 ms steps, so step(25) idles three times and
        // moves the clock by 30 ms.
        for (long passed = 0; passed < millis; passed += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    static int raw(Activity activity, String name) {
        // Returns 0 when the package has no raw resource of that name.
        return activity.getResources().getIdentifier(name, "raw", activity.getPackageName());
    }

    static int shownResource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static Intent next(Activity activity) {
        // Removes the intent it returns from Robolectric's queue of started activities, so a
        // second call gives the next start or null; MainActivityTest relies on this.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Smallest and largest rotation seen over a second, once the first turns are done. */
    static float[] swing(View view) {
        // The first 500 ms let the wobble get going before sampling starts.
        step(500);
        float[] range = {Float.MAX_VALUE, -Float.MAX_VALUE};
        // 50 samples taken 20 ms apart cover one second.
        for (int i = 0; i < 50; i++) {
            step(20);
            range[0] = Math.min(range[0], view.getRotation());
            range[1] = Math.max(range[1], view.getRotation());
        }
        return range;
    }
}
