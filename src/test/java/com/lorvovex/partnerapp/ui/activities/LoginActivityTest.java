/*
 * Walks a new user through sign-in by one-time password, using the code the test backend records
 * for each number. It requests a code, waits for the resend timer, resends, enters a wrong code to
 * reach the help dialog and screen, then enters the right code. The next screens are built in
 * order: the profile form is only checked by its start intent, while the terms screen is built
 * directly.
 */
package com.lorvovex.partnerapp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestBackend.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.storage.LocalDataCache;

import com.lorvovex.adanicap_josh.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;
import server.TestBackend;

/** Sign in by one-time password against the backend stand-in (help on a wrong code), then accept the terms. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }


    @Test
    public void otpSignInWithResendAndWrongCodeThenTerms() throws Exception {
        // A fresh number starting with 98 makes the backend treat this as a new user, which is why
        // login goes on to the profile form.
        String phone = String.format("98%08d", System.nanoTime() % 100000000L);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View otpWrapper = login.findViewById(R.id.otpWrapper);
        View resend = login.findViewById(R.id.resend_otp);

        ((EditText) login.findViewById(R.id.mobile_number)).setText(phone);
        login.findViewById(R.id.login).performClick();
        waitFor(() -> otpWrapper.getVisibility() == View.VISIBLE);
        // Resend starts disabled and is only enabled once its timer has run.
        assertFalse(resend.isEnabled());
        String first = TestBackend.lastOtp(phone);

        // Moving the main looper 20 seconds ahead must be enough for the resend timer to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(resend.isEnabled());
        resend.performClick();
        // The toast shows the resend request has come back, so lastOtp now returns the new code.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String resent = TestBackend.lastOtp(phone);
        assertNotEquals(first, resent);

        // Changing only the first digit makes a code that always differs from the real one:
        // "523456" becomes "123456" and "123456" becomes "223456".
        String wrong = resent.charAt(0) == '1' ? "2" + resent.substring(1) : "1" + resent.substring(1);
        ((EditText) login.findViewById(R.id.otp)).setText(wrong);
        login.findViewById(R.id.login).performClick();
        // A wrong code brings up a dialog whose help button starts HelpActivity.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.help).performClick();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The help screen fetches its content and caches it, so a non-null cache entry means the
        // load finished.
        waitFor(() -> LocalDataCache.getHelpResponse() != null);
        assertFalse(help.isFinishing());

        ((EditText) login.findViewById(R.id.otp)).setText(resent);
        login.findViewById(R.id.login).performClick();
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        // With the right code, a new user goes on to CreateUserActivity.
        assertEquals(CreateUserActivity.class.getName(), next.getComponent().getClassName());

        UserInfoActivity terms = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The terms box must be ticked before "let's go" moves to onboarding.
        terms.findViewById(R.id.terms_check).performClick();
        terms.findViewById(R.id.lets_go_button).performClick();
        assertEquals(OnBoardingActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
    }
}
