// Stand-in for AndroidX RecyclerView's vertical layout manager (not served here): the stand-in
// RecyclerView always lays its rows out one under another.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
