/*
 * Extends the multi-select lead filter list with two leading rows: a radio header that stands for
 * selecting everything, and a plain sub-header. The selectAll flag ties them together. Picking the
 * header clears every filter and sets the flag, picking any filter clears it, and
 * getSelectedFilters reads it to report either all or the chosen items. Filter rows sit two
 * positions below their index in the filters list, so view types and binding shift by two.
 */
package app.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.adanicap_josh.R;

import java.util.ArrayList;
import java.util.List;

import app.common.Logger;
import app.ui.viewholder.RadioItemHolder;
import app.ui.viewholder.TextItemHolder;

public class FilterWithHeaderAdapter extends LeadsFilterAdapter implements RadioItemHolder.RadioClickListener {
    private static final String TAG = "k";

    private String header;
    /**
     * Starts true so a fresh adapter reports all filters until one is picked.
     */
    private boolean selectAll = true;

    public FilterWithHeaderAdapter(List<FilterOption> filters, String header) {
        super(filters, true);
        this.header = header;
    }

    /**
     * Called by the header's RadioItemHolder; it clears every filter so the header and the item
     * rows agree.
     */
    @Override
    public void onSelected() {
        Logger.logInfo(TAG, "Clicked on select all");
        selectAll = true;
        clearSelection();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are the layout ids from getItemViewType, so the two header positions get
        // their own holders and filter rows fall through to the parent.
        switch (viewType) {
            case R.layout.leads_filter_header:
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.leads_filter_header, parent, false);
                return new RadioItemHolder(root, this);
            case R.layout.leads_filter_sub_header:
                return new TextItemHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.leads_filter_sub_header, parent, false));
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    public static class FilterState {
        public boolean selectAll;
        public boolean expanded;
        public List<FilterItem> selectedItems = new ArrayList<>();
    }

    /**
     * Returns selectAll with no items, or the selected items in list order.
     */
    public FilterState getSelectedFilters() {
        FilterState state = new FilterState();
        if (selectAll) {
            state.selectAll = true;
        } else {
            for (FilterItem item : filters) {
                if (item.selected)
                    state.selectedItems.add(item);
            }
            // Safety check.
            if (state.selectedItems.isEmpty()) {
                // With no filter selected the result falls back to select-all, so callers never
                // get an empty state that is not select-all.
                Logger.logInfo(TAG, "Safety check triggered");
                state.selectAll = true;
            }
        }
        return state;
    }

    public void resetFilters() {
        Logger.logInfo(TAG, "resetting adapter");
        this.onSelected();
    }

    @Override
    public void onItemSelected(FilterItem item) {
        Logger.logInfo(TAG, "Item selected " + item.label);
        // Cleared before the parent updates the items. The parent does not refresh here because
        // multi-select is on, so this adapter refreshes itself.
        selectAll = false;
        super.onItemSelected(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the header and the sub-header.
        return super.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return R.layout.leads_filter_header;
            case 1:
                return R.layout.leads_filter_sub_header;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (position) {
            case 0:
                RadioItemHolder itemHolder = (RadioItemHolder) holder;

                itemHolder.text.setText(header);
                // The header is bold and blue while everything is selected, and plain and light
                // otherwise.
                itemHolder.text.setTypeface(itemHolder.text.getTypeface(), selectAll ? Typeface.BOLD : Typeface.NORMAL);
                itemHolder.text.setTextColor(ContextCompat.getColor(itemHolder.text.getContext(), selectAll ? R.color.extra_label_blue : R.color.au_text_light));

                itemHolder.radioButton.setChecked(selectAll);
                break;

            case 1:
                TextItemHolder textItemHolder = (TextItemHolder) holder;
                break;

            default:
                // Shifts back by two so the parent indexes the filters list; e.g. position 2 binds
                // filters.get(0).
                super.onBindViewHolder(holder, position - 2);
                break;
        }
    }

    @Override
    public void setFilters(List<FilterItem> items) {
        // An empty saved selection means select-all. A non-empty one marks matching labels
        // selected without refreshing the list.
        selectAll = items.isEmpty();
        super.setFilters(items);
    }
}
