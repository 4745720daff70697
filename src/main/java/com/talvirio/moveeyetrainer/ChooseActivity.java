/*
 * Shows the image picked on the list screen with a looping wobble and a looping sound chosen by
 * that image, lets the user switch sound and vibration on or off and set time and speed on two
 * seek bars, then opens MainActivity with all of these as intent extras. The on or off state of
 * sound and vibration lives only in each button's alpha (1 is on, 0.4 is off), and the start
 * button reads it back from there. The sound player is created in onCreate, paused in onPause and
 * onStop, resumed in onStart and released in onDestroy. onStart also records this screen in
 * BackNavigation.screen, and the back press stops the sound and hands navigation to
 * BackNavigation.goBack.
 */
package com.talvirio.moveeyetrainer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

public class ChooseActivity extends AppCompatActivity {

    public MediaPlayer mediaPlayer;
    /**
     * Direction of the next wobble swing; the animator listener reads it and flips it each time a
     * swing ends.
     */
    public boolean rotateForward;
    public ImageView imageView;
    public ImageView soundButton;
    public ImageView vibroButton;
    public ImageView startButton;
    public SeekBar speedSeekBar;
    public SeekBar timeSeekBar;
    public ImageView cancelButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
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
        setContentView(R.layout.choose_activity);

        cancelButton = findViewById(R.id.cancelPartial);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });

        imageView = findViewById(R.id.imageView_image);
        // Drawable id sent by the list screen, or the mouse drawable when the extra is missing; it
        // picks the sound below and is passed on to MainActivity unchanged.
        int prevLevel = getIntent().getIntExtra("img", R.drawable.mouse);

        imageView.setImageDrawable(getResources().getDrawable(prevLevel));

        final ObjectAnimator animator;
        // With one value the animation starts from the view's current rotation, so the first swing
        // goes from 0 to 10 degrees in 120 ms.
        animator = ObjectAnimator.ofFloat(imageView, "rotation", 10F);

        animator.setDuration(120);
        animator.start();

        rotateForward = true;
        // Each time a swing ends, this starts the next one: after the first swing it alternates
        // between -8 and 8 degrees, 340 ms each.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Stops the chain once the activity is gone, so no new animator is started on a
                // dead view.
                if (isDestroyed()) {
                    return;
                }
                if (rotateForward) {
                    //rotate back
                    ObjectAnimator backAnimator = ObjectAnimator.ofFloat(imageView, "rotation", -8F);
                    rotateForward = false;
                    // The listener attaches itself to each new animator, so the wobble goes on until
                    // the screen is destroyed.
                    backAnimator.addListener(this);
                    backAnimator.setDuration(340);
                    backAnimator.start();
                } else {
                    //rotate forward
                    ObjectAnimator backAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 8F);
                    rotateForward = true;
                    backAnimator.addListener(this);
                    backAnimator.setDuration(340);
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

soundButton = findViewById(R.id.imageView_sound);
vibroButton = findViewById(R.id.imageView_vibro);



        String resName;
        // Maps the shown image to the name of a raw sound resource; for example cat gives
        // "cutecat", and any id not listed falls back to "mousesound1", the same as mouse.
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

soundButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Comparing alpha exactly with 1f works here because this code only ever sets 1f or 0.4f.
        if (soundButton.getAlpha() == 1f){
            soundButton.setAlpha(0.4f);
            if (mediaPlayer!=null){
                mediaPlayer.stop();
            }
        } else {
            soundButton.setAlpha(1f);
            // A stopped MediaPlayer cannot simply be started again, so each time sound is turned
            // on the old player is released and a new one is created.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // getIdentifier turns the resource name into a raw resource id at run time, so resName
            // must match a file in res/raw.
            mediaPlayer = mediaPlayer.create(getApplicationContext(),
                    getResources()
                            .getIdentifier(resName, "raw", getPackageName()));
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }
    }
});

vibroButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Vibration is only recorded here through alpha; nothing vibrates on this screen, and
        // MainActivity reads the choice from the "vibro" extra.
        if (vibroButton.getAlpha() == 1f){
            vibroButton.setAlpha(0.4f);
        } else {
            vibroButton.setAlpha(1f);
        }
    }
});


        // The sound starts as soon as the screen opens, before the sound button has been pressed.
        mediaPlayer = mediaPlayer.create(getApplicationContext(),
                getResources()
                        .getIdentifier(resName, "raw", getPackageName())
        );

        mediaPlayer.setLooping(true);
        mediaPlayer.start();



timeSeekBar = findViewById(R.id.seekBar_time);
speedSeekBar = findViewById(R.id.seekBar_speed);

startButton = findViewById(R.id.button);


startButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Pauses instead of stopping, so the same player can be resumed by onStart when the user
        // comes back from MainActivity.
        if (mediaPlayer!=null){
            mediaPlayer.pause();
        }
        Intent myIntent = new Intent(v.getContext(), MainActivity.class);
        if (soundButton.getAlpha() == 1f){
            myIntent.putExtra("sound",true);
        } else {
            myIntent.putExtra("sound",false);
        }
        if (vibroButton.getAlpha() == 1f){
            myIntent.putExtra("vibro",true);
        } else {
            myIntent.putExtra("vibro",false);
        }
        myIntent.putExtra("img", prevLevel);
        // Raw seek bar progress; MainActivity treats time 0 as 10 s, 2 as no limit and any other
        // value as 20 s, and divides 3000 ms by speed.
        myIntent.putExtra("time", timeSeekBar.getProgress());
        myIntent.putExtra("speed", speedSeekBar.getProgress());
        // The background id is passed through from the list screen, defaulting to the brick
        // drawable.
        int backLevel = getIntent().getIntExtra("back", R.drawable.backbrick);
        myIntent.putExtra("back", backLevel);


        v.getContext().startActivity(myIntent);
    }
});

    }

    @Override
    public void onStart() {
        // Runs on return from MainActivity as well, restarting the sound paused by the start
        // button or onStop.
        BackNavigation.screen = this;
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        super.onStart();
    }

    @Override
    public void onPause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases the native player; later lifecycle calls must not touch it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Stops the sound before BackNavigation leaves this screen.
        if (mediaPlayer!=null){
            mediaPlayer.stop();
        }
        BackNavigation.goBack();
    }

}
