/*
 * Checks the start list: one row per SampleData entry with its name, details and icon, and a tap
 * on a row opens the choose screen for that animal with the brick background. Rows are read from
 * the list's first child, the column that holds them.
 */
package com.talvirio.moveeyetrainer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.list.data.SampleData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private ViewGroup rows(StartActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.my_recycler_view)).getChildAt(0);
    }

    @Test
    public void listsEveryAnimalWithNameDetailsAndIcon() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ViewGroup rows = rows(activity);

        // Nine children means every entry got its row view.
        assertEquals(9, rows.getChildCount());
        for (int i = 0; i < 9; i++) {
            assertEquals(SampleData.names[i],
                    ((TextView) rows.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
            assertEquals(SampleData.details[i],
                    ((TextView) rows.getChildAt(i).findViewById(R.id.item_details)).getText().toString());
            assertEquals(SampleData.images[i],
                    Host.shownResource(rows.getChildAt(i).findViewById(R.id.item_icon)));
        }
    }

    @Test
    public void tapOnARowOpensTheChooseScreenForThatAnimal() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        // Row 6 is the beetle, whose picture is juk.
        rows(activity).getChildAt(6).performClick();

        Intent next = Host.next(activity);
        assertEquals(ChooseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.drawable.juk, next.getIntExtra("img", 0));
        assertEquals(R.drawable.backbrick, next.getIntExtra("back", 0));
    }
}
