/*
 * Checks the puzzle screen as a user reaches it. Each test starts the list through
 * Main2ActivityTest, taps a row, and builds WordActivity from the intent that tap recorded, since
 * Robolectric records started activities instead of opening them. Writes are checked by reading
 * columns straight from the database file, and list effects through Main2ActivityTest's drawer
 * helpers on the list activity kept alongside.
 */
package sagar.developer.com.puzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.ActionMenuView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WordActivityTest {
    Main2Activity list;

    @Before
    public void start() {
        list = Main2ActivityTest.startList();
    }

    /** Taps the shown row at this position and gives the intent that the tap starts. */
    Intent tap(int position) {
        // The idle lets the list lay out its children; getChildAt counts laid-out children, which
        // match positions here because nothing scrolls the list.
        shadowOf(Looper.getMainLooper()).idle();
        Main2ActivityTest.list(list).getChildAt(position).performClick();
        // Takes the intent off Robolectric's record; null if the tap started nothing.
        return shadowOf(list).getNextStartedActivity();
    }

    /** Taps the shown row at this position and opens the puzzle screen that the tap asks for. */
    WordActivity open(int position) {
        WordActivity puzzle = Robolectric.buildActivity(WordActivity.class, tap(position)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return puzzle;
    }

    int column(String column, int id) {
        SQLiteDatabase db = Main2ActivityTest.database(list);
        // The column name is pasted into the query and the id is bound; on a missing id
        // moveToFirst fails and getInt then throws.
        Cursor cursor = db.rawQuery("SELECT " + column + " FROM puzzles WHERE id = ?", new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        int value = cursor.getInt(0);
        db.close();
        return value;
    }

    int heart(WordActivity puzzle) {
        // The resource id the bookmark's drawable was built from, as Robolectric records it.
        return shadowOf(((ImageView) puzzle.findViewById(R.id.bookmark)).getDrawable()).getCreatedFromResId();
    }

    static Menu menu(View view) {
        if (view instanceof ActionMenuView) {
            return ((ActionMenuView) view).getMenu();
        }
        // Depth first over the view tree for the first ActionMenuView; leaves end the loop because
        // they are not ViewGroups, and null means no menu was found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Menu menu = menu(((ViewGroup) view).getChildAt(i));
            if (menu != null) {
                return menu;
            }
        }
        return null;
    }

    @Test
    public void tappingARowMarksItVisitedAndOpensThePuzzle() {
        // Position 2 is id 3: the tap writes visited 1 at once and passes the title, question and
        // answer as the word, meaning1 and puzzle_answer extras.
        Intent intent = tap(2);
        assertEquals(1, column("visited", 3));
        assertEquals(WordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3. Three Sons", intent.getStringExtra("word"));
        assertEquals("Tom's mother has three sons: April, May and ...?", intent.getStringExtra("meaning1"));
        assertEquals("Tom", intent.getStringExtra("puzzle_answer"));

        WordActivity puzzle = Robolectric.buildActivity(WordActivity.class, intent).setup().get();
        assertEquals("3. Three Sons", ((TextView) puzzle.findViewById(R.id.word)).getText().toString());
        assertEquals("Tom's mother has three sons: April, May and ...?",
                ((TextView) puzzle.findViewById(R.id.meaning1)).getText().toString());

        // A new process restores the puzzle screen before any list has loaded.
        PuzzleAdapter.database = null;
        // With the shared field cleared, set-up must still work and show the border heart, since
        // id 3 is unliked.
        puzzle = Robolectric.buildActivity(WordActivity.class, intent).setup().get();
        assertEquals(R.drawable.ic_favorite_border_black_24dp, heart(puzzle));
    }

    @Test
    public void giveUpShowsTheAnswerAndQuesTheQuestion() {
        WordActivity puzzle = open(1);
        int background = shadowOf(puzzle.findViewById(R.id.word_activity_xml).getBackground()).getCreatedFromResId();
        // The background comes from the activity's backgroundIds, so only membership is checked.
        assertTrue(puzzle.backgroundIds.contains(background));
        Button button = (Button) puzzle.findViewById(R.id.button_ques_ans);
        TextView text = (TextView) puzzle.findViewById(R.id.meaning1);
        assertEquals("GIVE UP!", button.getText().toString());

        // The button toggles: the answer shows under the label QUES, then the question comes back
        // under GIVE UP!; position 1 is id 2, whose answer is 9.
        button.performClick();
        assertEquals("QUES", button.getText().toString());
        assertEquals("9", text.getText().toString());

        button.performClick();
        assertEquals("GIVE UP!", button.getText().toString());
        assertEquals("A farmer has 17 sheep. All but 9 run away. How many are left?", text.getText().toString());
    }

    @Test
    public void likeIsStoredAndShownAgainUntilUnliked() {
        WordActivity puzzle = open(0);
        assertEquals(R.drawable.ic_favorite_border_black_24dp, heart(puzzle));
        // The tap writes liked 1 to the file; opening the puzzle had already set visited.
        puzzle.findViewById(R.id.bookmark).performClick();
        assertEquals(R.drawable.ic_favorite_black_24dp, heart(puzzle));
        assertEquals(1, column("liked", 1));
        assertEquals(1, column("visited", 1));
        Main2ActivityTest.choose(list, "Favourites");
        assertEquals(Arrays.asList("1. Clock Hands"), Main2ActivityTest.titles(list));

        // The reopened screen reads liked back from the file, and a second tap clears it, which
        // empties Favourites.
        puzzle = open(0);
        assertEquals(R.drawable.ic_favorite_black_24dp, heart(puzzle));
        puzzle.findViewById(R.id.bookmark).performClick();
        assertEquals(R.drawable.ic_favorite_border_black_24dp, heart(puzzle));
        assertEquals(0, column("liked", 1));
        Main2ActivityTest.choose(list, "Favourites");
        assertEquals(0, Main2ActivityTest.titles(list).size());
    }

    @Test
    public void shareSendsTheQuestionAndTheStoreLink() {
        WordActivity puzzle = open(1);
        // Runs the share item as a tap would; the text joins a fixed line, the question and the
        // store link with line breaks.
        menu(puzzle.getWindow().getDecorView()).performIdentifierAction(R.id.action_share, 0);
        Intent intent = shadowOf(puzzle).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("Check out this puzzle!\nA farmer has 17 sheep. All but 9 run away. How many are left?\n"
                        + "https://play.google.com/store/apps/details?id=sagar.developer.com.puzzles",
                intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upLeadsBackToTheList() {
        WordActivity puzzle = open(1);
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP,
                puzzle.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // Home reports the tap as handled, and the manifest names Main2Activity as this screen's
        // parent.
        assertTrue(shadowOf(puzzle).clickMenuItem(android.R.id.home));
        assertEquals(Main2Activity.class.getName(), puzzle.getParentActivityIntent().getComponent().getClassName());
    }
}
