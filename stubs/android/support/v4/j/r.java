/*
 * Stand-in for the support library's menu item helper, which no registry here serves under this
 * name.
 */
package android.support.v4.j;

import android.view.MenuItem;
import android.view.View;

public class r {

    /** The item's action view. */
    public static View a(MenuItem item) {
        return item.getActionView();
    }
}
