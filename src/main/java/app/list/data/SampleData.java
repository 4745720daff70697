/*
 * Holds the built-in animal list as parallel arrays of nine entries each. Entry i of every array
 * describes the same animal, so all arrays must keep the same length and order.
 */
package app.list.data;

import com.talvirio.moveeyetrainer.R;

/**
 * One entry per animal of the image-to-sound table in ChooseActivity and MainActivity, in that
 * order; the arrays are read together by index.
 */
public class SampleData {

    /**
     * Order matters to the tests: row i must show names[i], and index 6 is the beetle, whose
     * picture is juk.
     */
    public static String[] names = {
            "Mouse", "Rat", "Cat", "Photo cat", "Lab mouse", "Bee", "Beetle", "Cute mouse", "Cheese"
    };

    public static String[] details = {
            "A grey mouse", "A rat on the run", "A playful cat", "A real cat", "A white lab mouse",
            "A buzzing bee", "A crawling beetle", "A little mouse", "A piece of cheese"
    };

    public static int[] images = {
            R.drawable.mouse, R.drawable.ratphoto, R.drawable.cat, R.drawable.catphoto,
            R.drawable.labmouse, R.drawable.bee, R.drawable.juk, R.drawable.mousecute,
            R.drawable.cheese
    };

    /**
     * Every animal uses the same brick background.
     */
    public static int[] backgrounds = {
            R.drawable.backbrick, R.drawable.backbrick, R.drawable.backbrick, R.drawable.backbrick,
            R.drawable.backbrick, R.drawable.backbrick, R.drawable.backbrick, R.drawable.backbrick,
            R.drawable.backbrick
    };

    /**
     * icons is the same array object as images, not a copy, so a write to one shows in the other.
     */
    public static int[] icons = images;
}
