/*
 * Shows a lead's history list, reading the lead from the activity-scoped lead detail model and the
 * history from a fragment-scoped history model. Order matters: view creation sets up an empty
 * adapter, activity creation copies the lead and its assignable flag into the history model, and
 * each resume starts observing a fetch. On success the response is stored in the history model and
 * the adapter gets the list derived for the assignable flag; on error a toast is shown.
 */
package app.ui.lead;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.LeadHistoryAdapter;
import app.common.AppUtils;
import app.common.Logger;
import app.ui.binding.HistoryListBinding;
import app.viewmodel.LeadDetailViewModel;
import app.viewmodel.LeadHistoryViewModel;

import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.ResourceStatus;
import com.lorvovex.partnerapp.api.response.HistoryResponse;
import com.lorvovex.partnerapp.api.response.LeadsList;

public class HistoryFragment extends Fragment {

    private final static String TAG = HistoryFragment.class.getSimpleName();
    private LeadHistoryViewModel historyViewModel;
    private HistoryListBinding binding;
    /**
     * Created empty and filled only when a successful history response arrives.
     */
    private LeadHistoryAdapter historyAdapter;
    private LeadDetailViewModel leadViewModel;

    // Observe lead history
    private void observeHistory() {
        // A null result means no fetch was started; the log treats this as the lead not having
        // been set yet.
        final LiveData<Resource<HistoryResponse>> result = historyViewModel.fetchHistory();
        if (result == null) {
            Logger.logError(TAG, "Not fetching history as lead details is not init.");
            return;
        }
        // Observation is tied to the fragment's lifecycle, so updates stop arriving once the
        // fragment is destroyed.
        result.observe(this, new Observer<Resource<HistoryResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<HistoryResponse> responseResource) {
                // An ERROR carries no data, so data is checked only for SUCCESS.
                if (responseResource == null || (responseResource.data == null && responseResource.status == ResourceStatus.SUCCESS)) {
                    Logger.logInfo(TAG, "Fetch history API call response is not valid, this is not possible");
                    return;
                }
                // Any status other than ERROR or SUCCESS falls to default and changes nothing on
                // screen.
                switch (responseResource.status) {
                    case ERROR:
                        Logger.logInfo(TAG, "Error Response arrived for update api");
                        AppUtils.showToast(getActivity(), "Cannot fetch history");
                        return;
                    case SUCCESS:
                        // Apply changes to leads history
                        historyViewModel.setHistory(responseResource.data);
                        // Update the adapter
                        historyAdapter.setHistory(historyViewModel.getLeadHistory(leadViewModel.isAssignable()));
                        Logger.logInfo(TAG, "Success Response arrived for history api");
                        return;
                    default:
                        break;
                }
            }
        });
    }

    private void initHistoryViewModel() {
        historyViewModel = ViewModelProviders.of(this).get(LeadHistoryViewModel.class);
    }

    private void initLeadViewModel() {
        // Scoped to the activity so it is the same instance the sibling fragments use; it needs
        // the activity, which is why it is called from onActivityCreated.
        leadViewModel = ViewModelProviders.of(getActivity()).get(LeadDetailViewModel.class);
    }

    public static HistoryFragment newInstance() {
        Logger.logInfo(TAG, "Instantiating new fragment instance");
        return new HistoryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        initHistoryViewModel();
    }

    private void setupRecyclerView() {
        historyAdapter = new LeadHistoryAdapter(null);
        // Set recycler view on the binding
        binding.historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.historyList.setAdapter(historyAdapter);

    }

    private void loadLeadDetails() {
        Logger.logInfo(TAG, "Setting lead details.");
        // This may be null if the lead detail has not been posted yet; it is passed to the history
        // model as is.
        LeadsList.LeadDetail leadDetail = leadViewModel.getLeadDetail().getValue();
        historyViewModel.setLead(leadDetail);
        historyViewModel.setAssignedType(leadViewModel.isAssignable());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Started on resume, which comes after onActivityCreated has given the history model its
        // lead.
        observeHistory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = HistoryListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached here because the binding only exists after onCreateView.
        setupRecyclerView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initLeadViewModel();
        loadLeadDetails();
    }
}
