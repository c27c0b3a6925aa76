/*
 * Drives the lead-referral screen end to end against a local test backend: a signed-in partner
 * fills the form the server describes, attaches a camera photo, submits, and the test then reads
 * the lead back from the backend. The server runs once for the whole class. row() scrolls the
 * RecyclerView and lays it out so that a given form row exists before its fields are touched.
 * Order matters: the photo must reach the form data and its preview before submitting, and the
 * success dialog must exist before Done is clicked.
 */
package com.lorvovex.partnerapp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.response.LeadsList;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.TestBackend;

/** Job 7: a signed-in partner refers a lead on the server's form, with a photo from the camera. */
@RunWith(RobolectricTestRunner.class)
public class ReferLeadTest {
    /**
     * Shared by every test in the class; set in start() and released in stop().
     */
    private static BackendServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = TestBackend.start();
    }

    @AfterClass
    public static void stop() {
        TestBackend.stop(server);
    }

    /** The form row at position, laid out. */
    private static View row(RecyclerView form, int position) {
        form.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling only asks for a layout. Idling the main looper runs the posted work, and
        // measuring and laying out at a fixed 1080 by 1800 gives the list a real size, so the
        // holder at position gets bound.
        form.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        form.layout(0, 0, 1080, 1800);
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, so an
        // unbound row throws here instead of returning.
        return form.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void filledFormWithACameraPhotoRefersTheLeadAndCloses() throws Exception {
        // Registers Picasso's provider so that its context exists before the form loads any
        // images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        TestBackend.signIn(server, "9876500001");
        AddLeadActivity add = Robolectric.buildActivity(AddLeadActivity.class).setup().get();
        RecyclerView form = add.findViewById(R.id.form);
        // The form definition arrives asynchronously; waiting for all 18 rows makes sure every
        // position used below exists.
        TestBackend.waitFor(() -> form.getAdapter() != null && form.getAdapter().getItemCount() == 18);
        // The form must start below the toolbar, not behind it.
        assertTrue(form.getTop() >= add.findViewById(R.id.base_toolbar).getBottom() && form.getTop() > 0);
        ((EditText) row(form, 0).findViewById(R.id.input_text)).setText("Asha Rao");
        ((EditText) row(form, 1).findViewById(R.id.name_input_text)).setText("Asha");
        ((EditText) row(form, 1).findViewById(R.id.contact_input_text)).setText("9123456780");
        // Robolectric's spinner reports a selection without its view unless asked for the real one.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ((Spinner) row(form, 2).findViewById(R.id.spinner)).setSelection(1);
        // Lays row 2 out again while the real-selection property is still set, so the pending
        // selection is applied before the property is cleared.
        row(form, 2);
        System.clearProperty("robolectric.useRealSpinnerSelection");
        row(form, 12).findViewById(R.id.add_photo_layout).performClick();
        // Picks the camera option in the image picker's source dialog, which should start the
        // capture intent checked next.
        ShadowDialog.getLatestDialog().findViewById(com.github.dhaval2404.imagepicker.R.id.lytCameraPick).performClick();
        Intent camera = shadowOf(add).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Returns a small 40 by 30 bitmap in the "data" extra, the form a thumbnail-only capture
        // result takes.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        // The photo is handled asynchronously: wait until it is stored under "photos" in the form
        // data, then until its preview is drawn in row 12.
        TestBackend.waitFor(() -> add.getFormData().images.get("photos") != null);
        TestBackend.waitFor(() -> ((ImageView) row(form, 12).findViewById(R.id.zaldeza_photo)).getDrawable() != null);
        add.onButtonClicked();
        // Submitting reaches the backend first; the dialog with Done appears only after the
        // backend answers.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.done) != null);

        View done = ShadowDialog.getLatestDialog().findViewById(R.id.done);
        // The title beside the Done button must read the congratulations string.
        assertEquals(add.getString(R.string.congratulations), ((TextView) ((View) done.getParent()).findViewById(R.id.title)).getText().toString());
        done.performClick();
        assertTrue(add.isFinishing());
        // Reads the first lead back from the backend to confirm that the contact number and
        // exactly one photo were stored.
        LeadsList.LeadDetail lead = TestBackend.await(PartnerApi.fetchLeads(false, 1)).data.leadDetails.get(0);
        assertEquals("9123456780", lead.customerData.contact);
        assertEquals(1, lead.customerData.photoData.size());
    }
}
