// Stand-in for AndroidX RecyclerView (not served here): a scrolling column that makes and binds one
// row per adapter item when the adapter is set, and remembers each row's holder.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends ScrollView {

    private final LinearLayout rows;
    private final ArrayList<y> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Rows never change size here, and always stand one under another. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(l layoutManager) {
    }

    public void setItemAnimator(c.p.d.k animator) {
    }

    public void setAdapter(d_2 adapter) {
        for (int position = 0; position < adapter.getItemCount(); position++) {
            y holder = adapter.onCreateViewHolder(rows);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            rows.addView(holder.itemView);
        }
    }

    /** The holder of a row view, or null when the view is no row of a RecyclerView. */
    public static y f(View view) {
        ViewParent parent = view.getParent();
        if (parent == null || !(parent.getParent() instanceof RecyclerView)) {
            return null;
        }
        RecyclerView list = (RecyclerView) parent.getParent();
        return list.holders.get(list.rows.indexOfChild(view));
    }

    public abstract static class l {
    }

    public abstract static class d_2<VH extends y> {

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public abstract static class y {

        public final View itemView;
        int position = -1;

        public y(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position this holder was bound to. */
        public final int c() {
            return position;
        }
    }
}
