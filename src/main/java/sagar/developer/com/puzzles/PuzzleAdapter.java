/*
 * Feeds a RecyclerView with puzzles from the puzzles table through DataAdapter. The caller's list
 * is mutated in place by refresh, searchPuzzles, loadLiked and loadUnvisited. Each one clears it,
 * refills it from a cursor by column position, closes the cursor and database, and calls
 * notifyDataSetChanged. bindItem fills each row and picks its icons. Tapping a row marks its
 * puzzle visited and starts WordActivity with the row's displayed text.
 */
package sagar.developer.com.puzzles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class PuzzleAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the caller, and every loader clears and refills this same instance, so the caller
     * sees each change.
     */
    List<Puzzle> items;

    Context context;

    /**
     * Static, and reassigned by each loadPuzzles call in any adapter instance; it still refers to
     * that DataAdapter after loadPuzzles closes it.
     */
    public static DataAdapter database;

    PuzzleAdapter(List<Puzzle> items, Context context) {
        this.items = items;
        this.context = context;
        // The list is static and outlives the activity, so it is cleared before the table loads.
        refresh();
    }

    /**
     * Appends every row from getAllPuzzles without clearing first. Columns are read by index, so
     * the query must keep the order id, name, question, answer, liked, visited.
     */
    private void loadPuzzles() {
        database = new DataAdapter(this.context);
        database.open();
        database.openWritable();

        Cursor cursor = database.getAllPuzzles();
        while (cursor.moveToNext()) {
            Integer id = cursor.getInt(0);
            Integer liked = cursor.getInt(4);
            Integer visited = cursor.getInt(5);
            String name = cursor.getString(1);
            String question = cursor.getString(2);
            String answer = cursor.getString(3);
            items.add(new Puzzle(id, name, question, answer, liked, visited));
        }

        cursor.close();
        database.close();
        // Tells the RecyclerView the whole list may have changed, so every visible row rebinds.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public PuzzleViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_list_row, parent, false);
        PuzzleViewHolder vh = new PuzzleViewHolder(row);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PuzzleViewHolder) holder, position);
    }


    /**
     * Matches names that start with the query, so "ab" becomes LIKE 'ab%'. An empty query matches
     * every row, and a null one searches for the text "null".
     */
    public void searchPuzzles(String query) {
        items.clear();
        DataAdapter dbhelper = new DataAdapter(this.context);
        dbhelper.open();
        dbhelper.openWritable();
        // quotes are doubled so the search term stays inside the SQL literal
        String sql = "SELECT * FROM puzzles WHERE name LIKE '" + String.valueOf(query).replace("'", "''") + "%'";
        Cursor cursor = dbhelper.query(sql);
        while (cursor.moveToNext()) {
            items.add(new Puzzle(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4), cursor.getInt(5)));
        }
        cursor.close();
        dbhelper.close();
        notifyDataSetChanged();
    }


    public void bindItem(final PuzzleViewHolder pvh, final int position) {
        // The position must lie within items; the title gets an id prefix, so id 7 named Clock
        // shows "7. Clock".
        Puzzle p = items.get(position);

        pvh.nameView.setText(p.getId() + ". " + p.getName());
        pvh.questionView.setText(p.getQuestion());
        pvh.answerView.setText(p.getAnswer());
        // Only a liked value of exactly 1 shows the pink filled heart. Any other value sets the
        // outline icon with a fully transparent tint, so a reused row never keeps a previous row's
        // pink.
        if (p.getLiked() == 1) {
            pvh.likedIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
            pvh.likedIcon.setColorFilter(Color.argb(255, 247, 0, 87));
        } else {
            pvh.likedIcon.setImageResource(R.drawable.ic_favorite_border_white_24dp);
            pvh.likedIcon.setColorFilter(Color.argb(0, 0, 0, 0));
        }
        // The marker shows only when visited is 0; INVISIBLE keeps its space, so every row keeps
        // the same layout.
        if (p.getVisited() == 0) {
            pvh.visitedIcon.setVisibility(View.VISIBLE);
        } else {
            pvh.visitedIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class PuzzleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public TextView questionView;
        public TextView answerView;
        public ImageView likedIcon;
        public ImageView visitedIcon;

        public PuzzleViewHolder(View v) {
            super(v);

            this.nameView = (TextView) v.findViewById(R.id.tv_name);
            this.questionView = (TextView) v.findViewById(R.id.tv_question);
            this.answerView = (TextView) v.findViewById(R.id.tv_answer);
            this.likedIcon = (ImageView) v.findViewById(R.id.iv_liked);
            this.visitedIcon = (ImageView) v.findViewById(R.id.iv_visited);

            nameView.setTypeface(Main2Activity.mediumFont);
            questionView.setTypeface(Main2Activity.bookFont);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // Read at click time, so the position reflects the current list rather than the one
            // used when the row was bound.
            int position = getAdapterPosition();
            Puzzle p = items.get(position);
            // The extras come from the bound views, so "word" carries the id prefix, for example
            // "7. Clock".
            String word = nameView.getText().toString();
            String meaning = questionView.getText().toString();
            String answer = answerView.getText().toString();

            Intent intent = new Intent(context, WordActivity.class);
            intent.putExtra("word", word);
            intent.putExtra("meaning1", meaning);
            intent.putExtra("puzzle_answer", answer);

            // Only the database row changes; the in-memory Puzzle keeps visited 0, so the marker
            // stays until the list reloads.
            if (p.getVisited() == 0) {
                DataAdapter db = new DataAdapter(v.getContext());
                db.openWritable();
                db.markVisited(p.getId());
                db.close();
            }


            // Starting the screen needs an Activity; with any other context, the tap only marks
            // the puzzle visited.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Clears first because loadPuzzles only appends.
     */
    public void refresh() {
        items.clear();
        loadPuzzles();
    }

    public void loadLiked() {
        items.clear();
        DataAdapter dbhelper = new DataAdapter(this.context);
        dbhelper.open();
        dbhelper.openWritable();
        String sql = "SELECT * FROM puzzles WHERE liked = 1";
        Cursor cursor = dbhelper.query(sql);
        while (cursor.moveToNext()) {
            Integer id = cursor.getInt(0);
            Integer liked = cursor.getInt(4);
            Integer visited = cursor.getInt(5);
            String name = cursor.getString(1);
            String question = cursor.getString(2);
            String answer = cursor.getString(3);
            items.add(new Puzzle(id, name, question, answer, liked, visited));
        }

        cursor.close();
        dbhelper.close();
        notifyDataSetChanged();
    }

    /**
     * Lists only the rows with visited = 0, which are the ones bindItem marks with the unvisited
     * icon.
     */
    public void loadUnvisited() {
        items.clear();
        DataAdapter dbhelper = new DataAdapter(this.context);
        dbhelper.open();
        dbhelper.openWritable();
        String sql = "SELECT * FROM puzzles WHERE visited = 0";
        Cursor cursor = dbhelper.query(sql);
        while (cursor.moveToNext()) {
            Integer id = cursor.getInt(0);
            Integer liked = cursor.getInt(4);
            Integer visited = cursor.getInt(5);
            String name = cursor.getString(1);
            String question = cursor.getString(2);
            String answer = cursor.getString(3);
            items.add(new Puzzle(id, name, question, answer, liked, visited));
        }

        cursor.close();
        dbhelper.close();
        notifyDataSetChanged();
    }
}
