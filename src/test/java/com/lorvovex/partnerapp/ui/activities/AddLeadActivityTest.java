package com.lorvovex.partnerapp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.LocalDataCache;
import app.viewmodel.LoginViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.ResourceStatus;
import com.lorvovex.partnerapp.api.response.LoginResponse;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AddLeadActivityTest {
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
        viewModel.setPhone("9876543211");
        await(viewModel.requestOtp());
        Matcher m = Pattern.compile("SMS to 9876543211: (\\d{6})")
                .matcher(new String(Files.readAllBytes(server.logFile().toPath()), StandardCharsets.UTF_8));
        String otp = null;
        while (m.find()) otp = m.group(1);
        viewModel.setOtp(otp);
        LocalDataCache.saveLoginResponse(await(viewModel.login()).data);
    }

    @Test
    public void explore() throws Exception {
        AddLeadActivity activity = Robolectric.buildActivity(AddLeadActivity.class).setup().get();
        RecyclerView list = activity.getFormRecyclerView();
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String[] steps = {"text","contact","dropdown","number","email","radio","tag","select","multi","nested","info","gps","photo","switch","future","time","addmore","link"};
        for (int i = 0; i < steps.length; i++) {
            try {
                ViewDataBinding b = row(list, i);
                Object r = null;
                switch (i) {
                    case 0: ((app.form.binding.TextElementBinding) b).input.setText("Asha Rao"); break;
                    case 1: ((app.form.binding.CompositeContactBinding) b).firstNameEdit.setText("9876500000");
                            ((app.form.binding.CompositeContactBinding) b).secondNameEdit.setText("Asha"); break;
                    case 2: ((app.form.binding.DropDownElementBindingBase) b).spinner.setSelection(2, false); break;
                    case 3: ((app.form.binding.TextElementBinding) b).input.setText("500000"); break;
                    case 4: ((app.form.binding.EmailElementBindingBase) b).input.setText("asha@example.com"); break;
                    case 5: ((app.form.binding.RadioBinding) b).radioGroup.getRadioButtonAt(1).performClick(); break;
                    case 6: { android.view.ViewGroup g = ((app.form.binding.TagSelectElementBinding) b).tagSelector; ((android.view.ViewGroup) ((android.view.ViewGroup) g.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick(); break; }
                    case 7: ((app.form.binding.SelectElementBinding) b).leadingLayout.performClick(); break;
                    case 8: ((app.form.binding.SelectElementBinding) b).leadingLayout.performClick(); break;
                    case 9: ((android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) ((app.form.binding.NestedSelectBinding) b).selector.getChildAt(0)).getChildAt(0)).getChildAt(0)).performClick(); break;
                    case 10: ((app.form.binding.AdditionalInfoBinding) b).inputLayout.getEditText().setText("MG Road"); break;
                    case 11: org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION); ((app.form.binding.GpsElementBinding) b).container.performClick(); shadowOf(Looper.getMainLooper()).idle(); ((app.form.binding.GpsElementBinding) b).option2Container.performClick(); break;
                    case 12: b.getRoot().findViewById(R.id.add_photo_layout).performClick(); break;
                    case 13: ((app.form.binding.SwitchElementBindingBase) b).switchView.performClick(); break;
                    case 14: { android.view.ViewGroup cal = (android.view.ViewGroup) ((android.view.ViewGroup) ((app.form.binding.DateTimePickerElementBinding) b).picker.getChildAt(1)).getChildAt(0); cal.getChildAt(1).performClick(); shadowOf(Looper.getMainLooper()).idle(); android.view.ViewGroup times = (android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) ((app.form.binding.DateTimePickerElementBinding) b).picker.getChildAt(2)).getChildAt(0)).getChildAt(0); System.out.println("TIMES vis " + times.getVisibility()); times.getChildAt(2).performClick(); break; }
                    case 15: { ((app.form.binding.DateTimeElementBinding) b).dateContainer.performClick(); android.app.TimePickerDialog d = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog(); d.updateTime(10, 30); d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick(); break; }
                    case 16: ((app.form.binding.AbstractAddMoreBinding) b).clickArea.performClick(); break;
                    case 17: ((app.form.binding.InnerFormLinkBinding) b).subtitle.performClick(); break;
                }
                shadowOf(Looper.getMainLooper()).idle();
                android.content.Intent next = shadowOf(activity).getNextStartedActivity();
                System.out.println("STEP " + steps[i] + " next=" + next + (next == null ? "" : " extras=" + next.getExtras()) + " dialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                System.out.println("DATA " + activity.getFormData().data + " IMAGES " + activity.getFormData().images);
                if (next != null && i == 7) shadowOf(activity).receiveResult(next, android.app.Activity.RESULT_OK, new android.content.Intent().putStringArrayListExtra("selected_items_from_list", new java.util.ArrayList<>(java.util.Arrays.asList("Services"))));
                if (next != null && i == 8) shadowOf(activity).receiveResult(next, android.app.Activity.RESULT_OK, new android.content.Intent().putStringArrayListExtra("selected_items_from_list", new java.util.ArrayList<>(java.util.Arrays.asList("Insurance", "Savings account"))));
                if (next != null && i == 16) {
                    com.zaldeza.dynamicform.activities.EzSubFormActivity sub = Robolectric.buildActivity(com.zaldeza.dynamicform.activities.EzSubFormActivity.class, next).setup().get();
                    RecyclerView subList = (RecyclerView) sub.findViewById(R.id.form);
                    System.out.println("SUB list " + subList);
                    sub.onButtonClicked();
                    System.out.println("SUB result " + shadowOf(sub).getResultCode() + " " + shadowOf(sub).getResultIntent());
                }
                if (next != null && i == 12) {
                    java.io.File f = new java.io.File(activity.getCacheDir(), "pic.jpg");
                    android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
                    try (java.io.FileOutputStream o = new java.io.FileOutputStream(f)) { bm.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, o); }
                    shadowOf(activity).receiveResult(next, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(f)));
                    for (int k = 0; k < 50; k++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
                    System.out.println("PHOTO data " + activity.getFormData().images);
                }
                System.out.println("AFTER " + activity.getFormData().data);
            } catch (Throwable t) {
                System.out.println("STEP " + steps[i] + " FAILED");
                t.printStackTrace(System.out);
            }
        }
        activity.onButtonClicked();
        shadowOf(Looper.getMainLooper()).idle();
        for (int k = 0; k < 100; k++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
        System.out.println("SUBMIT toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " dialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        String log = new String(Files.readAllBytes(server.logFile().toPath()), StandardCharsets.UTF_8);
        System.out.println("SERVERLOG " + log.substring(Math.max(0, log.length() - 600)));
    }

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " tag=" + v.getTag() + " vis=" + v.getVisibility() + " h=" + v.getHeight() + (v instanceof android.widget.TextView ? " text=" + ((android.widget.TextView) v).getText() : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    static ViewDataBinding row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i).itemView);
    }

    private static <T> Resource<T> await(LiveData<Resource<T>> live) throws InterruptedException {
        for (int i = 0; i < 400 && (live.getValue() == null || live.getValue().status == ResourceStatus.LOADING); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return live.getValue();
    }
}
