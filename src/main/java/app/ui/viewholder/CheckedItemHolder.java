/*
 * Row holder for a filter list that shows a FilterItem as a checkable text and reports each click
 * to a listener. A click updates the item's selected flag, check mark and bold style before the
 * listener is told.
 */
package app.ui.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LeadsFilterAdapter;

import com.lorvovex.adanicap_josh.R;

public class CheckedItemHolder extends RecyclerView.ViewHolder {
    public CheckedTextView checkedText;
    /**
     * Must be set by the adapter before the row can be clicked, since the click handler reads it.
     */
    public LeadsFilterAdapter.FilterItem item;
    public OnItemSelectListener listener;

    public CheckedItemHolder(View itemView, OnItemSelectListener listener) {
        super(itemView);
        this.listener = listener;
        checkedText = itemView.findViewById(R.id.checked_text_item);
        checkedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected item is cleared only when the row type is 2 (multi-select). In every other case a click
                // selects, even if the item is already selected.
                if (item.selected && getItemViewType() == 2) {
                    updateChecked(false);
                } else {
                    updateChecked(true);
                }
                // Called after updateChecked, so the listener sees the item's new selected state.
                CheckedItemHolder.this.listener.onItemSelected(item);
            }
        });
    }

    public void updateChecked(boolean selected) {
        item.selected = selected;
        // Builds from the current typeface, so the font family is kept and only the bold or normal
        // style changes.
        checkedText.setTypeface(Typeface.create(checkedText.getTypeface(), selected ? Typeface.BOLD : Typeface.NORMAL));
        checkedText.setChecked(selected);
    }

    public interface OnItemSelectListener {
        void onItemSelected(LeadsFilterAdapter.FilterItem item);
    }
}
