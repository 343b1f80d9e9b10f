/*
 * Main screen that lists puzzles in a RecyclerView through PuzzleAdapter. A navigation drawer
 * switches the list between all, liked and unvisited puzzles, and a toolbar search view filters it
 * as the user types. onCreate wires up the drawer, the list, the fonts, a banner ad and a daily
 * repeating alarm, and the ad view's pause, resume and destroy follow the matching lifecycle
 * callbacks. The static puzzles list and the two static typefaces are shared state. WordActivity
 * reads the typefaces, so they are set only after this activity's onCreate has run.
 */
package sagar.developer.com.puzzles;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import sagar.developer.com.puzzles.Notification.AlarmReceiver;

public class Main2Activity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener {
    /**
     * Static, so every PuzzleAdapter built by onCreate is handed this same list instance.
     */
    public static List<Puzzle> puzzles = new ArrayList<>();
    public static Typeface mediumFont, bookFont;
    public AlarmManager alarmManager;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    Intent alarmIntent;
    boolean firstTime = false;
    PendingIntent pendingAlarmIntent;
    public PuzzleAdapter adapter;
    private AdView adView;

    /**
     * One day in milliseconds, used as the repeat period of the daily alarm.
     */
    private long getIntervalMillis() {
        return AlarmManager.INTERVAL_DAY;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The first three items only change which rows the adapter shows; the last two leave the
        // app through intents.
        if (id == R.id.nav_allWords) {
            adapter.refresh();
        } else if (id == R.id.nav_favorites) {
            adapter.loadLiked();
        } else if (id == R.id.nav_unvisited) {
            adapter.loadUnvisited();
        } else if (id == R.id.nav_rateUs) {
            // Opens the store listing for this app's own package id. If no app can handle the view
            // intent, a toast is shown instead.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
            Log.d("PACKAGE", this.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.nav_feedback) {
            // The chooser lets the user pick the app that sends the prefilled feedback message.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/email");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@nova-games.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
            intent.putExtra(Intent.EXTRA_TEXT, "Hi Nova Games");
            startActivity(Intent.createChooser(intent, "Send Feedback:"));
        }

        // The drawer is closed after every item, including those that start another activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the search view's default handling; the filtering
        // happens on each keystroke in onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // An empty query reloads the whole list and is reported as unhandled.
        if ("".equals(newText)) {
            adapter.refresh();
            return false;
        } else {
            adapter.searchPuzzles(newText);
            return true;
        }
    }

    /**
     * Schedules AlarmReceiver broadcasts once a day, with the first one 24 * 60 = 1440 minutes, or
     * 24 hours, from now.
     */
    public void setupDailyAlarm() {
        alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        alarmIntent = new Intent(this, AlarmReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT returns the same pending intent on each call, so
        // calling this again replaces the earlier alarm instead of adding a second one.
        pendingAlarmIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar currentTime = Calendar.getInstance();
        currentTime.add(Calendar.MINUTE, 24 * 60);
        // RTC fires at wall-clock time but does not wake a sleeping device, so delivery can wait
        // until the device wakes.
        alarmManager.setRepeating(AlarmManager.RTC, currentTime.getTimeInMillis(), getIntervalMillis(), pendingAlarmIntent);

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new PuzzleAdapter(puzzles, this);
        layoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Kept in static fields so WordActivity can reuse these typefaces without loading the
        // assets again.
        mediumFont = Typeface.createFromAsset(getAssets(), "fonts/GOTHAM_MEDIUM.ttf");
        bookFont = Typeface.createFromAsset(getAssets(), "fonts/GOTHAM_BOOK.ttf");

        adView = (AdView) findViewById(R.id.adView);
        // The emulator and the listed device receive test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("8D7B14E82D7BBFF843F8F44F323986B2")
                .build();
        adView.loadAd(adRequest);
        setupDailyAlarm();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The search view is the menu item's action view, so query callbacks start only once the
        // options menu has been created.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        //Listener for performing actions that are enabled in search mode
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
