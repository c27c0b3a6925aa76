/*
 * Abstract binding for the history list layout that exposes only the RecyclerView. The action
 * wrapper, progress bar, no-data text and title are accepted by the constructor but not kept. The
 * static inflate methods inflate fragment_history_list and cast the result, which throws
 * ClassCastException unless that layout's binding extends this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.adanicap_josh.R;

public abstract class HistoryListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView historyList;

    protected HistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionWrapper, RecyclerView historyList , ProgressBar progressBar , TextView noDataReason , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);

        this.historyList = historyList;

    }

    @NonNull
    public static HistoryListBinding inflate(@NonNull LayoutInflater inflater , @Nullable ViewGroup root , boolean attachToRoot) {
        // Passes the app-wide default binding component, which is null when none has been set.
        return inflate(inflater , root , attachToRoot , DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the data binding component typed as Object.
     **/
    @Deprecated
    @NonNull
    public static HistoryListBinding inflate(@NonNull LayoutInflater inflater , @Nullable ViewGroup root , boolean attachToRoot , @Nullable Object component) {
        // attachToRoot follows LayoutInflater rules: when true, root must be non-null and the
        // inflated view is added to it.
        return (HistoryListBinding) ViewDataBinding.inflateInternal(inflater , R.layout.fragment_history_list , root , attachToRoot , component);
    }
}
