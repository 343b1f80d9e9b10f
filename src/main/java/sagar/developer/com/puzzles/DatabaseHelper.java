/*
 * Supplies the puzzles database by copying a prebuilt file from the app's assets into the app's
 * databases directory whenever that file is missing, and then opening it. Because the schema comes
 * with the copied file, the version stays at 1 and the create and upgrade callbacks do nothing.
 * createDatabase must run before openDatabase; otherwise openDatabase creates an empty file at the
 * path instead.
 */
package sagar.developer.com.puzzles;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static String TAG = "DataBaseHelper";
    //The Android's default system path of your application database
    private static String DB_PATH = "";
    private static final String DB_NAME = "PUZZLESQLITE.db";
    private SQLiteDatabase database;
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        // DB_PATH is static, so every construction rewrites it. Both branches point at the app's
        // data directory followed by databases/.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
        this.context = context;
        this.database = null;

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
    }


    //Verifies whether the database exists or not.
    private boolean databaseExists() {
        final File file = new File(DB_PATH + DB_NAME);
        return file.exists();
    }

    //Copies the database from the assets folder to the default system directory.
    private void copyDatabase() throws IOException {
        InputStream myInputStream = context.getAssets().open(DB_NAME);
        Log.i("CHECK", "GOTCHA");
        String outputFileName = DB_PATH + DB_NAME;
        OutputStream myOutputStream = new FileOutputStream(outputFileName);
        byte[] buffer = new byte[2048];

        int length;
        // read returns -1 at the end of the stream, so the file is copied in chunks of up to 2048
        // bytes until then.
        while ((length = myInputStream.read(buffer)) > 0) {
            myOutputStream.write(buffer, 0, length);
        }
        myOutputStream.flush();
        myOutputStream.close();
        myInputStream.close();
    }


    // Method to be called to create the Database.
    public void createDatabase() {
        if (!databaseExists()) {
            //Creates an empty database first so the databases directory exists, then overwrites it with the bundled copy.
            this.getReadableDatabase();
            this.close();
            try {
                this.copyDatabase();
                Log.e(TAG, "createDatabase database created");
            } catch (IOException e) {
                Log.i("ERROR", e.toString());
                // An IOException is rethrown as an Error, so a missing or unreadable asset ends
                // the app instead of leaving an empty database in place.
                throw new Error(e);
            }
        }
    }

    public boolean openDatabase() {
        String database_path = DB_PATH + DB_NAME;
        database = SQLiteDatabase.openDatabase(database_path, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return database != null;
    }

    @Override
    public synchronized void close() {
        // Closes the handle opened by openDatabase before the superclass closes its own
        // connection.
        if (database != null) database.close();
        super.close();
    }
}
