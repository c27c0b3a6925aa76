/*
 * Shows a modal dialog of filter options from a data provider and reports the user's choice to a
 * listener. showFilterDialog builds the adapter from the provider's groups and subtitle, restores
 * the saved selection unless it is select-all, and wires three buttons. Okay dismisses, reads the
 * adapter's selection, writes a summary into a label inside the anchor view, then calls onApply;
 * cancel dismisses and calls onCancel; reset clears the adapter, keeps the dialog open and calls
 * onReset. The isTimeSelected flag picks which groups, subtitle, saved state and label view are
 * used.
 */
package app.ui.filter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FilterWithHeaderAdapter;
import app.adapters.LeadsFilterAdapter;
import app.base.BaseActivity;
import app.common.AppUtils;
import app.common.Logger;

import com.lorvovex.adanicap_josh.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class FilterDialog {

    private static final String TAG = "a";

    /**
     * Supplies the options, the text shown when everything is selected and the saved selection,
     * each chosen by whether the time filter or the other filter is being shown.
     */
    public interface FilterDataProvider {
        List<LeadsFilterAdapter.FilterOption> getGroups(boolean isTimeFilter);

        String getSubtitle(boolean isTimeFilter);

        FilterWithHeaderAdapter.FilterState getState(boolean isTimeFilter);
    }

    /**
     * Receives the outcome of the buttons; onApply gets the adapter's selection with the same flag
     * the dialog was opened with.
     */
    public interface FilterListener {
        void onApply(FilterWithHeaderAdapter.FilterState state, boolean isTimeSelected);

        void onCancel();

        void onReset();
    }

    /**
     * When everything is selected the provider's subtitle stands in for the list; otherwise labels
     * are joined with a comma and space, so items A, B and C give "A, B, C" and no items give an
     * empty string.
     */
    private String buildFilterText(FilterWithHeaderAdapter.FilterState state, boolean isTimeSelected) {
        if (state.selectAll) {
            return dataProvider.getSubtitle(isTimeSelected);
        }
        StringBuilder builder = new StringBuilder();
        List<LeadsFilterAdapter.FilterItem> items = state.selectedItems;
        for (int i = 0; i < items.size(); i++) {
            builder.append(items.get(i).label);
            // The separator is skipped after the last item, so there is no trailing comma.
            if (i < items.size() - 1) {
                builder.append(", ");
            }
        }
        return builder.toString();
    }

    /**
     * Held weakly so an open dialog does not keep a finished activity in memory.
     */
    private WeakReference<BaseActivity> activityRef;
    private FilterDataProvider dataProvider;
    private FilterListener listener;

    public FilterDialog(BaseActivity activity, FilterDataProvider dataProvider, FilterListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.dataProvider = dataProvider;
        this.listener = listener;
    }

    private void updateFilterLabel(TextView v, FilterWithHeaderAdapter.FilterState state, boolean isTimeSelected) {
        // Select-all text uses the light colour and a narrowed selection uses blue, so the label
        // shows at a glance whether a filter is active.
        @ColorRes int colorId = state.selectAll ? R.color.au_text_light : R.color.extra_label_blue;
        v.setText(buildFilterText(state, isTimeSelected));
        v.setTextColor(ContextCompat.getColor(v.getContext(), colorId));
    }

    public void showFilterDialog(final View anchor, final boolean isTimeSelected) {
        BaseActivity context = activityRef.get();
        // If the activity has already been collected, no dialog is built and the call just logs.
        if (context == null) {
            ((AppUtils) null).showToastMessage("Something went wrong, please try again");
            Logger.logError(TAG, "There is a problem getting attached activity for the fragment");
            return;
        }

        // Inflate the filter layout
        final CardView filterLayout = (CardView) View.inflate(context, R.layout.filter_alert_layout, null);

        // Show the alert dialog
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        // Outside taps and back do not close it, so it closes only through okay or cancel and a
        // listener callback always follows.
        alert.setCancelable(false);
        alert.setView(filterLayout);

        // The shown dialog is kept so the okay and cancel handlers can dismiss it.
        final AlertDialog dialog = alert.show();
        ((AppUtils) null).setTransparentBackground(dialog);

        // Inflate the selected items
        FilterWithHeaderAdapter.FilterState state = dataProvider.getState(isTimeSelected);
        final FilterWithHeaderAdapter customAdapter = new FilterWithHeaderAdapter(dataProvider.getGroups(isTimeSelected), dataProvider.getSubtitle(isTimeSelected));

        // A null state or a select-all state leaves the adapter at its default selection; only an
        // explicit subset is restored.
        if (state != null && !state.selectAll) {
            customAdapter.setFilters(state.selectedItems);
        }

        RecyclerView filterList = filterLayout.findViewById(R.id.list);

        filterList.setAdapter(customAdapter);
        filterList.setLayoutManager(new LinearLayoutManager(context));
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL);
        filterList.addItemDecoration(dividerItemDecoration);

        Button okay = filterLayout.findViewById(R.id.okay);
        Button cancel = filterLayout.findViewById(R.id.cancel);
        Button reset = filterLayout.findViewById(R.id.button);

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.logInfo(TAG, "Reset clicked");
                // The dialog stays open after a reset so the user can choose again before
                // applying.
                customAdapter.resetFilters();
                listener.onReset();
            }
        });

        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.logInfo(TAG, "Filter applied");
                dialog.dismiss();

                FilterWithHeaderAdapter.FilterState state = customAdapter.getSelectedFilters();
                // The expanded field is overwritten with the time flag before the state is handed
                // to the listener.
                state.expanded = isTimeSelected;

                // The anchor must contain both label views; the flag picks which one receives the
                // summary, and a missing view would fail in updateFilterLabel.
                int tv = isTimeSelected ? R.id.filter_time_sub : R.id.filter_sub;
                TextView txt = anchor.findViewById(tv);
                updateFilterLabel(txt, state, isTimeSelected);

                listener.onApply(state, isTimeSelected);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.logInfo(TAG, "Dismissing alert dialog");
                dialog.dismiss();
                listener.onCancel();
            }
        });
    }
}
