/*
 * Receives Firebase Cloud Messaging messages and turns them into system notifications on the
 * "admin_channel" channel. For each message it logs the contents, picks a random id, fetches the
 * notification manager, creates the channel, then handles the two payload kinds independently: a
 * data payload is shown only when its org_uuid matches the SDK's configured organization, while a
 * notification payload is shown unconditionally. A message carrying both posts twice under the
 * same id, so the second replaces the first. Tapping opens NotificationsActivity above its parent
 * stack, and refreshed tokens are forwarded to the SDK.
 */
package co.tallato.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import co.tallato.appnotification.NotificationsActivity;
import co.tallato.sam.R;
import co.tallato.sdk.TallatoSDK;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

import timber.log.Timber;

public class BMFirebaseMessagingService extends FirebaseMessagingService {
    private NotificationManager notificationManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        logTheResult(remoteMessage);
        // Ids fall in 0 to 59999, so separate messages usually stack, but a repeated id replaces
        // the earlier notification.
        int notificationId = new Random().nextInt(60000);

        // Assigned before setupChannels because that method reads this field.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs on every message; re-creating an existing channel does not reset the user's
        // settings for it.
        setupChannels();

        //BACK END NOTIFICATION AS DATA PAYLOAD
        if (remoteMessage.getData().size() > 0) {
            // Messages without org_uuid, or with another organization's uuid, are dropped without
            // a notification; the configuration and organization must be available at this point.
            if (remoteMessage.getData().get("org_uuid") != null
                    && remoteMessage.getData().get("org_uuid").equals(TallatoSDK.SDKUtility.getConf().getOrganization().getUuid())) {
                showNotification(remoteMessage, notificationId);
            }
        }

        //NOTIFICATION AS NOTIFICATION PAYLOAD
        if (remoteMessage.getNotification() != null) {
            logNotificationPayloadResult(remoteMessage);
            // The channel id must match the one registered in setupChannels.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "admin_channel")
                    .setSmallIcon(co.tallato.sam.R.mipmap.notification_icon)
                    .setColor(getNotificationIconTintColor())
                    .setContentTitle(remoteMessage.getNotification().getTitle())
                    .setContentText(remoteMessage.getNotification().getBody())
                    .setAutoCancel(true)
                    .setSound(getDefaultSoundUri())
                    .setContentIntent(createPendingIntent());

            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    private void logNotificationPayloadResult(RemoteMessage remoteMessage) {
        // Debug logging only; it does not affect what is shown.
        Timber.d("Message Notification toString: " + remoteMessage.getNotification().toString());
        Timber.d("Message Notification getTitle: " + remoteMessage.getNotification().getTitle());
        Timber.d("Message Notification getTitleLocalizationKey: " + remoteMessage.getNotification().getTitleLocalizationKey());
        Timber.d("Message Notification getTitleLocalizationArgs: " + remoteMessage.getNotification().getTitleLocalizationArgs());
        Timber.d("Message Notification getBody: " + remoteMessage.getNotification().getBody());
        Timber.d("Message Notification getBodyLocalizationKey: " + remoteMessage.getNotification().getBodyLocalizationKey());
        Timber.d("Message Notification getBodyLocalizationArgs: " + remoteMessage.getNotification().getBodyLocalizationArgs());
        Timber.d("Message Notification getIcon: " + remoteMessage.getNotification().getIcon());
        Timber.d("Message Notification getSound: " + remoteMessage.getNotification().getSound());
        Timber.d("Message Notification getTag: " + remoteMessage.getNotification().getTag());
        Timber.d("Message Notification getColor: " + remoteMessage.getNotification().getColor());
        Timber.d("Message Notification getClickAction: " + remoteMessage.getNotification().getClickAction());
        Timber.d("Message Notification getLink: " + remoteMessage.getNotification().getLink());
    }

    private void logTheResult(RemoteMessage remoteMessage) {
        Timber.d("RemoteMessage: getFrom " + remoteMessage.getFrom());
        Timber.d("RemoteMessage: getTo " + remoteMessage.getTo());
        Timber.d("RemoteMessage: getData " + remoteMessage.getData());
        Timber.d("RemoteMessage: getCollapseKey " + remoteMessage.getCollapseKey());
        Timber.d("RemoteMessage: getMessageId " + remoteMessage.getMessageId());
        Timber.d("RemoteMessage: getMessageType " + remoteMessage.getMessageType());
        Timber.d("RemoteMessage: getSentTime " + remoteMessage.getSentTime());
        Timber.d("RemoteMessage: getTtl " + remoteMessage.getTtl());
        Timber.d("RemoteMessage: getNotification " + remoteMessage.getNotification());
    }

    @Override
    public void onNewToken(String refreshedToken) {
        Timber.d("Refreshed token received");
        // The refreshed token is handed to the SDK, which sends it on to the server.
        TallatoSDK.sendRegistrationToServer(refreshedToken);
    }

    private void setupChannels() {
        NotificationChannel adminChannel;
        // On Android 8.0 and later the channel's importance, not the builder's setSound, decides
        // whether sound plays, and low importance plays none.
        adminChannel = new NotificationChannel("admin_channel", "Default", NotificationManager.IMPORTANCE_LOW);
        adminChannel.setDescription("Default notification channel");
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.BLUE);
        adminChannel.enableVibration(true);
        adminChannel.setShowBadge(true);
        // Guards against the system service lookup returning null.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(adminChannel);
        }
    }

    /**
     * Title and body come from the data keys "title" and "body"; a missing key leaves that text
     * null. The badge count is fixed at 1.
     */
    private void showNotification(RemoteMessage remoteMessage, int id) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "admin_channel")
                .setSmallIcon(R.mipmap.notification_icon)
                .setColor(getNotificationIconTintColor())
                .setContentTitle(remoteMessage.getData().get("title"))
                .setContentText(remoteMessage.getData().get("body"))
                .setAutoCancel(true)
                .setSound(getDefaultSoundUri())
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setNumber(1)
                .setContentIntent(createPendingIntent());

        notificationManager.notify(id, notificationBuilder.build());
    }

    private int getNotificationIconTintColor() {
        // The small icon is tinted with the organization header color resource.
        return ContextCompat.getColor(this, R.color.orgHeaderBackgroundColor);
    }

    private Uri getDefaultSoundUri() {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    private PendingIntent createPendingIntent() {
        Intent intent = new Intent(this, NotificationsActivity.class);
        // Adds NotificationsActivity together with its declared parent activities, so Back from it
        // returns to the parent rather than leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // that is refreshed each time; FLAG_IMMUTABLE is needed because newer Android versions
        // reject a PendingIntent without a mutability flag.
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
