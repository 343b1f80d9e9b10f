/*
 * Wraps the bundled puzzles SQLite database for the screens. open() makes sure the file has been
 * copied from assets, openWritable() sets the db handle, and close() releases it. getLikedState
 * opens and closes the connection itself, while setLiked, markVisited, query and getAllPuzzles
 * expect openWritable() to have been called first. The helper is static, so each new DataAdapter
 * replaces the helper that every instance uses.
 */
package sagar.developer.com.puzzles;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

//This class helps to carry out the data transaction and queries that are to be used on the database.
public class DataAdapter {

    //Instance of the DatabaseHelper class.
    public static DatabaseHelper helper;
    private final Context context;
    /**
     * Null until openWritable() runs; query, setLiked, markVisited and getAllPuzzles all go
     * through this handle.
     */
    private SQLiteDatabase db;

    //Context of the current environment is set to this database. Every interaction occurs in this variable from now on.
    public DataAdapter(Context context){
        this.context = context;
        helper = new DatabaseHelper(context);
    }

    /**
     * Returns column index 4 of the last row with this id, or 0 when no row matches. It opens and
     * closes the connection on its own, so callers do not need to call openWritable() first.
     */
    public int getLikedState(int id){
        Cursor cursor;

        try {
            this.openWritable();
            String query = "SELECT * FROM puzzles where id ="+id;
            Log.i("executed","Yeah");
            cursor = db.rawQuery(query, null);
            int result = 0;
            while(cursor.moveToNext()){
                result = cursor.getInt(4);
            }
            cursor.close();
            this.close();
            return result;
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "getTestData" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * The caller owns the returned cursor and must close it; db must already have been set by
     * openWritable().
     */
    public Cursor query(String queryString){
        return db.rawQuery(queryString,null);
    }

    public DataAdapter open(){
        helper.createDatabase();
        return this;
    }

    public void setLiked(int wordId,Integer likedState){
        try {
            String query = "UPDATE puzzles SET liked = '"+likedState+"' WHERE id = '"+wordId+"'";
            db.execSQL(query);
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "changeBookmark" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * openDatabase() creates the file at the path if it is missing, and close() then drops that
     * separate handle, so only the helper-managed writable connection is kept in db.
     */
    public DataAdapter openWritable(){
        try {
            helper.openDatabase();
            helper.close();
            db = helper.getWritableDatabase();
            return this;
        }
        catch (SQLException mSQLException)
        {
            throw mSQLException;
        }
    }

    public void markVisited(int wordId){
        try {
            String query = "UPDATE puzzles SET visited = '1' WHERE id = '"+wordId+"'";
            db.execSQL(query);
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "changeBookmark" + mSQLException.toString());
            throw mSQLException;
        }
    }

    public void close()
    {
        helper.close();
    }

    public Cursor getAllPuzzles(){
        try{
            return db.rawQuery("SELECT * FROM puzzles",null);
        }
        catch (SQLException mSQLException) {
            throw mSQLException;
        }
    }
}
