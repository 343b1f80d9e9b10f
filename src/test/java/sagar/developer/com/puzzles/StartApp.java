/*
 * Takes the launch activity from the manifest rather than naming a class, and builds it with the
 * launcher's intent. It then prints every row by binding it afresh through row and text, the same
 * helpers the other tests use to read rows.
 */
package sagar.developer.com.puzzles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher would, with Robolectric as its host, and prints what the list
 * shows, row by row. The README's start command runs it; its name matches no test pattern, so the
 * test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The manifest's launcher activity, started with the launcher's intent.
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, and the next line would then
        // throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        System.out.println(activity.getTitle() + ": " + list.getAdapter().getItemCount() + " puzzles");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            System.out.println(text(row, R.id.tv_name));
            System.out.println("  Q: " + text(row, R.id.tv_question));
            System.out.println("  A: " + text(row, R.id.tv_answer));
        }
    }

    /** The row at this position, as the list's adapter makes and binds it. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // View type 0 serves every position, and the holder never joins the list, so rows are read
        // without layout or scrolling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static CharSequence text(View row, int id) {
        // Throws if no view has this id or if that view is not a TextView.
        return ((TextView) row.findViewById(id)).getText();
    }
}
