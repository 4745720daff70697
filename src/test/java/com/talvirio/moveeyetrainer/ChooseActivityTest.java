/*
 * Drives ChooseActivity through Robolectric's ActivityController to check what the choose screen
 * shows and plays, how its sound follows the lifecycle, what its buttons do and what it passes on
 * to the game. Each test starts the screen through choose(), which MainActivityTest also calls.
 * Host.setUp runs first, so sound files report a long duration and the wobble advances only as the
 * tests step time.
 */
package com.talvirio.moveeyetrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ChooseActivityTest {

    @Before
    public void setUp() {
        Host.setUp();
    }

    /**
     * Builds the launching intent with the two extras the screen reads, and setup() takes the
     * screen through create, start and resume until it is visible.
     */
    static ActivityController<ChooseActivity> choose(int image) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseActivity.class)
                .putExtra("img", image).putExtra("back", R.drawable.backbrick);
        return Robolectric.buildActivity(ChooseActivity.class, intent).setup();
    }

    @Test
    public void showsTheAnimalWobblingWithItsLoopingSoundThatPausesAndResumes() {
        ActivityController<ChooseActivity> controller = choose(R.drawable.cat);
        ChooseActivity activity = controller.get();

        assertEquals(R.drawable.cat, Host.shownResource(activity.imageView));
        assertTrue(activity.mediaPlayer.isPlaying());
        assertTrue(activity.mediaPlayer.isLooping());
        // The choose screen's wobble should swing the image between about -8 and 8 degrees; the
        // 0.5 tolerance absorbs sampling every 20 ms.
        float[] swing = Host.swing(activity.imageView);
        assertEquals(-8f, swing[0], 0.5f);
        assertEquals(8f, swing[1], 0.5f);

        // Pausing alone stops the sound, and a restart (stop, then start) brings it back.
        controller.pause();
        assertFalse(activity.mediaPlayer.isPlaying());
        controller.stop().start();
        assertTrue(activity.mediaPlayer.isPlaying());
        // After destroy the player must be released (END state) and the wobble stopped, so the
        // smallest and largest rotation sampled come out equal.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer).getState());
        float[] still = Host.swing(activity.imageView);
        assertEquals(still[0], still[1], 0f);
    }

    @Test
    public void soundResumesOnReturnFromTheGame() {
        ActivityController<ChooseActivity> controller = choose(R.drawable.cat);
        ChooseActivity activity = controller.get();
        // As on a device, a call that the player's state does not allow puts it in its error state.
        shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);

        // The start click opens the game. The pause and stop that follow stand for leaving to the
        // game, and start stands for coming back.
        activity.startButton.performClick();
        controller.pause().stop();
        assertFalse(activity.mediaPlayer.isPlaying());
        controller.start();
        // Resuming after the game must not call anything the player's current state forbids, or
        // EMULATE would leave it in its error state and isPlaying false.
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void soundButtonStopsAndRestartsTheSound() {
        ChooseActivity activity = choose(R.drawable.bee).get();
        // Held so the stop can be checked on this player even if the second click gives the screen
        // a new one.
        MediaPlayer first = activity.mediaPlayer;

        activity.soundButton.performClick();
        // Off shows as alpha 0.4, on as 1.
        assertEquals(0.4f, activity.soundButton.getAlpha(), 0f);
        assertFalse(first.isPlaying());

        activity.soundButton.performClick();
        assertEquals(1f, activity.soundButton.getAlpha(), 0f);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertTrue(activity.mediaPlayer.isLooping());
        // The bee's restarted sound must still be its own raw resource, toy3.
        assertEquals(Host.raw(activity, "toy3"), shadowOf(activity.mediaPlayer).getSourceResId());
    }

    @Test
    public void vibrationButtonTogglesItsAlpha() {
        ChooseActivity activity = choose(R.drawable.bee).get();

        activity.vibroButton.performClick();
        assertEquals(0.4f, activity.vibroButton.getAlpha(), 0f);
        activity.vibroButton.performClick();
        assertEquals(1f, activity.vibroButton.getAlpha(), 0f);
    }

    @Test
    public void startButtonOpensTheGameWithEveryChoice() {
        ChooseActivity activity = choose(R.drawable.juk).get();
        activity.soundButton.performClick();
        // Both progress values should reach the game unchanged as time and speed; MainActivityTest
        // treats time 0 as the ten-second limit.
        activity.timeSeekBar.setProgress(0);
        activity.speedSeekBar.setProgress(5);

        activity.startButton.performClick();

        Intent next = Host.next(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Sound was switched off above; vibration was never touched, so it must arrive as its
        // default, on.
        assertFalse(next.getBooleanExtra("sound", true));
        assertTrue(next.getBooleanExtra("vibro", false));
        assertEquals(R.drawable.juk, next.getIntExtra("img", 0));
        assertEquals(0, next.getIntExtra("time", -1));
        assertEquals(5, next.getIntExtra("speed", -1));
        assertEquals(R.drawable.backbrick, next.getIntExtra("back", 0));
    }

    @Test
    public void cancelAndBackStopTheSoundAndCloseTheScreenShownLast() {
        // Two choose screens are open at once; the newer one, started last, is the one shown last.
        ActivityController<ChooseActivity> older = choose(R.drawable.cat);
        ChooseActivity newer = choose(R.drawable.mouse).get();

        newer.cancelButton.performClick();
        assertTrue(newer.isFinishing());
        assertFalse(newer.mediaPlayer.isPlaying());
        // Cancel on the newer screen must leave the older one open.
        assertFalse(older.get().isFinishing());

        // Restarting the older screen brings it back in front before back is pressed on it.
        older.stop().start();
        older.get().onBackPressed();
        assertTrue(older.get().isFinishing());
        assertFalse(older.get().mediaPlayer.isPlaying());
    }
}
