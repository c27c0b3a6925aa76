/*
 * Turns incoming push messages into system notifications for a logged-in user. onMessageReceived
 * reads the type, title, description and payload from the data map, lets a notification block's
 * title and body take over, and passes everything to showNotification. showNotification picks what
 * a tap does from the type: an inbox detail screen for "sms_update" and the home screen otherwise.
 * It builds the notification and hands it to sendNotification, which makes sure the channel exists
 * before posting. The type also decides the notification id through toNotificationCode.
 */
package com.lorvovex.partnerapp.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import app.common.AppUtils;
import app.common.GsonProvider;
import app.common.Logger;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.reflect.TypeToken;
import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.ui.activities.HomeActivity;
import com.lorvovex.partnerapp.ui.activities.inbox.InboxActivity;
import com.lorvovex.partnerapp.ui.activities.inbox.InboxDetailActivity;

import java.lang.reflect.Type;
import java.util.Map;

public class AUFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = AUFirebaseMessagingService.class.getSimpleName();

    /**
     * Maps a message type to the id used when posting, so a new message of a type replaces the
     * notification already shown for that type. For example "lead_assign" gives 200, while every
     * type not listed, including "" and "sms_update", shares id 1.
     */
    private int toNotificationCode(String type1) {
        switch (type1) {
            case "lead_end":
                return 100;
            case "lead_assign":
                return 200;
            case "lead_update":
                return 300;
            case "lead_reject":
                return 400;
            default:
                return 1;
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.touchTimestamp(TAG, "From: " + remoteMessage.getFrom());

        // Messages that arrive while no user is logged in are logged and dropped without any
        // notification.
        if (AppUtils.isLoggedIn()) {
            // These defaults survive only when the message has neither a data map nor a
            // notification block; with a data map, missing keys set title and body to null.
            String title = "Acme LMS", body = "new updates", type = "";
            String payload = null;
            if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
                type = remoteMessage.getData().get("type");
                // An absent type becomes "" so that the string switches in showNotification and
                // toNotificationCode, which would throw on null, fall to their default branches
                // instead.
                if (type == null) {
                    type = "";
                }
                title = remoteMessage.getData().get("title");
                body = remoteMessage.getData().get("description");
                payload = remoteMessage.getData().get("payload");
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    Logger.logInfo(TAG, " key : " + entry.getKey() + " value : " + entry.getValue());
                }

                Logger.logInfo(TAG, "Message data payload: " + remoteMessage.getData());
            }

            // Check if message contains a notification payload.
            if (remoteMessage.getNotification() != null) {
                // When a notification block is present, its title and body replace the ones from
                // the data map even if they are null, while type and payload still come from the
                // data map.
                title = remoteMessage.getNotification().getTitle();
                body = remoteMessage.getNotification().getBody();
                Logger.logInfo(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            }
            showNotification(type, title, body, payload);
        } else {
            Logger.logInfo(TAG, "User not logged in. Not processing notification.");
        }
    }

    @Override
    public void onNewToken(String token) {
        // Only logs the refresh after the base call; the token itself is not stored or sent here.
        super.onNewToken(token);
        Logger.touchTimestamp(TAG, "Refreshed token.");
    }

    private Intent createInboxIntent() {
        Intent intent = new Intent(this, InboxActivity.class);
        return intent;
    }


    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void showNotification(final String type, String title, String desc, String downloadToken) {
        Logger.logInfo(TAG, "Showing notification.");

        PendingIntent pendingIntent = null;


        // If an "sms_update" has no payload, or the payload parses to null, pendingIntent stays
        // null and the notification gets no tap action.
        switch (type) {
            case "sms_update":
                if (downloadToken != null) {
                    Type type1 = new TypeToken<Map<String, String>>() {
                    }.getType();
                    // The payload is read as a JSON object of string values; only its "id" entry
                    // is used, as the inbox item to open.
                    Map<String, String> inputMap = GsonProvider.getGson().fromJson(downloadToken, type1);
                    if (inputMap != null) {
                        String keyId = inputMap.get("id");
                        Intent openIntent = InboxDetailActivity.createIntent(getApplicationContext(), keyId);
                        // The stack holds the inbox's declared parents, then the inbox, then the
                        // detail screen, so pressing back from the detail lands in the inbox
                        // rather than leaving the app.
                        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                        stackBuilder.addParentStack(InboxActivity.class);
                        stackBuilder.addNextIntent(createInboxIntent());
                        stackBuilder.addNextIntent(openIntent);
                        // FLAG_IMMUTABLE is given with each pending intent because newer platform
                        // versions require an explicit mutability flag.
                        pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                }
                break;
            default:
                Intent intent = new Intent(this, HomeActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a running home screen and closes whatever sits
                // above it, instead of starting a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }


        String channelId = getString(R.string.default_notification_channel_id);
        int notId = toNotificationCode(type);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // The description is only set when present, whereas the title is passed as is even when
        // null.
        if (desc != null) {
            notificationBuilder.setContentText(desc);
        }
        sendNotification(channelId, notId, notificationBuilder.build());

    }

    private void sendNotification(String channelId, int requestCode, Notification notification) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every message is allowed; for an id that already exists the
            // call leaves its importance unchanged.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Globex Business Channel",
                    NotificationManager.IMPORTANCE_DEFAULT);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            } else {
                Logger.logError(TAG, "Not displaying notification as service is null");
            }
        }

        if (notificationManager != null) {
            // Calling notify with an id already on screen updates that notification in place,
            // which is what gives toNotificationCode its effect.
            notificationManager.notify(requestCode, notification);
        } else {
            Logger.logInfo(TAG, "Cannot create notification");
        }
    }
}
