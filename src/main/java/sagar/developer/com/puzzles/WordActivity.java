/*
 * Shows one puzzle passed in through intent extras on a randomly chosen background. The user can
 * toggle between the question and the answer and mark the puzzle as liked in the database. The
 * puzzle id is parsed from the leading number of the word; it is used first to read the saved
 * liked state and then by BookmarkListener to write the liked and visited flags. The bookmark
 * icon's tag holds the current liked state, 1 for liked and 0 for not, and updateBookmarkIcon
 * flips it. An interstitial ad may be shown on an answer-button press and is reloaded each time it
 * closes.
 */
package sagar.developer.com.puzzles;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class WordActivity extends AppCompatActivity {
    PublisherInterstitialAd interstitialAd;

    public boolean firstTime = true;
    Random random = new Random();
    public ArrayList<Integer> backgroundIds = new ArrayList<>();
    private Button answerButton;
    private String word, meaning, example, answer;
    private int bookmarkValue;
    private int position;
    private int wordId;
    private int likedState;
    private TextView meaningView, wordView;
    private static DataAdapter dataAdapter;
    private ImageView bookmarkIcon;

    /**
     * Takes the current state and draws the opposite one. An input of 1 gives the outline icon, a
     * transparent filter and tag 0; any other value gives the filled pink icon and tag 1. It
     * returns the new tag, so for example a liked tag of 1 goes in and 0 comes out, which
     * BookmarkListener then saves.
     */
    private int updateBookmarkIcon(int bookmarkValue) {
        if (bookmarkValue == 1) {
            bookmarkIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
            bookmarkIcon.setColorFilter(Color.argb(0, 0, 0, 0xFF));
            bookmarkIcon.setTag(0);
        } else {
            bookmarkIcon.setTag(1);
            bookmarkIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
            bookmarkIcon.setColorFilter(Color.argb(255, 255, 64, 129));
        }
        return Integer.parseInt(bookmarkIcon.getTag().toString());
    }

    private void loadInterstitialAd() {
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("8D7B14E82D7BBFF843F8F44F323986B2")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    private Intent buildShareIntent() {
        // The shared text uses whatever meaningView shows when the menu is built, followed by this
        // package's store listing URL.
        String url = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
        ShareCompat.IntentBuilder shareIntentBuilder = ShareCompat.IntentBuilder.from(this)
                .setType("text/plain")
                .setText("Check out this puzzle!\n" + meaningView.getText() + "\n" + url);
        return shareIntentBuilder.getIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);

        //Load background image.
        backgroundIds.add(R.drawable.pinkbackground);
        backgroundIds.add(R.drawable.bluebackground);
        backgroundIds.add(R.drawable.greybackground);
        backgroundIds.add(R.drawable.orangebackground);
        backgroundIds.add(R.drawable.yellowbackground);
        backgroundIds.add(R.drawable.redbackground);
        backgroundIds.add(R.drawable.purplebackground);
        backgroundIds.add(R.drawable.greenbackground);
        backgroundIds.add(R.drawable.lightbluebackground);

        RelativeLayout backgroundLayout = (RelativeLayout) findViewById(R.id.word_activity_xml);
        Random backgroundNum = new Random();
        // nextInt(9) yields 0 to 8, matching the nine backgrounds added above, so adding or
        // removing a background means changing this bound.
        int backgroundNumber = backgroundNum.nextInt(9);
        backgroundLayout.setBackgroundResource(backgroundIds.get(backgroundNumber));

        // nextInt(20) yields 0 to 19, and 11 of those values are at most 10, so an interstitial is
        // allowed on about 55% of openings.
        int randomNumber = random.nextInt(20);
        DebugLog.logInt("RANDOM", randomNumber);
        if (randomNumber <= 10) {
            firstTime = true;
        } else {
            firstTime = false;
        }

        Intent i = getIntent();
        // Receiving data from the other intent.
        word = i.getStringExtra("word");
        meaning = i.getStringExtra("meaning1");
        example = i.getStringExtra("example1");
        // Missing extras fall back to 1 for the bookmark and 0 for the position. Missing string
        // extras become null, and a null word fails later when the id is parsed.
        bookmarkValue = i.getIntExtra("bookmark", 1);
        position = i.getIntExtra("position", 0);
        answer = i.getStringExtra("puzzle_answer");
        //Find the components from xml layout.
        wordView = (TextView) findViewById(R.id.word);
        meaningView = (TextView) findViewById(R.id.meaning1);
        answerButton = (Button) findViewById(R.id.button_ques_ans);
        bookmarkIcon = (ImageView) findViewById(R.id.bookmark);
        //Adjust the components.
        wordView.setTypeface(Main2Activity.mediumFont);
        meaningView.setTypeface(Main2Activity.bookFont);

        wordView.setText(word);
        meaningView.setText(meaning);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Log.i("BOOKMARKVAL", Integer.toString(bookmarkValue));

        // Tag 1 means the question is showing, so the first press reveals the answer.
        answerButton.setTag(1);
        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Toggles between showing the answer and the question.
                final int status = (Integer) v.getTag();
                Log.d("FIRSTTIME", Boolean.toString(firstTime));
                // The ad is shown at most once per opening, and only if it has finished loading by
                // the time of the press. Otherwise firstTime stays true and the next press tries
                // again.
                if (firstTime && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    firstTime = false;
                }
                if (status == 1) {
                    answerButton.setText("QUES");
                    meaningView.setText(answer);
                    v.setTag(0);
                } else {
                    answerButton.setText("GIVE UP!");
                    meaningView.setText(meaning);
                    v.setTag(1);
                }
            }
        });

        //On bookmark button press, the bookmarkIcon is updated by color, value and color resource.
        dataAdapter = new DataAdapter(this).open();
        Log.d("LIKED VAL", Integer.toString(dataAdapter.getLikedState(3)));
        Log.d("VISITED VAL", Integer.toString(dataAdapter.getLikedState(5)));
        // The id is the digits before the first period of the word; for example, "12. Riddle"
        // gives 12. A word without a numeric prefix throws NumberFormatException.
        wordId = Integer.parseInt(word.split("\\.")[0]);
        likedState = dataAdapter.getLikedState(wordId);
        // Passing 1 - likedState makes the icon show the saved state. A liked value of 1 passes in
        // 0, which draws the filled icon with tag 1; a liked value of 0 draws the outline with tag
        // 0.
        updateBookmarkIcon(1 - likedState);
        bookmarkIcon.setTag(likedState);
        bookmarkIcon.setOnClickListener(new BookmarkListener(wordId));

        // The ad object is created after the click listeners are set. This works because the
        // answer button's listener reads it only on a later press.
        interstitialAd = new PublisherInterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                // Reloading after each close keeps an ad ready for the next show.
                loadInterstitialAd();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });
        loadInterstitialAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.puzzle_menu, menu);
        MenuItem shareItem = menu.findItem(R.id.action_share);
        shareItem.setIntent(buildShareIntent());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_share) {
        }

        return super.onOptionsItemSelected(item);
    }

    private class BookmarkListener implements View.OnClickListener {
        int puzzleId;

        BookmarkListener(int puzzleId) {
            this.puzzleId = puzzleId;
        }

        @Override
        public void onClick(View v) {
            // Toggles the icon and takes the new liked value to store. It then writes that value
            // together with the visited flag through a new adapter, which it opens and closes
            // itself.
            Integer liked = updateBookmarkIcon(((Integer) bookmarkIcon.getTag()).intValue());
            DataAdapter dataAdapter = new DataAdapter(v.getContext());
            dataAdapter.openWritable();
            dataAdapter.setLiked(puzzleId, liked);
            dataAdapter.markVisited(puzzleId);
            dataAdapter.close();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
