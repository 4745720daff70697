/*
 * Turns a list of SampleItem into list rows. The list asks getItemCount for the row count, builds
 * each row view with onCreateViewHolder and fills it by position with onBindViewHolder. ItemHolder
 * looks up the three child views once, so binding only sets their contents.
 */
package app.list.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.moveeyetrainer.R;
import com.talvirio.moveeyetrainer.StartActivity;

import java.util.ArrayList;

/**
 * Makes one row (icon, name, details) per item; each row is handed StartActivity's click listener.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {

    public ArrayList<SampleItem> items;

    /**
     * Keeps the caller's list object itself, so later changes to that list show up in getItemCount
     * and in binding.
     */
    public ItemAdapter(ArrayList<SampleItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false, so the row gets the parent's layout params but is left
        // unattached; the list adds the row itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
        // One shared listener serves every row, so it has to tell rows apart by the view it is
        // handed.
        row.setOnClickListener(StartActivity.itemClickListener);
        return new ItemHolder(row);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // position must lie within items, or get throws IndexOutOfBoundsException.
        SampleItem item = items.get(position);
        // Rows show only iconId, name and details; imageId and backgroundId are not read here.
        holder.icon.setImageResource(item.iconId);
        holder.name.setText(item.name);
        holder.details.setText(item.details);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView name;
        public TextView details;

        public ItemHolder(View row) {
            super(row);
            icon = row.findViewById(R.id.item_icon);
            name = row.findViewById(R.id.item_name);
            details = row.findViewById(R.id.item_details);
        }
    }
}
