/*
 * Posts a reminder notification for each intent the service receives, running on IntentService's
 * worker thread. onHandleIntent builds an intent for Main2Activity with a "test" extra and wraps
 * it in a PendingIntent. It then attaches that to a notification with the launcher icon and fixed
 * text, and posts it. Both fields are reassigned on every call, so nothing carries over from one
 * intent to the next.
 */
package sagar.developer.com.puzzles.Notification;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;

import sagar.developer.com.puzzles.Main2Activity;
import sagar.developer.com.puzzles.R;

public class AlarmService extends IntentService {

    private NotificationManager alarmNotificationManager;
    private PendingIntent pendingIntent;

    public AlarmService() {
        super("AlarmService");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = this.getApplicationContext();
        alarmNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // tapping the notification opens Main2Activity
        Intent notifyIntent = new Intent(this, Main2Activity.class);
        Bundle b = new Bundle();
        b.putString("test", "test");
        notifyIntent.putExtras(b);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and replaces
        // its extras with the ones just set.
        pendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Resources resources = this.getResources();
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);

        // Auto-cancel removes the notification once the user taps it.
        notificationBuilder.setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setTicker("Puzzles")
                .setAutoCancel(true)
                .setContentTitle("Let's Solve a puzzle today!")
                .setContentText("Always keep thinking!");

        alarmNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 makes each new reminder replace the previous one instead of stacking.
        alarmNotificationManager.notify(1, notificationBuilder.build());

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
