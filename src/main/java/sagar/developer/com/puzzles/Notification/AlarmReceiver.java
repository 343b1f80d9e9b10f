/*
 * Hands every broadcast this receiver gets straight to AlarmService, ignoring the intent's action
 * and extras, so any delivery starts the service.
 */
package sagar.developer.com.puzzles.Notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the daily alarm that Main2Activity sets and starts AlarmService, which posts the
 * reminder.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, AlarmService.class));
    }
}
