/*
 * Shows the details of the lead held in the activity-scoped lead detail model through data
 * binding, and wires the call and map buttons. Setup runs in onActivityCreated in a set order: get
 * the shared model, bind it, attach the call handlers, then attach the map handler only when the
 * lead has a location. Call buttons dial whatever number their text views currently show; the map
 * button opens the Google Maps app at the lead's coordinates.
 */
package app.ui.lead;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.AnalyticsLogger;
import app.base.BaseActivity;
import app.common.AppUtils;
import app.common.Logger;
import app.ui.binding.AboutFragmentBinding;
import app.viewmodel.LeadDetailViewModel;

import com.lorvovex.partnerapp.api.response.LeadsList;

public class LeadDetailsFragment extends Fragment {

    private static final String TAG = LeadDetailsFragment.class.getSimpleName();
    private LeadDetailViewModel viewModel;
    private AboutFragmentBinding binding;

    private void initViewModel() {
        // Activity-scoped, so this fragment sees the same lead as the other fragments of the
        // activity.
        viewModel = ViewModelProviders.of(getActivity()).get(LeadDetailViewModel.class);
    }

    public static LeadDetailsFragment newInstance() {
        Logger.logInfo(TAG, "Initiating new about fragment instance");
        return new LeadDetailsFragment();
    }

    private void bindLeadDetails() {
        Logger.logInfo(TAG, "Setting lead details.");
        binding.setViewModel(viewModel);
    }

    private void setupMapClick() {
        LeadsList.LeadDetail leadDetail = viewModel.getLeadDetail().getValue();

        // With no lead, customer data or location, the map button gets no listener and tapping it
        // does nothing.
        if (leadDetail == null || leadDetail.customerData == null || leadDetail.customerData.location == null) {
            return;
        }

        Logger.logInfo(TAG, "Setting click listener for map as location data is available.");
        LeadsList.CoOrdinates location = leadDetail.customerData.location;
        // Coordinates are copied once into finals, so later changes to the lead do not move the
        // map target.
        final float latitude = location.latitude;
        final float longitude = location.longitude;

        binding.headerInclude.mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.logInfo(TAG, "Opening maps");
                ((AnalyticsLogger) null).logEvent("cross_lead_map");
                openMaps(latitude, longitude);
            }
        });
    }

    private void openMaps(float latitude, float longitude) {
        // Repeating the pair as the query drops a pin at the point; for example 12.5 and 77.25
        // give geo:12.5,77.25?q=12.5,77.25.
        Uri gmmIntentUri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Restricts the intent to the Google Maps app instead of offering a chooser.
        mapIntent.setPackage("com.google.android.apps.maps");
        // If Maps is not installed nothing resolves, and the tap is ignored instead of starting an
        // activity that cannot be found.
        if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }


    private void setupCallButtons() {
        binding.emptyInclude.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.logInfo(TAG, "Calling");
                AnalyticsLogger.logEvent("cross_lead_call_customer");
                // Dials the number as displayed, so it follows whatever the binding put into the
                // text view.
                AppUtils.dialNumber((BaseActivity) getActivity(), binding.emptyInclude.phoneText.getText().toString());
            }
        });

        binding.footerInclude.assigneeCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.logInfo(TAG, "Calling assigned/referred");
                AnalyticsLogger.logEvent("cross_call_assigned_to");
                // Same as the customer call, but for the assigned or referred person's number in
                // the footer.
                AppUtils.dialNumber((BaseActivity) getActivity(), binding.footerInclude.assigneePhoneText.getText().toString());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = AboutFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewModel();
        bindLeadDetails();
        setupCallButtons();
        setupMapClick();
    }
}
