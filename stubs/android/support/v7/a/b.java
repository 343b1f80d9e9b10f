/*
 * Stand-in for the support library's drawer toggle, which no registry here serves under this
 * name: a navigation button on the toolbar that opens the start drawer, or closes it when open.
 */
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

public class b implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openText, closeText;

    public b(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openText, int closeText) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openText = openText;
        this.closeText = closeText;
    }

    /** Puts the navigation button on the toolbar. */
    public void a() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(drawer.g(Gravity.START) ? closeText : openText);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.g(Gravity.START)) {
                    drawer.f(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
            }
        });
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        toolbar.setNavigationContentDescription(closeText);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        toolbar.setNavigationContentDescription(openText);
    }
}
