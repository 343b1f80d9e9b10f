/*
 * Stand-in for the design library's NavigationView, which no registry here serves under this
 * name: it lists the titles of the menu given as app:menu, and a tap hands the item to its
 * listener.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Menu menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        for (int i = 0; i < menu.size(); i++) {
            addItem(menu.getItem(i));
        }
    }

    private void addItem(final MenuItem item) {
        TextView row = new TextView(getContext());
        row.setText(item.getTitle());
        row.setTextSize(18);
        row.setPadding(32, 24, 32, 24);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNavigationItemSelected(item);
                }
            }
        });
        addView(row);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
