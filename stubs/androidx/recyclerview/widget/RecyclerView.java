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

    public static final int NO_POSITION = -1;

    private final LinearLayout rows;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Rows never change size here, and always stand one under another. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * The layout manager is ignored; in RecyclerView it does all the layout.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    public void setItemAnimator(DefaultItemAnimator animator) {
    }

    /**
     * A null adapter throws here, while RecyclerView accepts null to clear the list; rows are
     * never recycled.
     */
    public void setAdapter(Adapter adapter) {
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(rows);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            rows.addView(holder.itemView);
        }
    }

    /**
     * The adapter position of a row view, whichever list it stands in, or NO_POSITION when the view
     * is no row of a RecyclerView.
     */
    public int getChildAdapterPosition(View view) {
        ViewParent parent = view.getParent();
        if (parent == null || !(parent.getParent() instanceof RecyclerView)) {
            return NO_POSITION;
        }
        RecyclerView list = (RecyclerView) parent.getParent();
        return list.holders.get(list.rows.indexOfChild(view)).getAdapterPosition();
    }

    public abstract static class LayoutManager {
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position this holder was bound to. */
        public final int getAdapterPosition() {
            return position;
        }
    }
}
