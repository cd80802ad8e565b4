package crypto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the game's SQLite helper. The saved campaigns live in the "campaigns" table, one row per
 * slot (_id 1 to 4) holding the serialized campaign.
 */
public final class DatabaseHolder {

    public static final String DATABASE_NAME = "campaigns.db";
    public static final int DATABASE_VERSION = 1;

    public static SQLiteOpenHelper dbHelper;
    /** The application the helper belongs to. */
    private static Context application;

    /**
     * Creates the helper on first use; later calls from the same application keep it.
     */
    public static void init(Context context) {
        if (dbHelper == null || application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            dbHelper = new SQLiteOpenHelper(application, DATABASE_NAME, null, DATABASE_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE campaigns (_id INTEGER PRIMARY KEY, data BLOB)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }
}
