/*
 * Starts the launcher activity with no saved session and checks that, once the splash's scheduled
 * work has run, it starts login, which then shows its phone number field.
 */
package com.lorvovex.partnerapp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorvovex.adanicap_josh.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

/** The launcher on a fresh install: the real Application starts, the splash routes to login. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Test
    public void freshInstallRoutesToLogin() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Runs main-looper work due within 400 ms, by which point the splash must have started the
        // next screen.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Login is built from the captured intent, so it starts with the same extras the splash
        // passed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        View phone = login.findViewById(R.id.mobile_number);
        assertNotNull(phone);
        assertTrue(phone.isShown());
    }
}
