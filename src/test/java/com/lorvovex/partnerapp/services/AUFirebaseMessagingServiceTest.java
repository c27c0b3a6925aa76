package com.lorvovex.partnerapp.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.storage.LocalDataCache;

import com.lorvovex.partnerapp.api.response.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message reaches the service and becomes a system notification while logged in. */
@RunWith(RobolectricTestRunner.class)
public class AUFirebaseMessagingServiceTest {

    @Test
    public void leadUpdateIsShownUnderItsOwnNotificationId() {
        LocalDataCache.saveLoginResponse(new LoginResponse());
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender")
                .putExtra("type", "lead_update")
                .putExtra("title", "Lead updated")
                .putExtra("description", "Asha moved to follow-up");

        Robolectric.buildService(AUFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(300);
        assertEquals("Lead updated", shadowOf(shown).getContentTitle());
        assertEquals("Asha moved to follow-up", shadowOf(shown).getContentText());
    }
}
