/*
 * Runs the profile jobs against a test backend started once for the class: the new-user profile
 * form, editing a profile, the sign-up document cards, a document form, the PAN card and bank
 * account screens, and the external app screen. Each test signs in its own number and the
 * signed-in state is cleared after it. The forms are server-driven RecyclerViews, so helpers lay
 * the whole list out before reaching a row's binding, and search the view tree for text. Results
 * are checked in the screens and again through PartnerApi calls to the backend.
 */
package com.lorvovex.partnerapp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestBackend.await;
import static server.TestBackend.waitFor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import app.common.GsonProvider;
import app.form.binding.DateTimeElementBinding;
import app.form.binding.DropDownElementBindingBase;
import app.form.binding.EmailElementBindingBase;
import app.form.binding.TextElementBinding;
import app.storage.LocalDataCache;
import app.ui.binding.DocItemBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.PartnerApi;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.TestBackend;

/** Job 3 against the backend stand-in: the profile form, sign-up documents, a document form, PAN card and bank account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        TestBackend.stop(server);
    }

    /** The app keeps the signed-in id and token in memory until logout; each test is a fresh user. */
    @After
    public void signOut() {
        AppUtils.logoutUser();
    }

    @Test
    public void newUserFillsTheServerProfileFormAndGoesOnToDocuments() throws Exception {
        // Only a first sign-in reports that the profile still has to be filled, which is what
        // sends the splash screen to the profile form.
        assertTrue(TestBackend.signIn(server, "9000000001").isProfileToBeFilled);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash screen moves on after a delay, and 400 ms of looper time lets it start the
        // next activity, whose intent builds CreateUserActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        CreateUserActivity activity = Robolectric.buildActivity(CreateUserActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        RecyclerView form = activity.findViewById(R.id.create_user_recycler_view);
        // The form's rows come from the server, and the test waits until all 15 are bound.
        waitFor(() -> form.getAdapter() != null && form.getAdapter().getItemCount() == 15);
        ((TextElementBinding) row(form, 0)).input.setText("Asha Rao");
        ((EmailElementBindingBase) row(form, 1)).input.setText("asha@example.com");
        ((DateTimeElementBinding) row(form, 3)).dateContainer.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so this picks 12 May 1990.
        date.updateDate(1990, 4, 12);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ((DropDownElementBindingBase) row(form, 7)).spinner.setSelection(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.terms_check).performClick();
        activity.findViewById(R.id.proceed_button).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(AddDocumentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The name typed into row 0 must have reached the server's profile as consumer_name.
        assertEquals("Asha Rao", await(PartnerApi.fetchProfile()).data.profileFormData.get("consumer_name"));
    }

    @Test
    public void profileEditGoesThroughTheFormAndComesBackRefreshed() throws Exception {
        TestBackend.signIn(server, "9000000002");
        // A real 40 by 30 JPEG is written so that the profile's photo points to a file that
        // exists.
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Map<String, Object> profile = new HashMap<>();
        profile.put("profile_form_id", "profile");
        profile.put("profile_form_data", GsonProvider.getGson().fromJson("{\"consumer_name\":\"Ravi Kumar\",\"consumer_email\":"
                + "\"ravi@example.com\",\"date_of_birth\":642496204152,\"occupation\":\"shop\",\"consumer_photo\":[\"" + photo.getPath() + "\"]}", Map.class));
        // The photo path appears in the form data and again in the file map under the same key
        // consumer_photo.
        await(PartnerApi.createProfile(profile, Collections.singletonMap("consumer_photo", photo.getPath())));
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup();
        ProfileActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.name);
        waitFor(() -> "Ravi Kumar".contentEquals(name.getText()));
        assertTrue(name.isShown());
        // The stored photo is shown as one child in photo_list.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.photo_list)).getChildCount());
        withText(activity.getWindow().getDecorView(), "Edit").performClick();
        // Edit starts the form for a result with request code 1. The same intent is then used to
        // build the form and to deliver its result back.
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, edit.requestCode);

        CreateUserActivity form = Robolectric.buildActivity(CreateUserActivity.class, edit.intent).setup().get();
        RecyclerView list = form.findViewById(R.id.create_user_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 15);
        assertEquals("Ravi Kumar", ((TextElementBinding) row(list, 0)).input.getText().toString());
        ((TextElementBinding) row(list, 0)).input.setText("Ravi K");
        form.findViewById(R.id.proceed_button).performClick();
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The result is handed back to the profile screen by hand, and the pause and resume make
        // it reload so the new name appears.
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, null);
        controller.pause().resume();
        waitFor(() -> "Ravi K".contentEquals(name.getText()));
        assertEquals("Ravi K", name.getText().toString());
    }

    @Test
    public void signUpDocumentsShowTheServerCardsOpenADocumentFormAndSkipToOnboarding() throws Exception {
        TestBackend.signIn(server, "9000000003");
        AddDocumentActivity activity = Robolectric.buildActivity(AddDocumentActivity.class,
                AddDocumentActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView kycDocs = activity.findViewById(R.id.kyc_doc_list);
        // Two KYC cards must be bound before the first card's upload button can be used.
        waitFor(() -> kycDocs.getChildCount() == 2);
        View screen = activity.findViewById(android.R.id.content);
        assertTrue(shows(screen, "KYC documents") && shows(screen, "Bank details") && shows(screen, "Address proof"));

        ((DocItemBinding) DataBindingUtil.getBinding(kycDocs.getChildAt(0))).upload.performClick();
        Intent docForm = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileDocActivity.class.getName(), docForm.getComponent().getClassName());
        // The first KYC card opens the form for the address-proof schema.
        assertEquals("kyc_address_proof", docForm.getStringExtra("doc_schema_id"));
        withText(activity.getWindow().getDecorView(), "Skip").performClick();
        assertEquals(OnBoardingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void documentFormLoadsFromTheServerAndAVerifiedSubmissionReturnsOk() throws Exception {
        TestBackend.signIn(server, "9000000004");
        Robolectric.setupContentProvider(PicassoProvider.class); // as the phone installs the manifest's providers
        ProfileDocActivity activity = Robolectric.buildActivity(ProfileDocActivity.class, ProfileDocActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), false, "kyc_income_proof", "Income proof", "income_proof")).setup().get();
        RecyclerView form = activity.findViewById(R.id.doc_form);
        // The income-proof form has three rows: a text field at 0 and a photo picker at 2.
        waitFor(() -> form.getAdapter() != null && form.getAdapter().getItemCount() == 3);
        ((TextElementBinding) row(form, 0)).input.setText("42000");
        row(form, 2).getRoot().findViewById(R.id.add_photo_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker's result carries a bitmap in the "data" extra, which is how a camera capture
        // returns its thumbnail.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, photo);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.proceed_button).performClick();
        waitFor(activity::isFinishing);

        // The server's verdict comes back as a toast, and the screen then closes with RESULT_OK.
        assertEquals("Verified", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void panCardRowOnProfileOpensItsFormWhichIsSentOnlyCompleteAndTheRowShowsThePan() throws Exception {
        TestBackend.signIn(server, "9000000008");
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup();
        ProfileActivity profile = controller.get();
        RecyclerView bankDocs = profile.findViewById(R.id.bank_doc_list);
        // The first of the two bank cards opens the PAN form, which has two text rows.
        waitFor(() -> bankDocs.getChildCount() == 2);
        ((DocItemBinding) DataBindingUtil.getBinding(bankDocs.getChildAt(0))).upload.performClick();
        ProfileDocActivity form = Robolectric.buildActivity(ProfileDocActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        RecyclerView list = form.findViewById(R.id.doc_form);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ((TextElementBinding) row(list, 0)).input.setText("ABCDE1234F");
        form.findViewById(R.id.proceed_button).performClick();
        // With only the PAN entered the form stays open and shows a toast, so nothing incomplete
        // is sent.
        assertEquals("Please complete the form", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        ((TextElementBinding) row(list, 1)).input.setText("ASHA RAO");
        form.findViewById(R.id.proceed_button).performClick();
        waitFor(form::isFinishing);

        // Pausing and resuming reloads the profile, after which the first card shows the PAN and
        // its button reads edit.
        controller.pause().resume();
        waitFor(() -> shows(bankDocs, "ABCDE1234F"));
        assertEquals(profile.getString(R.string.edit), ((DocItemBinding) DataBindingUtil.getBinding(bankDocs.getChildAt(0))).upload.getText().toString());
    }

    @Test
    public void panCardIsSentVerifiedAndTheSuccessAlertClosesTheScreen() throws Exception {
        TestBackend.signIn(server, "9000000005");
        AddKycActivity activity = Robolectric.buildActivity(AddKycActivity.class).setup().get();
        ((TextInputLayout) activity.findViewById(R.id.panWrapper)).getEditText().setText("ABCDE1234F");
        ((TextInputLayout) activity.findViewById(R.id.nameWrapper)).getEditText().setText("ASHA RAO");
        activity.findViewById(R.id.confirm_add_kyc_button).performClick();
        closeAlert();

        assertTrue(activity.isFinishing());
        // The PAN card is entry 0 of the bank card's document list and the bank account is entry
        // 1.
        assertTrue(await(PartnerApi.fetchProfile()).data.bankAccountCardData.docList.get(0).verified);
    }

    @Test
    public void panCardConfirmedEmptyShowsBothErrorsAndStaysOpen() {
        // No one is signed in here: empty fields must be rejected before any server call.
        AddKycActivity activity = Robolectric.buildActivity(AddKycActivity.class).setup().get();
        activity.findViewById(R.id.confirm_add_kyc_button).performClick();

        assertEquals(activity.getString(R.string.pan_hint), ((TextInputLayout) activity.findViewById(R.id.panWrapper)).getError());
        assertEquals(activity.getString(R.string.enter_consumer_name), ((TextInputLayout) activity.findViewById(R.id.nameWrapper)).getError());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bankAccountWithNoneCachedOpensInAddModeAndIsSentVerified() throws Exception {
        TestBackend.signIn(server, "9000000006");
        AddBankAccountActivity activity = Robolectric.buildActivity(AddBankAccountActivity.class).setup().get();
        // With no cached account the IFSC field's hint shows the screen opened in add mode.
        assertEquals(activity.getString(R.string.ifsc_code), ((TextInputLayout) activity.findViewById(R.id.ifscCodeWrapper)).getHint().toString());
        ((TextInputLayout) activity.findViewById(R.id.accountNoWrapper)).getEditText().setText("123456789012");
        ((TextInputLayout) activity.findViewById(R.id.ifscCodeWrapper)).getEditText().setText("HDFC0001234");
        ((TextInputLayout) activity.findViewById(R.id.nameWrapper)).getEditText().setText("ASHA RAO");
        activity.findViewById(R.id.confirm_add_bank_button).performClick();
        closeAlert();

        assertTrue(activity.isFinishing());
        assertTrue(await(PartnerApi.fetchProfile()).data.bankAccountCardData.docList.get(1).verified);
    }

    @Test
    public void externalAppScreenShowsTheServerTextAndOpensItsStoreListing() throws Exception {
        TestBackend.signIn(server, "9000000007");
        // This screen reads its text from the cached profile, so the fetched profile is saved
        // before the screen is built.
        LocalDataCache.saveProfileResponse(await(PartnerApi.fetchProfile()).data);
        AuBankAccountActivity activity = Robolectric.buildActivity(AuBankAccountActivity.class).setup().get();
        View screen = activity.findViewById(android.R.id.content);
        assertTrue(shows(screen, "Customer app"));
        assertTrue(shows(screen, "What customers can do\n-- See loan status\n-- Pay instalments\n-- Download statements"));

        activity.findViewById(R.id.open_au_abhi_app).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.customerapp", store.getDataString());
    }

    /** Waits for the alert the server's answer brings and presses its button. */
    private static void closeAlert() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * isShown also needs every ancestor to be visible, so a match inside a hidden section does not
     * count.
     */
    private static boolean shows(View screen, String text) {
        View view = withText(screen, text);
        return view != null && view.isShown();
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text equals the
     * given string, or null. contentEquals compares characters, so styled text still matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        View found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            found = withText(((ViewGroup) view).getChildAt(i), text);
        return found;
    }

    /** The row's binding, with the whole form laid out (rows off screen have none). */
    private static ViewDataBinding row(RecyclerView form, int position) {
        // An exact 1000 by 30000 pixel size makes the list bind rows far below a real screen, so
        // findViewHolderForAdapterPosition finds them.
        form.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        form.layout(0, 0, 1000, 30000);
        return DataBindingUtil.getBinding(form.findViewHolderForAdapterPosition(position).itemView);
    }
}
