/*
 * Stand-in for the support library's DrawerLayout, which no registry here serves under this name:
 * a FrameLayout whose child laid out at a side gravity is a drawer over the content, closed at
 * first.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = findDrawer(Gravity.START);
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public void openDrawer(int gravity) {
        move(gravity, true);
    }

    /** Closes the drawer at this gravity. */
    public void f(int gravity) {
        move(gravity, false);
    }

    /** Whether the drawer at this gravity is open. */
    public boolean g(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    private void move(int gravity, boolean open) {
        View drawer = findDrawer(gravity);
        if (drawer == null || (drawer.getVisibility() == VISIBLE) == open) {
            return;
        }
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (listener != null) {
            if (open) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    private View findDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) {
                return child;
            }
        }
        return null;
    }

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
