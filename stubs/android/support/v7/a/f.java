/*
 * Stand-in for the support library's activity base, which no registry here serves under this
 * name: a framework Activity whose Toolbar becomes the framework action bar.
 */
package android.support.v7.a;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class f extends Activity {

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar. */
    public a g() {
        return new a(getActionBar());
    }
}
