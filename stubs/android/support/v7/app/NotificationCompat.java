/*
 * Stand-in for the support library's NotificationCompat, which no registry here serves under this
 * name: its Builder hands on to the framework's Notification.Builder.
 */
package android.support.v7.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context) {
            builder = new Notification.Builder(context);
        }

        /** What a tap on the notification starts. */
        public Builder a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder a(int smallIcon) {
            builder.setSmallIcon(smallIcon);
            return this;
        }

        public Builder a(Bitmap largeIcon) {
            builder.setLargeIcon(largeIcon);
            return this;
        }

        public Builder c(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        public Builder a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Notification a() {
            return builder.build();
        }
    }
}
