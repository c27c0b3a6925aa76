/*
 * Shows lead filter options as checkable rows in single-select or multi-select mode. The
 * constructor copies each option into an unselected FilterItem in the public filters list. The row
 * holders, the selection logic and setFilters all work on that list, and the holder reports taps
 * back through onItemSelected. In single-select mode a tap clears every other item, while
 * setFilters restores a saved selection by matching labels.
 */
package app.adapters;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.adanicap_josh.R;

import java.util.ArrayList;
import java.util.List;

import app.common.Logger;
import app.ui.viewholder.CheckedItemHolder;

public class LeadsFilterAdapter extends RecyclerView.Adapter
        implements CheckedItemHolder.OnItemSelectListener {
    private static final String TAG = "j";

    /**
     * Public and shared with subclasses, which read the selected flags directly.
     */
    public final List<FilterItem> filters = new ArrayList<>();
    private CheckedItemHolder.OnItemSelectListener listener;
    private boolean multiSelect;

    /**
     * A label with a time range and a subtitle; the copy constructor copies all four fields.
     */
    public static class FilterOption {
        public String label;
        public long timeFrom;
        public long timeTo;
        public String subtitle;

        public FilterOption(FilterOption other) {
            this.label = other.label;
            this.subtitle = other.subtitle;
            this.timeFrom = other.timeFrom;
            this.timeTo = other.timeTo;
        }
    }

    public static class FilterItem extends FilterOption {
        public boolean selected;

        /**
         * Wraps a copy of the option, so changing the selection never touches the caller's option
         * objects.
         */
        public FilterItem(FilterOption option, boolean selected) {
            super(option);
            this.selected = selected;
        }
    }

    public LeadsFilterAdapter(List<FilterOption> filters, boolean multiSelect) {
        listener = listener;
        this.multiSelect = multiSelect;
        // Every option starts unselected.
        for (FilterOption option : filters) {
            this.filters.add(new FilterItem(option, false));
        }
    }

    @Override
    public void onItemSelected(FilterItem item) {
        // Multi-select leaves other items alone. Single-select unselects every other item and
        // keeps the tapped item's state as the holder set it.
        if (!multiSelect) {
            for (FilterItem filter : filters) {
                // FilterItem does not override equals, so this compares identity: only the same
                // row object counts as the tapped item.
                if (!filter.equals(item) && filter.selected) {
                    filter.selected = false;
                } else if (filter.equals(item) && item.selected) {
                    filter.selected = true;
                }
            }
            notifyDataSetChanged();
        }

        if (listener != null) {
            listener.onItemSelected(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.leads_filter_item, parent, false);
        // Every row uses the filter item layout, and the holder reports taps to this adapter.
        return new CheckedItemHolder(root, this);
    }

    public void clearSelection() {
        Logger.logInfo(TAG, "Un-selecting all items");
        for (FilterItem item : filters) {
            item.selected = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // One constant type per mode; the header subclass returns other values for its own rows.
        return multiSelect ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckedItemHolder itemHolder = (CheckedItemHolder) holder;
        FilterItem filter = filters.get(position);

        String label = filter.label;

        itemHolder.item = filter;
        itemHolder.checkedText.setText(label);
        if (multiSelect) {
            // Resolves the theme's multiple-choice indicator for a checkbox-style mark; the branch
            // below uses the single-choice one.
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = itemHolder.checkedText.getContext().getTheme();
            theme.resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, typedValue, true);
            int attribute = typedValue.resourceId;
            itemHolder.checkedText.setCheckMarkDrawable(attribute);
        } else {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = itemHolder.checkedText.getContext().getTheme();
            theme.resolveAttribute(android.R.attr.listChoiceIndicatorSingle, typedValue, true);
            int attribute = typedValue.resourceId;
            itemHolder.checkedText.setCheckMarkDrawable(attribute);
        }

        // Selected rows are bold and checked, and the holder is told the state too.
        itemHolder.checkedText.setTypeface(itemHolder.checkedText.getTypeface(), itemHolder.item.selected ? Typeface.BOLD : Typeface.NORMAL);
        itemHolder.checkedText.setChecked(itemHolder.item.selected);
        itemHolder.updateChecked(itemHolder.item.selected);
    }

    public void setFilters(List<FilterItem> items) {
        // Restores the selection without refreshing the list.
        setFilters(items, false);
    }

    public void setFilters(List<FilterItem> items, boolean notify) {
        Logger.logInfo(TAG, "Setting previous filter, items : " + items + " notify : " + notify);

        // Null or empty input leaves the current selection untouched.
        if (items == null || items.isEmpty())
            return;

        // Marks every filter whose label equals a saved one. For example, saved [This week]
        // against filters [Today, This week] selects only This week. Filters not listed keep their
        // current state.
        for (FilterItem filter : filters) {
            for (FilterOption item : items) {
                if (filter.label.equals(item.label)) {
                    filter.selected = true;
                }
            }
        }

        if (notify)
            notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }
}
