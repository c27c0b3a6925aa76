/*
 * Adapter for a filterable list whose items are each a set of text values shown as stacked lines.
 * The constructor copies the given items into a master list and a displayed list; the filter
 * builds a subset of the master list and publishResults swaps it in as the displayed list that
 * getCount, getItem and getView read. getView reuses rows through the ItemHolder tag, sorts the
 * item's values, and bindLevels fits the number of line views to the value count, drawing the row
 * bold in the selected colour when the item's key equals the selected name.
 */
package app.zaldeza.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.drawable.ColorIds;
import app.drawable.DimenResources;
import app.drawable.LayoutIds;
import app.drawable.ViewIds;

import com.zaldeza.dynamicform.api.response.EzFormMultiLineSelection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiLineSelectionAdapter extends ArrayAdapter<EzFormMultiLineSelection> implements Filterable {

    /**
     * Stored as the row's view tag; getView's instanceof check on the tag decides whether a
     * convertView can be reused.
     */
    public class ItemHolder {
        LinearLayout levelLayout;
    }

    private static final String TAG = MultiLineSelectionAdapter.class.getSimpleName();

    /**
     * Rows currently shown; every position-based method indexes this list, and each filter result
     * replaces it.
     */
    private List<EzFormMultiLineSelection> filteredItems = new ArrayList<>();
    /**
     * Master copy that each filter pass starts from; clearItems and filtering leave its contents
     * unchanged.
     */
    private List<EzFormMultiLineSelection> allItems = new ArrayList<>();

    private String selectedName;

    /**
     * A null list leaves both lists empty and only logs; otherwise the items are copied into two
     * separate lists, so later additions or removals in superList do not reach the adapter.
     */
    public MultiLineSelectionAdapter(Context context, String selectedName,
                                     List<EzFormMultiLineSelection> superList) {
        // Resource id 0 is passed; rows come from the layout that getView inflates itself.
        super(context, 0);
        this.selectedName = selectedName;
        if (superList != null) {
            this.allItems.addAll(superList);
            this.filteredItems.addAll(superList);
        } else {
            Log.i(TAG, "superList is null");
        }
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call; as with any Android Filter, performFiltering runs on
        // a worker thread and publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A new list is built here and returned as the result values; the adapter's list
                // is replaced only when publishResults runs.
                List<EzFormMultiLineSelection> filtered = new ArrayList<>();
                // A null or empty constraint restores every item, including null entries, which
                // the matching branch skips.
                if (TextUtils.isEmpty(constraint)) {
                    filtered.addAll(allItems);
                } else {
                    for (EzFormMultiLineSelection item : allItems) {
                        if (item != null) {
                            for (EzFormMultiLineSelection.Value name : item.values) {
                                // Case-insensitive substring match on any value's data; the break
                                // adds an item once even when several values match, e.g. query
                                // "ma" keeps an item with values "Main" and "Marsh" a single time.
                                if (name.data.toLowerCase().contains(constraint.toString().toLowerCase())) {
                                    filtered.add(item);
                                    break;
                                }
                            }
                        } else {
                            Log.e(TAG, "selection list is null");
                        }
                    }
                }
                filterResults.values = filtered;
                filterResults.count = filtered.size();
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.values != null) {
                    filteredItems = (List<EzFormMultiLineSelection>) results.values;
                }
                // An empty match list is still swapped in, but observers get
                // notifyDataSetInvalidated instead of notifyDataSetChanged.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EzFormMultiLineSelection item = filteredItems.get(position);
        // A null item or null values list yields a bare View with no tag, so a later call that
        // receives it as convertView inflates a fresh row.
        if (item != null && item.values != null) {
            ItemHolder itemHolder;
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null || !(convertView.getTag() instanceof ItemHolder)) { // view holder pattern
                Log.i(TAG, "Get a new instance of the row layout view");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(LayoutIds.zaldeza_multiline_selection_item, null, false);
                itemHolder = new ItemHolder();
                itemHolder.levelLayout = convertView.findViewById(ViewIds.multiline_selection_item_layout);
                // Level views are added when the row is inflated, one per value of the item being
                // shown at that moment; bindLevels adds or removes them when the row is reused.
                for (int i=0; i < item.values.size(); i++) {
                    itemHolder.levelLayout.addView(createLevelView(i));
                }
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ItemHolder) convertView.getTag();
            }
            Log.i(TAG, "Sorting display names values list");
            // Sorts the values in place by Value's own ordering, so the shared item stays
            // reordered for later calls, and line i shows the i-th sorted value.
            Collections.sort(item.values);
            // An item counts as selected when its key equals selectedName; a null selectedName
            // matches no item.
            bindLevels(item.key.equals(selectedName), itemHolder.levelLayout, item.values);
        } else {
            Log.e(TAG, "item or display names list is null at position: " + position);
            return new View(getContext());
        }
        return convertView;
    }

    /**
     * Empties only the displayed list; the master list is kept, so filtering again brings the rows
     * back.
     */
    public void clearItems() {
        filteredItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public EzFormMultiLineSelection getItem(int position) {
        return filteredItems.get(position);
    }

    // Level views are looked up by the "level_<index>" tag given in createLevelView
    private void bindLevels(boolean isSelected, LinearLayout levelLayout, List<EzFormMultiLineSelection.Value> values) {
        // Creates any missing line views, e.g. a reused row with 3 lines bound to 5 values gains
        // level_3 and level_4, then restyles every line for the current selection state.
        for (int i = 0; i < values.size(); i++) {
            TextView textView = levelLayout.findViewWithTag("level_" + i);
            if (textView == null) {
                textView = createLevelView(i);
                levelLayout.addView(textView);
            }
            textView.setText(values.get(i).data);
            textView.setTextColor(ContextCompat.getColor(getContext(),
                    isSelected ? ColorIds.zaldeza_multiline_selection_item_selected_text_color : ColorIds.zaldeza_multiline_selection_item_text_color));
            textView.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Removes trailing lines from the value count upward until a tag is missing; a row holding
        // level_0 to level_3 bound to 2 values loses level_2 and level_3.
        for (int i = values.size(); levelLayout.findViewWithTag("level_" + i) != null; i++) {
            levelLayout.removeView(levelLayout.findViewWithTag("level_" + i));
        }
    }

    /**
     * Builds one full-width line with the dimen8 top margin, the unselected text colour and a
     * pixel text size, tagged level_<i> so bindLevels can find it.
     */
    private TextView createLevelView(int i) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = getContext().getResources().getDimensionPixelSize(DimenResources.dimen8);
        textView.setLayoutParams(params);
        textView.setTextColor(ContextCompat.getColor(getContext(), ColorIds.zaldeza_multiline_selection_item_text_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(DimenResources.zaldeza_multiline_selection_item_text_size));
        textView.setTag("level_" + i);
        return textView;
    }

}
