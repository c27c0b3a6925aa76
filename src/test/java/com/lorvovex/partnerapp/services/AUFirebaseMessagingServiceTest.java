/*
 * Starts AUFirebaseMessagingService through Robolectric with a MESSAGING_EVENT intent whose extras
 * act as the message data, then inspects what it posted to the NotificationManager. Each test
 * first stores an empty LoginResponse, so the service treats the user as logged in. The type extra
 * decides how the notification is built: lead_update is posted under its own id, and sms_update
 * gets a content intent that opens a back stack ending on the post's detail screen.
 */
package com.lorvovex.partnerapp.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.storage.LocalDataCache;

import com.lorvovex.partnerapp.api.response.LoginResponse;
import com.lorvovex.partnerapp.ui.activities.HomeActivity;
import com.lorvovex.partnerapp.ui.activities.inbox.InboxActivity;
import com.lorvovex.partnerapp.ui.activities.inbox.InboxDetailActivity;

import java.util.Arrays;
import java.util.stream.Collectors;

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
        // An empty login is enough to pass the logged-in check.
        LocalDataCache.saveLoginResponse(new LoginResponse());
        // title and description become the notification's text. from and type go in as extras like
        // the rest of the message.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender")
                .putExtra("type", "lead_update")
                .putExtra("title", "Lead updated")
                .putExtra("description", "Asha moved to follow-up");

        // create followed by startCommand hands the intent to the service, as an arriving push
        // would.
        Robolectric.buildService(AUFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // 300 is the id this test expects for the lead_update type. The title and description
        // extras become the content title and text.
        Notification shown = shadowOf(manager).getNotification(300);
        assertEquals("Lead updated", shadowOf(shown).getContentTitle());
        assertEquals("Asha moved to follow-up", shadowOf(shown).getContentText());
    }

    @Test
    public void postUpdateOpensThePostAboveTheInbox() {
        LocalDataCache.saveLoginResponse(new LoginResponse());
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("type", "sms_update")
                .putExtra("title", "New post")
                .putExtra("payload", "{\"id\":\"5\"}");

        // The same delivery path as above, with a JSON payload carrying the post's id.
        Robolectric.buildService(AUFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The content intent holds several intents, read back in order as the back stack it opens.
        Intent[] stack = shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntents();
        // Home at the bottom, the inbox above it, the detail screen on top, so Back from the post
        // lands on the inbox.
        assertEquals(Arrays.asList(HomeActivity.class.getName(), InboxActivity.class.getName(), InboxDetailActivity.class.getName()),
                Arrays.stream(stack).map(i -> i.getComponent().getClassName()).collect(Collectors.toList()));
        // The id inside the JSON payload reaches the detail screen under this extra key.
        assertEquals("5", stack[2].getStringExtra("selected inbox item id"));
    }
}
