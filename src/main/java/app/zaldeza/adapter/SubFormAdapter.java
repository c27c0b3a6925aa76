/*
 * RecyclerView adapter listing sub-form entries as strings; each row shows one string with edit
 * and delete buttons that report the row's position to a SubFormActionListener. setItems replaces
 * the whole list and refreshes every row.
 */
package app.zaldeza.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable.LayoutIds;
import app.form.binding.SubFormRowBindingBase;

import java.util.ArrayList;
import java.util.List;

public class SubFormAdapter extends RecyclerView.Adapter<SubFormAdapter.SubFormViewHolder> {

    /**
     * Callbacks receive the position the row had when it was last bound.
     */
    public interface SubFormActionListener {
        void onEdit(int position);
        void onDelete(int position);
    }

    private static final String TAG = "f";

    private List<String> items = new ArrayList<>();
    /**
     * Dereferenced on every edit or delete click with no null check, so setListener must be called
     * before any row can be tapped.
     */
    private SubFormActionListener listener;

    public void setListener(SubFormActionListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the entries into the adapter's own list, and null just clears it; e.g. setItems(null)
     * after three entries leaves getItemCount at 0.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public SubFormViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = LayoutIds.zaldeza_subform_reference_item;
        SubFormRowBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new SubFormViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SubFormViewHolder holder, int position) {
        holder.binding.referenceName.setText(items.get(position));
        // The lambdas capture the position passed to this call, and each bind replaces the
        // previous listeners on a reused row.
        holder.binding.editButton.setOnClickListener(v -> {
            Log.d(TAG, "Editing filled sub form at position: " + position);
            listener.onEdit(position);
        });
        holder.binding.deleteButton.setOnClickListener(v -> {
            Log.d(TAG, "Deleting filled sub form at position: " + position);
            listener.onDelete(position);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SubFormViewHolder extends RecyclerView.ViewHolder {
        public final SubFormRowBindingBase binding;

        public SubFormViewHolder(SubFormRowBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
