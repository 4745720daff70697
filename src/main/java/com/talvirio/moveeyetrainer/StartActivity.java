/*
 * Builds the list screen from the parallel arrays in SampleData, one SampleItem per entry, and
 * shows them in a RecyclerView through ItemAdapter. Tapping a row opens ChooseActivity with that
 * row's image and background ids. The recycler view, the item list and the click listener are
 * static, so the static nested ItemClickListener can reach them without an activity reference;
 * each onCreate replaces them with new objects.
 */
package com.talvirio.moveeyetrainer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.data.ItemAdapter;
import app.list.data.SampleData;
import app.list.data.SampleItem;

import java.util.ArrayList;

public class StartActivity extends AppCompatActivity {

    /**
     * Static and replaced on every onCreate, so the click listener always looks up positions in
     * the most recently built list.
     */
    public static RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public static RecyclerView.Adapter adapter;
    public static ArrayList<SampleItem> items;
    public static View.OnClickListener itemClickListener;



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
        setContentView(R.layout.start_main);

        itemClickListener = new ItemClickListener(this);

        recyclerView = findViewById(R.id.my_recycler_view);
        // Row changes do not change the list's own size, so RecyclerView can skip relayout of the
        // whole view when items change.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        items = new ArrayList<SampleItem>();
        // The arrays are read in parallel up to names.length, so each of the others must have at
        // least that many entries.
        for (int i = 0; i < SampleData.names.length; i++) {
            items.add(
                    new SampleItem(
                            SampleData.names[i],
                            SampleData.details[i],
                            SampleData.images[i],
                            SampleData.backgrounds[i],
                            SampleData.icons[i]
                    )
            );
        }
        adapter = new ItemAdapter(items);
        recyclerView.setAdapter(adapter);

    }

    public static class ItemClickListener implements View.OnClickListener {
        /**
         * The context is not kept; onClick takes its context from the clicked view.
         */
        public ItemClickListener(Context context) {
        }
        @Override
        public void onClick(View view) {
            // Position of the clicked row, RecyclerView.NO_POSITION when the view has no holder.
            int itemPosition = recyclerView.getChildAdapterPosition(view);
            // The adapter was built from this same list, so the adapter position is also the list
            // index.
            SampleItem clickedItem = items.get(itemPosition);


            Intent myIntent = new Intent(view.getContext(), ChooseActivity.class);
            // "img" and "back" carry drawable ids; ChooseActivity shows the image and forwards the
            // background to MainActivity.
            myIntent.putExtra("img", clickedItem.imageId);
            myIntent.putExtra("back",clickedItem.backgroundId);
            view.getContext().startActivity(myIntent);
        }
    }
}
