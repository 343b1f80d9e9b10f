/*
 * Runs Main2Activity under Robolectric and checks its list, drawer menu, search and back key
 * against the database file the app reads. Tests change rows through their own connection, then
 * pick a drawer item so the list queries the table again. They read rows back by binding fresh
 * holders through StartApp. Drawer moves go through slide, since no frames are drawn, and the
 * static helpers also serve WordActivityTest.
 */
package sagar.developer.com.puzzles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    Main2Activity activity;

    @Before
    public void start() {
        activity = startList();
    }

    static Main2Activity startList() {
        // setup runs create, start and resume, visible attaches the window so views lay out, and
        // idle runs what start-up posted to the main looper.
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The shown rows, each as its title line. */
    static List<String> titles(Main2Activity activity) {
        List<String> titles = new ArrayList<>();
        // Counts adapter items, not laid-out children, so rows that would sit off screen are
        // included.
        for (int i = 0; i < list(activity).getAdapter().getItemCount(); i++) {
            titles.add(StartApp.text(row(activity, i), R.id.tv_name).toString());
        }
        return titles;
    }

    static RecyclerView list(Main2Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    static View row(Main2Activity activity, int position) {
        return StartApp.row(list(activity), position);
    }

    static SQLiteDatabase database(Main2Activity activity) {
        // A separate read-write connection to the app's database file; the caller closes it.
        return SQLiteDatabase.openDatabase(activity.getDatabasePath("PUZZLESQLITE.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Values bind in order to the ? marks; a list already on screen changes only when it next
     * queries.
     */
    void execute(String sql, Object... values) {
        SQLiteDatabase db = database(activity);
        db.execSQL(sql, values);
        db.close();
    }

    /** Runs the drawer's slide to its end, as the next drawn frame would: Robolectric draws none. */
    static void slide(DrawerLayout drawer) {
        // With the clock a second on, computeScroll finds the drawer's scroller at its end; the
        // last idle runs what that step posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drawer with the toolbar's button. */
    static DrawerLayout openDrawer(Main2Activity activity) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        ArrayList<View> found = new ArrayList<>();
        // Finds the navigation button by its navigation_drawer_open content description; get(0)
        // throws if no view has it.
        activity.findViewById(R.id.toolbar).findViewsWithText(found,
                activity.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        return drawer;
    }

    /** Opens the drawer and taps the item with this title. */
    static void choose(Main2Activity activity, String title) {
        DrawerLayout drawer = openDrawer(activity);
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.nav_view).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void startListsEveryPuzzleOfTheBundledDatabase() {
        List<String> expected = new ArrayList<>();
        Cursor cursor = database(activity).rawQuery("SELECT id, name FROM puzzles", null);
        while (cursor.moveToNext()) {
            // Builds titles as rows show them, so a name Farmer|s Sheep with id 2 reads 2.
            // Farmer's Sheep.
            expected.add(cursor.getInt(0) + ". " + cursor.getString(1).replace('|', '\''));
        }
        cursor.close();
        // Ids 1 to 6, which the other tests count on.
        assertEquals(6, expected.size());
        assertEquals(expected, titles(activity));

        // Position 2 is id 3; position 3's answer keeps its line break.
        View row = row(activity, 2);
        assertEquals("Tom's mother has three sons: April, May and ...?", StartApp.text(row, R.id.tv_question).toString());
        assertEquals("Tom", StartApp.text(row, R.id.tv_answer).toString());
        assertEquals("3.\nThe other 7 burn down.", StartApp.text(row(activity, 3), R.id.tv_answer).toString());
        // On the bundled table this row shows the border heart and a visible visited mark; the
        // tests below flip both through their columns.
        assertEquals(R.drawable.ic_favorite_border_white_24dp,
                shadowOf(((ImageView) row.findViewById(R.id.iv_liked)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_visited).getVisibility());
        assertEquals("Puzzles", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void allPuzzlesReloadsTheTable() {
        execute("UPDATE puzzles SET name = ? WHERE id = ?", "Clock Face", 1);
        // The rename reaches the list only because this choice makes it query the table again.
        choose(activity, "All puzzles");
        assertEquals("1. Clock Face", titles(activity).get(0));
        assertEquals(6, titles(activity).size());
    }

    @Test
    public void favouritesFollowTheLikedColumn() {
        execute("UPDATE puzzles SET liked = 1 WHERE id IN (2, 5)");
        // Liked ids are listed in id order, with the filled heart.
        choose(activity, "Favourites");
        assertEquals(Arrays.asList("2. Farmer's Sheep", "5. Clock Chimes"), titles(activity));
        assertEquals(R.drawable.ic_favorite_black_24dp,
                shadowOf(((ImageView) row(activity, 0).findViewById(R.id.iv_liked)).getDrawable()).getCreatedFromResId());

        // Picking Favourites again re-reads the table, so the unliked id 5 drops out.
        execute("UPDATE puzzles SET liked = 0 WHERE id = 5");
        choose(activity, "Favourites");
        assertEquals(Arrays.asList("2. Farmer's Sheep"), titles(activity));
    }

    @Test
    public void unvisitedFollowsTheVisitedColumn() {
        // With ids 1 to 4 visited, row 0 hides its mark and Unvisited keeps only ids 5 and 6.
        execute("UPDATE puzzles SET visited = 1 WHERE id <= 4");
        choose(activity, "All puzzles");
        assertEquals(View.INVISIBLE, row(activity, 0).findViewById(R.id.iv_visited).getVisibility());

        choose(activity, "Unvisited");
        assertEquals(Arrays.asList("5. Clock Chimes", "6. Weighing Coins"), titles(activity));
    }

    @Test
    public void rateUsOpensTheStorePageOrSaysThereIsNoMarketApp() {
        choose(activity, "Rate us");
        // Robolectric records the intent instead of opening it: a view of this package's store
        // page.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=sagar.developer.com.puzzles"),
                intent.getData());

        // From here an intent that no activity resolves throws ActivityNotFoundException, so the
        // second choice takes the fallback toast, whose text starts with a space.
        shadowOf(activity.getApplication()).checkActivities(true);
        choose(activity, "Rate us");
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackOffersAnEmailChooser() {
        choose(activity, "Feedback");
        // The chooser wraps the send intent as EXTRA_INTENT and carries its own title.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send Feedback:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("text/email", email.getType());
        assertArrayEquals(new String[]{"feedback@nova-games.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hi Nova Games", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backClosesTheDrawerBeforeLeaving() {
        // The first back only closes the drawer; the second, with the drawer shut, finishes the
        // activity.
        DrawerLayout drawer = openDrawer(activity);
        activity.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchListsNamesStartingWithTheText() {
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // Submit false fires only the text-change callback, so the list filters as the text
        // changes, in id order; an empty query restores all six.
        search.setQuery("Clock", false);
        assertEquals(Arrays.asList("1. Clock Hands", "5. Clock Chimes"), titles(activity));

        search.setQuery("Farmer's", false);
        assertEquals(Arrays.asList("2. Farmer's Sheep"), titles(activity));

        search.setQuery("", false);
        assertEquals(6, titles(activity).size());
    }
}
