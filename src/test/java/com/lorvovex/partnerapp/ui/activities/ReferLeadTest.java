package com.lorvovex.partnerapp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.adanicap_josh.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.SignedIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReferLeadTest {
    private static BackendServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = SignedIn.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void referLead() throws Exception {
        SignedIn.signIn(server, "9876500001");
        AddLeadActivity add = Robolectric.buildActivity(AddLeadActivity.class).setup().get();
        settle();
        RecyclerView form = add.findViewById(R.id.form);
        ((EditText) item(form, 0).findViewById(R.id.input_text)).setText("Asha Rao");
        ((EditText) item(form, 1).findViewById(R.id.name_input_text)).setText("Asha");
        ((EditText) item(form, 1).findViewById(R.id.contact_input_text)).setText("9123456780");
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ((Spinner) item(form, 2).findViewById(R.id.spinner)).setSelection(1);
        item(form, 2);
        item(form, 12).findViewById(R.id.add_photo_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.github.dhaval2404.imagepicker.R.id.lytCameraPick).performClick();
        Intent camera = shadowOf(add).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        settle();
        add.onButtonClicked();
        settle();
        Dialog done = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + done);
        done.findViewById(R.id.done).performClick();
        assertTrue(add.isFinishing());
    }
}
