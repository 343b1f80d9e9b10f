/*
 * Stand-in for the support library's share intent builder, which no registry here serves under
 * this name: it builds the ACTION_SEND intent.
 */
package android.support.v4.b;

import android.app.Activity;
import android.content.Intent;

public class at {

    public static class a {
        private final Intent intent = new Intent(Intent.ACTION_SEND);

        public static a a(Activity activity) {
            return new a();
        }

        /** The MIME type of what is shared. */
        public a a(String type) {
            intent.setType(type);
            return this;
        }

        /** The text that is shared. */
        public a a(CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        public Intent a() {
            return intent;
        }
    }
}
