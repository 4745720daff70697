/*
 * Checks the game screen under Robolectric: the sound each animal plays, the animal's moves from
 * edge to edge and its wobble, what a tap does, the sound and vibration switches, the time limit,
 * cancel and back, and when the interstitial is shown. Unless a test overrides them, games start
 * from gameIntent with the bee, speed 3 and the brick background; time 0, 1 and 2 mean ten
 * seconds, twenty seconds and no limit. Time moves only through Host, so timers and animation
 * frames run just when a test steps the main looper.
 */
package com.talvirio.moveeyetrainer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;

import app.list.data.SampleData;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Host.setUp();
    }

    /**
     * Carries every extra the game reads; a later putExtra on the result replaces a value, as the
     * sound test does for img.
     */
    private static Intent gameIntent(int time, boolean sound, boolean vibro) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("sound", sound).putExtra("vibro", vibro).putExtra("img", R.drawable.bee)
                .putExtra("time", time).putExtra("speed", 3).putExtra("back", R.drawable.backbrick);
    }

    private static ActivityController<MainActivity> game(int time, boolean sound, boolean vibro) {
        return Robolectric.buildActivity(MainActivity.class, gameIntent(time, sound, vibro)).setup();
    }

    /**
     * Shadow of the system vibrator, used to read whether it vibrates, its pattern and whether it
     * was cancelled.
     */
    private static ShadowVibrator vibrator(Activity activity) {
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /** The animal stands at the edge that a move in this direction ends on. */
    private static void assertAtEdge(MainActivity activity, int direction) {
        // Directions 0 to 3 index this array: 0 and 1 end at the left and right bounds on X, 2 and
        // 3 at the top and bottom bounds on Y. For direction 1, for example, the image must stand
        // at translationX equal to maxX.
        float[] edges = {-activity.maxX, activity.maxX, -activity.maxY, activity.maxY};
        float at = direction < 2 ? activity.animationImage.getTranslationX()
                : activity.animationImage.getTranslationY();
        // 0.01 allows for float rounding at the end of a move.
        assertEquals(edges[direction], at, 0.01f);
    }

    private static boolean leftForTheStartScreen(MainActivity activity) {
        Intent next = Host.next(activity);
        // All four must hold: the screen is finishing, its background sound has stopped, and a
        // start was recorded that targets StartActivity. Host.next removes that start from the
        // queue.
        return activity.isFinishing() && !activity.bgMediaPlayer.isPlaying() && next != null
                && next.getComponent().getClassName().equals(StartActivity.class.getName());
    }

    @Test
    public void bothScreensPlayEachAnimalsOwnSound() {
        // Sound names in SampleData order, so sounds[i] belongs to SampleData.images[i].
        String[] sounds = {"mousesound1", "mouse4", "cutecat", "photocat", "mouse2", "toy3",
                "toysound1", "mouse3", "piu"};
        for (int i = 0; i < sounds.length; i++) {
            ChooseActivity choose = ChooseActivityTest.choose(SampleData.images[i]).get();
            MainActivity game = Robolectric.buildActivity(MainActivity.class,
                    gameIntent(2, true, true).putExtra("img", SampleData.images[i])).setup().get();
            assertEquals(Host.raw(choose, sounds[i]), shadowOf(choose.mediaPlayer).getSourceResId());
            assertEquals(Host.raw(game, sounds[i]), shadowOf(game.bgMediaPlayer).getSourceResId());
        }
        // An image outside the table, vibro, must fall back to mousesound1. A game started with no
        // extras at all must also play mousesound1 and show vibro.
        ChooseActivity choose = ChooseActivityTest.choose(R.drawable.vibro).get();
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Host.raw(choose, "mousesound1"), shadowOf(choose.mediaPlayer).getSourceResId());
        assertEquals(Host.raw(game, "mousesound1"), shadowOf(game.bgMediaPlayer).getSourceResId());
        assertEquals(R.drawable.vibro, Host.shownResource(game.animationImage));
    }

    @Test
    public void theAnimalWobblesAndMovesFromEdgeToEdgeWithItsSound() {
        MainActivity activity = game(2, true, true).get();

        assertEquals(R.drawable.backbrick, Host.shownResource(activity.backImage));
        assertEquals(R.drawable.bee, Host.shownResource(activity.animationImage));
        assertTrue(activity.bgMediaPlayer.isPlaying());
        assertTrue(activity.bgMediaPlayer.isLooping());
        assertTrue(activity.maxX > 0 && activity.maxY > 0);
        // With speed 3, each move must last 1000 ms.
        assertEquals(1000, activity.moveAnimator.getTotalDuration());

        AnimatorSet move = activity.moveAnimator;
        int direction = activity.lastDirection;
        int moves = 0;
        // Up to 600 steps of 10 ms (6 s) to see five moves; a new moveAnimator marks the end of
        // the previous move.
        for (int i = 0; i < 600 && moves < 5; i++) {
            Host.step(10);
            if (activity.moveAnimator != move) {
                // Each finished move must leave the animal at the edge of its own direction, and
                // the next move must take another direction.
                assertAtEdge(activity, direction);
                assertNotEquals(direction, activity.lastDirection);
                move = activity.moveAnimator;
                direction = activity.lastDirection;
                moves++;
            }
        }
        assertEquals(5, moves);
        assertEquals(1000, move.getTotalDuration());
        float[] swing = Host.swing(activity.animationImage);
        // The game's wobble is wider than the choose screen's: about -10 to 10 degrees.
        assertEquals(-10f, swing[0], 0.5f);
        assertEquals(10f, swing[1], 0.5f);
    }

    @Test
    public void tapTurnsTheAnimalAtOnceClicksAndVibrates() {
        MainActivity activity = game(2, true, true).get();
        // 100 ms into the first 1000 ms move, so the animal is partway across when tapped.
        Host.step(100);
        AnimatorSet move = activity.moveAnimator;
        int direction = activity.lastDirection;
        MediaPlayer click = activity.clickSoundPlayer;

        activity.animationImage.performClick();

        // The tap must end the current move at once, jumping to its edge, and start a move in a
        // new direction.
        assertNotEquals(move, activity.moveAnimator);
        assertNotEquals(direction, activity.lastDirection);
        assertAtEdge(activity, direction);
        assertTrue(click.isPlaying());
        int sound = shadowOf(click).getSourceResId();
        // The click sound's resource id must lie between those of drop_1 and drop_7.
        assertTrue(sound >= Host.raw(activity, "drop_1") && sound <= Host.raw(activity, "drop_7"));
        // Each tap must make a fresh click player, and the old one must be released (END) once its
        // sound completes.
        assertNotEquals(click, activity.clickSoundPlayer);
        shadowOf(click).invokeCompletionListener();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
        assertTrue(vibrator(activity).isVibrating());
        // The pattern is a 0 ms delay, then 55 ms on, 110 off, 110 on and 110 off.
        assertArrayEquals(new long[] {0, 55, 110, 110, 110}, vibrator(activity).getPattern());
    }

    @Test
    public void withSoundAndVibrationOffTheGameStaysSilentAndStill() {
        ActivityController<MainActivity> controller = game(2, false, false);
        MainActivity activity = controller.get();
        // Held before the tap, since a tap may replace the click player.
        MediaPlayer click = activity.clickSoundPlayer;

        activity.animationImage.performClick();
        // A restart must not start the background sound when sound is off.
        controller.pause().stop().start();

        assertFalse(activity.bgMediaPlayer.isPlaying());
        // Even with sound off, the click player held from before the tap must end up released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
        assertFalse(vibrator(activity).isVibrating());
    }

    @Test
    public void movesAndWobbleStopWhenTheScreenIsDestroyed() {
        ActivityController<MainActivity> controller = game(2, true, true);
        MainActivity activity = controller.get();

        controller.pause().stop().destroy();
        // 1100 ms is longer than one 1000 ms move, so a move still running would show in the
        // translation read next.
        Host.step(1100);
        float x = activity.animationImage.getTranslationX();
        float y = activity.animationImage.getTranslationY();
        float[] still = Host.swing(activity.animationImage);
        assertEquals(still[0], still[1], 0f);
        assertEquals(x, activity.animationImage.getTranslationX(), 0f);
        assertEquals(y, activity.animationImage.getTranslationY(), 0f);
    }

    @Test
    public void timeLimitEndsTheGameAfterTenOrTwentySecondsOrNever() {
        // All three games run at once on the same main looper clock.
        MainActivity tenSeconds = game(0, true, true).get();
        MainActivity twentySeconds = game(1, true, true).get();
        MainActivity noLimit = game(2, true, true).get();

        // 9.9 s is not yet ten seconds; the 200 ms that follow pass that limit.
        Host.pass(9_900);
        assertFalse(tenSeconds.isFinishing());
        Host.pass(200);
        assertTrue(leftForTheStartScreen(tenSeconds));
        assertFalse(twentySeconds.isFinishing());
        // 20.1 s in total, past the twenty-second limit.
        Host.pass(10_000);
        assertTrue(leftForTheStartScreen(twentySeconds));
        Host.pass(60_000);
        // With no limit, no timer handler is made at all.
        assertNull(noLimit.timerHandler);
        assertFalse(noLimit.isFinishing());
    }

    @Test
    public void cancelAndBackEndTimerSoundAndVibration() {
        Consumer<MainActivity> cancel = activity -> activity.cancelButton.performClick();
        Consumer<MainActivity> back = MainActivity::onBackPressed;
        for (Consumer<MainActivity> quit : java.util.List.of(cancel, back)) {
            MainActivity activity = game(0, true, true).get();
            // The tap comes first, so vibration is running before the game is left.
            activity.animationImage.performClick();

            quit.accept(activity);

            assertTrue(leftForTheStartScreen(activity));
            assertTrue(vibrator(activity).isCancelled());
            // With time 0 the game would end itself after ten seconds, so 20 s with no second
            // start shows that its timer was removed.
            Host.pass(20_000);
            assertNull(Host.next(activity));
        }
    }

    @Test
    public void interstitialIsShownOnEverySecondGameOnly() {
        Consumer<MainActivity> cancel = activity -> activity.cancelButton.performClick();
        Consumer<MainActivity> back = MainActivity::onBackPressed;
        Consumer<MainActivity> timeUp = activity -> Host.pass(10_000);
        // launchCount is static and shared by every game in the run, so it is reset before its
        // parity is checked.
        MainActivity.launchCount = 0;
        for (Consumer<MainActivity> leave : java.util.List.of(cancel, back, timeUp)) {
            // Two games for each way of leaving, so each way meets both parities of launchCount.
            for (int shownBefore = 0; shownBefore < 2; shownBefore++) {
                MainActivity activity = game(0, true, true).get();
                assertNotNull(activity.interstitialAd);
                int[] shown = {0};
                // Replaces the loaded ad with one that only counts calls to show.
                activity.interstitialAd = new InterstitialAd() {
                    @Override
                    public void show(Activity shownOn) {
                        shown[0]++;
                    }
                };

                leave.accept(activity);

                // Exactly one show when launchCount, read after leaving, is even, and none when it
                // is odd.
                assertEquals(MainActivity.launchCount % 2 == 0 ? 1 : 0, shown[0]);
            }
        }
    }
}
