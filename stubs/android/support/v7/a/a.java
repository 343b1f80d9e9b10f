/*
 * Stand-in for the support library's action bar, which no registry here serves under this name:
 * it hands on to the framework's ActionBar.
 */
package android.support.v7.a;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows or hides the Up arrow. */
    public void a(boolean showUp) {
        actionBar.setDisplayHomeAsUpEnabled(showUp);
    }
}
