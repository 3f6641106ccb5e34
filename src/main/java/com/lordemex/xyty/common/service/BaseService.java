/*
 * Base class for services that put themselves in the foreground as soon as they are created.
 * onCreate() first builds a minimal notification on the subclass's channel and calls
 * startForeground, then calls initService(). A subclass's setup therefore always runs after the
 * foreground notice exists. onDestroy() removes the notice.
 */
package com.lordemex.xyty.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * A long-running service of the app: on creation it runs in the foreground under its own notification channel
 * (getChannelId / getServerName), then sets itself up in initService().
 */
public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundNotice();
        initService();
    }

    public abstract String getServerName();

    public abstract String getChannelId();

    public abstract void initService();

    private void startForegroundNotice() {
        // Notification channels exist from Android O onward, and a notification needs its channel
        // to exist there; IMPORTANCE_MIN keeps the notice quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(getChannelId(), getServerName(),
                    NotificationManager.IMPORTANCE_MIN));
        }
        // Falls back to a system sync icon when the app has no icon, because a notification
        // requires a small icon.
        Notification notification = new NotificationCompat.Builder(this, getChannelId())
                .setContentTitle(getServerName())
                .setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.stat_notify_sync)
                .build();
        // The notification id is derived from the channel id's hashCode, so subclasses with
        // distinct channel ids get distinct ids unless the hashes collide.
        startForeground(getChannelId().hashCode(), notification);
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }
}
