/*
 * Creates notifications on a channel that is made on demand, then posts or removes them by id
 * through the system NotificationManager. createBuilder returns a builder that the caller can
 * still change before passing it to show. A notification is replaced or cancelled only when the
 * same id is used.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Shows and cancels the download notifications on a channel of their own.
 */
public class NotificationHelper {
    private final Context context;
    private final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public Notification.Builder createBuilder(String channelId, String title) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later a channel is created once per id with low importance; an
            // existing channel is not recreated, so it keeps its first name and settings.
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, title,
                        NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        // The system download icon is used when the app's icon id is 0; alerting only once means
        // repeated show calls with one id update quietly.
        return builder.setSmallIcon(context.getApplicationInfo().icon != 0
                        ? context.getApplicationInfo().icon : android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setOnlyAlertOnce(true);
    }

    public void show(int id, Notification.Builder builder) {
        // Posting again with the same id replaces the notification shown earlier.
        manager.notify(id, builder.build());
    }

    public void cancel(int id) {
        manager.cancel(id);
    }
}
