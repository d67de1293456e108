/*
 * Stand-in for the support library's notification builder, which no registry here serves: each
 * call is handed on to the platform's android.app.Notification.Builder.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class k6 {
    public static class c {
        private final Notification.Builder builder;

        public c(Context context) {
            builder = new Notification.Builder(context);
        }

        public c g(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public c f(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public c e(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public c d(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Notification a() {
            return builder.build();
        }
    }
}
