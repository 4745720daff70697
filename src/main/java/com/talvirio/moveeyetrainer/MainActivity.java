/*
 * Runs the exercise screen: the chosen image wobbles and moves in random straight legs between the
 * edges of a reduced screen area, a looping sound plays, and tapping the image plays one of seven
 * random click sounds, vibrates and sends the image off in a new direction. Settings arrive as
 * intent extras from ChooseActivity ("img", "back", "sound", "vibro", "time", "speed"). onCreate
 * loads the sounds and an interstitial ad, wires the tap and cancel handlers and sets the optional
 * time limit. onStart measures the screen once and starts the movement chain, where each leg's end
 * listener builds and starts the next leg and stores it in moveAnimator. Cancel, the time limit
 * and back all open StartActivity, show the ad when one has loaded and the launch count is even,
 * and finish this activity.
 */
package com.talvirio.moveeyetrainer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * Edge targeted by the current leg: 0 left, 1 right, 2 top, 3 bottom; the next leg must pick a
     * different one.
     */
    public int lastDirection;
    public boolean rotateForward;

    public Handler timerHandler;

    /**
     * Largest translation from the centre in pixels, set by measureScreen; both stay 0 until then,
     * and onStart uses that to set up the movement only once.
     */
    public int maxY;
    public int maxX;

    public Vibrator vibrator;
    public int speed;
    /**
     * Static, so it counts creations of this activity across the whole process; an ad is shown
     * only when the count is even.
     */
    public static int launchCount = 0;

    public ImageView animationImage;
    public ImageView cancelButton;
    public ImageView backImage;
    public MediaPlayer bgMediaPlayer;
    public MediaPlayer clickSoundPlayer;
    public AnimatorSet moveAnimator;
    /**
     * Prefix of the click sounds; a number from 1 to 7 is appended, giving names such as "drop_3".
     */
    public String clickSoundName = "drop_";
    public InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getResources().getIdentifier("FILENAME_WITHOUT_EXTENSION", "raw", getPackageName());

        launchCount++;
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; interstitialAd stays null until onAdLoaded runs, so any exit
        // before then shows no ad.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });

        animationImage = findViewById(R.id.imageView_animation);
        cancelButton = findViewById(R.id.cancel);
        backImage = findViewById(R.id.backImage);

        int prevLevel = getIntent().getIntExtra("img", R.drawable.vibro);
        // Defaults to 2, which below means no time limit.
        int time = getIntent().getIntExtra("time",2);
        boolean isSound = getIntent().getBooleanExtra("sound", true);
        boolean isVibro = getIntent().getBooleanExtra("vibro", true);
        int backLevel = getIntent().getIntExtra("back", R.drawable.backbrick);

        animationImage.setImageDrawable(getResources().getDrawable(prevLevel));
        backImage.setImageDrawable(getResources().getDrawable(backLevel));

        String resName;
        if (prevLevel == R.drawable.mouse) {
            resName = "mousesound1";

        } else if (prevLevel == R.drawable.ratphoto) {
            resName = "mouse4";
        }else if (prevLevel == R.drawable.cat) {
            resName = "cutecat";
        }else if (prevLevel == R.drawable.catphoto) {
            resName = "photocat";
        }else if (prevLevel == R.drawable.labmouse) {
            resName = "mouse2";

        }else if (prevLevel == R.drawable.bee) {
            resName = "toy3";
        }else if (prevLevel == R.drawable.juk) {
            resName = "toysound1";

        }else if (prevLevel == R.drawable.mousecute) {
            resName = "mouse3";

        }else if (prevLevel == R.drawable.cheese) {
            resName = "piu";
        }
        else {
            resName = "mousesound1";
        }

        bgMediaPlayer = MediaPlayer.create(this,
                getResources()
                        .getIdentifier(resName, "raw", getPackageName()));
        bgMediaPlayer.setLooping(true);
        // The player is created even with sound off but is not started; onStart applies the same
        // check before resuming.
        if (isSound) {
            bgMediaPlayer.start();
        }

        // Math.random() is in [0,1), so the value is in [1,8) and the cast gives 1 to 7; for
        // example 0.99 gives 7.93 and then 7.
        int randomSound =(int) (Math.random() * 7 + 1);
        clickSoundPlayer = MediaPlayer.create(this,
                getResources()
                        .getIdentifier(clickSoundName+randomSound, "raw", getPackageName())
        );


        animationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // end() jumps the current leg to its target and fires onAnimationEnd, so the chain
                // starts a new leg in another direction right after the tap.
                moveAnimator.end();
                // A started player releases itself when its sound ends, one not started at once.
                if (isSound){
                clickSoundPlayer.setOnCompletionListener(MediaPlayer::release);
                clickSoundPlayer.start(); } else {
                    clickSoundPlayer.release();
                }
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Timings alternate off and on starting with off: 0 ms wait, 55 ms on, 110 ms off,
                // 110 ms on, 110 ms off; -1 means play once.
                long[] pattern = {
                        0,
                        55,
                        110,
                        110,
                        110
                };
                if (isVibro){
                // From API 26 the waveform goes through VibrationEffect with alarm-usage audio
                // attributes; older versions use the long[] overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1), new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build());
                } else {
                    vibrator.vibrate(pattern, -1);
                } }
                // Prepares a fresh random click for the next tap, since the one just used is
                // released either at once or when it finishes.
                int randomSound =(int) (Math.random() * 7 + 1);
                clickSoundPlayer = MediaPlayer.create(MainActivity.this,
                        getResources()
                                .getIdentifier(clickSoundName+randomSound, "raw", getPackageName())
                );
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the pending time limit so it cannot open StartActivity a second time after
                // this exit.
                if (timerHandler != null) {
                    timerHandler.removeCallbacksAndMessages(null);
                }

                if (bgMediaPlayer != null) {
                    bgMediaPlayer.stop();
                }
                if (vibrator != null) {
                    vibrator.cancel();
                }
                Intent myIntent = new Intent(animationImage.getContext(), StartActivity.class);
                startActivity(myIntent);
                if (interstitialAd != null && launchCount%2 == 0){
                    interstitialAd.show(MainActivity.this);
                }
                MainActivity.this.finish();
            }

        });

        // time 0 gives a 10 s limit, any value other than 0 or 2 gives 20 s, and 2 sets no timer
        // at all.
        if (time != 2) {
            int timeCount;
            if (time == 0) {
                timeCount = 10000;
            } else {
                timeCount = 20000;
            }
            timerHandler = new Handler();
            // Runs on the thread that created the Handler, here the main thread, after timeCount
            // milliseconds.
            timerHandler.postDelayed(() -> {
                bgMediaPlayer.stop();
                Intent myIntent = new Intent(animationImage.getContext(), StartActivity.class);
                animationImage.getContext().startActivity(myIntent);
                if (interstitialAd != null && launchCount%2 == 0){
                    interstitialAd.show(MainActivity.this);
                }
                MainActivity.this.finish();
            }, timeCount);
        }
    }

    @Override
    public void onStart() {
        // Read again here because onStart also runs when the screen returns from the background
        // after onStop paused the sound.
        boolean isSound = getIntent().getBooleanExtra("sound", true);
        if (bgMediaPlayer != null && !bgMediaPlayer.isPlaying() && isSound) {
            bgMediaPlayer.start();
        }
        // Defaults to 3 when ChooseActivity did not send a speed.
        speed = getIntent().getIntExtra("speed",3);
        // After measureScreen at least one maximum is normally non-zero, so a later onStart does
        // not build a second wobble or movement chain.
        if (maxX == 0 && maxY == 0) {
            measureScreen();
            int xMove = 0;
            int yMove = 0;
            // First leg: 0 goes to the left edge and 1 to the right, both with a random y; 2 goes
            // to the top and 3 to the bottom, both with a random x.
            int axisNumber = (int) (Math.random() * 4);
            switch (axisNumber) {
                case (0): {
                    xMove = -maxX;
                    yMove = randomY();
                    break;
                }
                case (1): {
                    xMove = maxX;
                    yMove = randomY();
                    break;
                }
                case (2): {
                    xMove = randomX();
                    yMove = -maxY;
                    break;
                }
                default: {
                    xMove = randomX();
                    yMove = maxY;
                }
            }
            lastDirection = axisNumber;


            final ObjectAnimator animator;
            // ±10° wobble, reversing every 120 ms until the screen is destroyed.
            animator = ObjectAnimator.ofFloat(animationImage, "rotation", 10F);
            animator.setDuration(120);
            animator.start();

            rotateForward = true;
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    if (isDestroyed()) {
                        return;
                    }
                    if (rotateForward) {
                        //rotate back
                        ObjectAnimator backAnimator = ObjectAnimator.ofFloat(animationImage, "rotation", -10F);
                        rotateForward = false;
                        backAnimator.addListener(this);
                        backAnimator.setDuration(120);
                        backAnimator.start();
                    } else {
                        //rotate forward
                        ObjectAnimator backAnimator = ObjectAnimator.ofFloat(animationImage, "rotation", 10F);
                        rotateForward = true;
                        backAnimator.addListener(this);
                        backAnimator.setDuration(120);
                        backAnimator.start();

                    }
                }

                public void onAnimationCancel(Animator animation) {
                }

                public void onAnimationRepeat(Animator animation) {
                }

                public void onAnimationStart(Animator animation) {
                }
            });

            // Leg length is 3000 ms divided by speed, in integer steps: speed 3 gives 1000 ms and
            // speed 7 gives 428 ms, while speed 0 keeps 3000 ms and avoids division by zero.
            int speedTime = 3000;
            if (speed!=0) {
                speedTime = speedTime / speed;
            }
            // Copied to a local so the end listener below can use the same duration for every
            // later leg.
            int moveDuration = speedTime;


            // With one value each axis starts from the current translation, so a new leg continues
            // from wherever the last one stopped.
            ObjectAnimator animationX = ObjectAnimator.ofFloat(animationImage,
                    "translationX", xMove);
            ObjectAnimator animationY = ObjectAnimator.ofFloat(animationImage,
                    "translationY", yMove);
            animationX.setDuration(speedTime);
            animationY.setDuration(speedTime);
            moveAnimator = new AnimatorSet();
            moveAnimator.playTogether(animationX, animationY);
            moveAnimator.start();

            // Every leg ends in this listener, which picks a new edge and starts the next leg, so
            // the image keeps moving until the activity is destroyed.
            moveAnimator.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }
                                    @Override
                                    public void onAnimationCancel(Animator animator) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animator) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animator) {
                                        if (isDestroyed()) {
                                            return;
                                        }
                                        int xMove1;
                                        int yMove1;
                                        int axisNumber;
                                        // Draws again while the result repeats the last edge; with
                                        // four equal choices each draw succeeds with probability
                                        // 3/4.
                                        do {
                                            axisNumber = randomDirection();
                                        } while (axisNumber == lastDirection);

                                        switch (axisNumber) {
                                            case (0): {
                                                xMove1 = -maxX;
                                                yMove1 = randomY();
                                                break;
                                            }
                                            case (1): {
                                                xMove1 = maxX;
                                                yMove1 = randomY();
                                                break;
                                            }
                                            case (2): {
                                                xMove1 = randomX();
                                                yMove1 = -maxY;
                                                break;
                                            }
                                            default: {
                                                xMove1 = randomX();
                                                yMove1 = maxY;
                                            }
                                        }
                                        lastDirection = axisNumber;

                                        ObjectAnimator animationX1 = ObjectAnimator.ofFloat(animationImage,
                                                "translationX", xMove1);
                                        ObjectAnimator animationY1 = ObjectAnimator.ofFloat(animationImage,
                                                "translationY", yMove1);
                                        animationX1.setDuration(moveDuration);
                                        animationY1.setDuration(moveDuration);
                                        AnimatorSet moveAnimator1 = new AnimatorSet();
                                        moveAnimator1.playTogether(animationX1, animationY1);
                                        // The new set reuses this listener to continue the chain,
                                        // and storing it in moveAnimator lets the tap handler end
                                        // the leg that is actually running.
                                        moveAnimator1.addListener(this);
                                        moveAnimator = moveAnimator1;
                                        moveAnimator.start();
                                    }
                                }
            );
        }

        super.onStart();
    }

    private int randomDirection() {
        // Uniform integer from 0 to 3, matching the four edge cases.
        return (int) (Math.random() * 4);
    }

    /**
     * Coin flip for the sign and a size from 0 to maxX inclusive; for maxX 302 the result lies in
     * -302..302, and 0 can come from either branch.
     */
    public final int randomX() {
        if (Math.round(Math.random()) == 1) {
            return new Random().nextInt(maxX + 1);
        } else {
            return (new Random().nextInt(maxX + 1) * (-1));
        }
    }

    public final int randomY() {
        if (Math.round(Math.random()) == 1) {
            return new Random().nextInt(maxY + 1);
        } else {
            return (new Random().nextInt(maxY + 1) * (-1));
        }
    }

    public final void measureScreen() {
        // Uses the bounds of the current window, so the range follows the window size, including
        // in split screen.
        WindowMetrics windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this);
        int currentHeight = windowMetrics.getBounds().height();
        int currentWidth = windowMetrics.getBounds().width();

        // Reserves part of each axis for the image: width 1080 gives maxX 540 - 237.6 = 302, and
        // height 2400 gives maxY 1200 - 264 = 936.
        maxY = (int) (currentHeight / 2 - currentHeight * 0.22 / 2.0);
        maxX = (int) (currentWidth / 2 - currentWidth * 0.44 / 2.0);
    }

    @Override
    public void onPause() {
        // Pauses the sound while hidden; onStart resumes it if sound is enabled.
        if (bgMediaPlayer != null) {
            bgMediaPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (bgMediaPlayer != null) {
            bgMediaPlayer.pause();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The time limit would stop the released player, so it goes too.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        if (bgMediaPlayer != null) {
            bgMediaPlayer.release();
        }
        // The click player waiting for the next tap was never started, so it is released here with
        // the activity.
        if (clickSoundPlayer != null) {
            clickSoundPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same exit steps as the cancel button: drop the timer, stop sound and vibration, open
        // StartActivity, maybe show the ad, finish.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        if (bgMediaPlayer!=null){
            bgMediaPlayer.stop();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        Intent myIntent = new Intent(animationImage.getContext(), StartActivity.class);
        startActivity(myIntent);
        if (interstitialAd != null && launchCount%2 == 0){
            interstitialAd.show(MainActivity.this);
        }
        MainActivity.this.finish();
    }
}
