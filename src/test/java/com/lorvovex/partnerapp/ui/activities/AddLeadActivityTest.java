package com.lorvovex.partnerapp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.form.binding.CompositeContactBinding;
import app.form.binding.DateTimeElementBinding;
import app.form.binding.DropDownElementBindingBase;
import app.form.binding.RadioBinding;
import app.form.binding.SelectElementBinding;
import app.form.binding.SwitchElementBindingBase;
import app.form.binding.TextElementBinding;
import app.storage.LocalDataCache;
import app.viewmodel.LoginViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.ResourceStatus;
import com.lorvovex.partnerapp.api.response.LeadsList;
import com.zaldeza.dynamicform.activities.SelectionActivity;
import com.zaldeza.dynamicform.models.results.CompositeContactResult;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Refer-lead screen: the server's form is filled through its rows and helper screens, then referred. */
@RunWith(RobolectricTestRunner.class)
public class AddLeadActivityTest {
    private static final String PHONE = "9876543211";
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer(URI.create(System.getProperty("partner.backend")).getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.setPhone(PHONE);
        await(viewModel.requestOtp());
        Matcher m = Pattern.compile("SMS to " + PHONE + ": (\\d{6})")
                .matcher(new String(Files.readAllBytes(server.logFile().toPath()), StandardCharsets.UTF_8));
        String otp = null;
        while (m.find()) otp = m.group(1);
        viewModel.setOtp(otp);
        LocalDataCache.saveLoginResponse(await(viewModel.login()).data);
    }

    @Test
    public void filledFormIsReferred() throws Exception {
        AddLeadActivity activity = Robolectric.buildActivity(AddLeadActivity.class).setup().get();
        RecyclerView list = activity.getFormRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 18);

        ((TextElementBinding) row(list, 0)).input.setText("Asha Rao");
        CompositeContactBinding contact = row(list, 1);
        contact.secondNameEdit.setText("Asha");
        contact.firstNameEdit.setText("9876500000");
        ((DropDownElementBindingBase) row(list, 2)).spinner.setSelection(2, false);
        ((RadioBinding) row(list, 5)).radioGroup.getRadioButtonAt(1).performClick();
        ((SelectElementBinding) row(list, 7)).leadingLayout.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, pick).setup().get();
        shadowOf((ListView) selection.findViewById(R.id.list)).performItemClick(2);
        shadowOf(activity).receiveResult(pick, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        ((SwitchElementBindingBase) row(list, 13)).switchView.performClick();
        DateTimeElementBinding time = row(list, 15);
        time.dateContainer.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(10, 30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("10:30 AM", time.valueText.getText().toString());

        Map<String, Object> data = activity.getFormData().data;
        assertEquals("Asha", ((CompositeContactResult) data.get("customer_contact")).contactName);
        assertEquals("business_loan", data.get("product"));
        assertEquals("self_employed", data.get("customer_type"));
        assertEquals("services", data.get("business_type"));
        assertEquals(true, data.get("self_lead"));

        activity.onButtonClicked();
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        LiveData<Resource<LeadsList>> leads = PartnerApi.fetchLeads(false, 1);
        assertEquals(ResourceStatus.SUCCESS, await(leads).status);
        LeadsList.LeadDetail lead = leads.getValue().data.leadDetails.get(0);
        assertEquals("Asha Rao", lead.customerData.name);
        assertEquals("9876500000", lead.customerData.contact);
    }

    private static <T extends ViewDataBinding> T row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static <T> Resource<T> await(LiveData<Resource<T>> live) {
        try {
            waitFor(() -> live.getValue() != null && live.getValue().status != ResourceStatus.LOADING);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return live.getValue();
    }
}
