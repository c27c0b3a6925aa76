/*
 * Covers the leads screens and the filter bar. The first test submits 21 referral leads through
 * the view model to a TestBackend server and opens the leads list. It checks the count in the
 * title and the paging through a loading row. It then opens the first lead's details and checks
 * the dial intent, the map intent and the single history entry. The second test needs no server:
 * it binds a filter bar to a FilterDialog fed by an in-memory provider and listener, and checks
 * the rows, the applied state and the subtitle.
 */
package com.lorvovex.partnerapp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.adapters.FilterWithHeaderAdapter;
import app.adapters.LeadsFilterAdapter;
import app.base.BaseActivity;
import app.common.GsonProvider;
import app.ui.binding.FilterBinding;
import app.ui.filter.FilterDialog;
import app.viewmodel.ReferLeadViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.ResourceStatus;
import com.zaldeza.dynamicform.models.output.EzFormData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.TestBackend;

/** Job 7: the leads list pages in, and a lead's details dial the customer, open the map and show history. */
@RunWith(RobolectricTestRunner.class)
public class LeadsListTest {
    private static BackendServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = TestBackend.start();
    }

    @AfterClass
    public static void stop() {
        TestBackend.stop(server);
    }

    @Test
    public void leadsPageInWithTheirCountAndOpenToCallMapAndHistory() throws Exception {
        // Registers Picasso's content provider, which supplies Picasso with its context, so image
        // loading on these screens can start under Robolectric.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        TestBackend.signIn(server, "9876500002");
        ReferLeadViewModel refer = new ReferLeadViewModel();
        refer.setFormId("refer_lead");
        // 21 leads means one more than the 20-row first page, so page 2 holds exactly one lead.
        for (int i = 1; i <= 21; i++) {
            EzFormData form = new EzFormData();
            form.data = new HashMap<>();
            form.data.put("customer_name", "Customer " + i);
            Map<String, Object> contact = new HashMap<>();
            contact.put("contact_name", "Customer " + i);
            // i runs from 1 to 21, so the numbers run from 9123456711 up to 9123456731. The dial
            // check below expects 9123456731 on the top row, which means the newest lead is listed
            // first.
            contact.put("contact_number", "91234567" + (10 + i));
            form.data.put("customer_contact", contact);
            form.data.put("product", "home_loan");
            Map<String, Object> location = new HashMap<>();
            location.put("latitude", 19.07);
            location.put("longitude", 72.87);
            form.data.put("location", location);
            // Each submit is awaited and must succeed, so the server holds all 21 leads before the
            // list opens.
            assertEquals(ResourceStatus.SUCCESS, TestBackend.await(refer.submitReferLead(form)).status);
        }
        CrossLeadsActivity list = Robolectric.buildActivity(CrossLeadsActivity.class,
                CrossLeadsActivity.createIntent(RuntimeEnvironment.getApplication(), null, null)).setup().get();
        RecyclerView leads = list.findViewById(R.id.leads_list);
        // The title shows the server's total of 21, not the 20 rows loaded on the first page.
        TestBackend.waitFor(() -> "21 leads".equals(list.getSupportActionBar().getTitle()));
        // 20 leads and the loading row; scrolling to it brings page 2 in its place.
        assertEquals(-1, leads.getAdapter().getItemViewType(20));
        // A large scroll brings the loading row on screen, which triggers the request for page 2.
        leads.scrollBy(0, 100000);
        TestBackend.waitFor(() -> leads.getAdapter().getItemViewType(20) != -1);
        // The one lead on page 2 replaced the loading row: 20 + 1 = 21 rows, with no loading row
        // left.
        assertEquals(21, leads.getAdapter().getItemCount());

        leads.scrollToPosition(0);
        // Idling the main looper runs the layout and any posted work, so child 0 exists and is
        // bound before the click.
        shadowOf(Looper.getMainLooper()).idle();
        leads.getChildAt(0).performClick();
        LeadDetailsActivity details = Robolectric.buildActivity(LeadDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.call_button).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9123456731", dial.getDataString());
        // The package is set on the intent, and a matching ResolveInfo is registered, so the
        // package manager reports a handler for it.
        Intent maps = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:19.07,72.87?q=19.07,72.87")).setPackage("com.google.android.apps.maps");
        ResolveInfo mapsApp = new ResolveInfo();
        mapsApp.activityInfo = new ActivityInfo();
        mapsApp.activityInfo.packageName = "com.google.android.apps.maps";
        mapsApp.activityInfo.name = "Maps";
        shadowOf(details.getPackageManager()).addResolveInfoForIntent(maps, mapsApp);
        details.findViewById(R.id.map).performClick();
        // The data comes from the lead's stored location, 19.07 and 72.87, in both the geo path
        // and the query.
        assertEquals(maps.getDataString(), shadowOf(details).getNextStartedActivity().getDataString());

        ((TabLayout) details.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView history = details.findViewById(R.id.list);
        TestBackend.waitFor(() -> history.getAdapter().getItemCount() == 1);
    }

    @Test
    public void filterBarOpensTheDialogWithTheProvidersOptionsAndOkayWritesTheChoiceBack() {
        // AboutActivity serves only as a host BaseActivity for inflating the bar and showing the
        // dialog.
        BaseActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        LeadsFilterAdapter.FilterOption today = GsonProvider.getGson().fromJson("{\"label\":\"Today\"}", LeadsFilterAdapter.FilterOption.class);
        List<FilterWithHeaderAdapter.FilterState> applied = new ArrayList<>();
        FilterBinding bar = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.leads_filter_layout, null, false);
        bar.setFilterData(new FilterDialog(activity, new FilterDialog.FilterDataProvider() {
            public List<LeadsFilterAdapter.FilterOption> getGroups(boolean isTimeFilter) { return Collections.singletonList(today); }
            public String getSubtitle(boolean isTimeFilter) { return "All statuses"; }
            // A null state means the dialog opens with no earlier choice, and the applied state
            // then has selectAll set.
            public FilterWithHeaderAdapter.FilterState getState(boolean isTimeFilter) { return null; }
        }, new FilterDialog.FilterListener() {
            public void onApply(FilterWithHeaderAdapter.FilterState state, boolean isTimeSelected) { applied.add(state); }
            public void onCancel() { }
            public void onReset() { }
        }));
        // Applies setFilterData immediately, so the click listener and subtitle are bound before
        // the click.
        bar.executePendingBindings();

        bar.filterLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Three rows are expected from the single Today group the provider returns.
        assertEquals(3, ((RecyclerView) dialog.findViewById(R.id.list)).getAdapter().getItemCount());
        dialog.findViewById(R.id.okay).performClick();
        // Okay calls onApply exactly once.
        assertEquals(1, applied.size());
        assertTrue(applied.get(0).selectAll);
        // The bar's subtitle is the provider's getSubtitle text.
        assertEquals("All statuses", ((TextView) bar.getRoot().findViewById(R.id.filter_sub)).getText().toString());
    }
}
