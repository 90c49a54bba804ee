package unnamed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stores courses and user terms in SQLite under CourseContract.AUTHORITY: /course and /userterm,
 * and /userterm/<_id> for updating one term.
 */
public class CourseProvider extends ContentProvider {

    private static final int COURSE = 1;
    private static final int USERTERM = 2;
    private static final int USERTERM_ID = 3;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(CourseContract.AUTHORITY, "course", COURSE);
        MATCHER.addURI(CourseContract.AUTHORITY, "userterm", USERTERM);
        MATCHER.addURI(CourseContract.AUTHORITY, "userterm/#", USERTERM_ID);
    }

    private SQLiteOpenHelper helper;

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, "course.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE course (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, course_name TEXT,"
                    + " course_ename TEXT, teacher TEXT, weeks TEXT, week INTEGER, classroom TEXT, building_name TEXT,"
                    + " campus_name TEXT, year INTEGER, term INTEGER, bt INTEGER, et INTEGER, course_time TEXT,"
                    + " edu_no TEXT, kbid TEXT, sys_flag INTEGER, class_no TEXT, course_no TEXT, update_at INTEGER,"
                    + " term_Id INTEGER, week_name TEXT)");
            db.execSQL("CREATE TABLE userterm (_id INTEGER PRIMARY KEY AUTOINCREMENT, year INTEGER, term INTEGER,"
                    + " start_date INTEGER, end_date INTEGER, week_day_type INTEGER, update_at INTEGER, sync_at INTEGER,"
                    + " num_of_week INTEGER, enable_at INTEGER, user_id INTEGER, max_lession INTEGER,"
                    + " current_week INTEGER, new_flag INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        return true;
    }

    private static String table(Uri uri) {
        switch (MATCHER.match(uri)) {
            case COURSE:
                return "course";
            case USERTERM:
            case USERTERM_ID:
                return "userterm";
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long rowId = helper.getWritableDatabase().insert(table(uri), null, values);
        return rowId < 0 ? null : ContentUris.withAppendedId(uri, rowId);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    /** Updates the one term row that userterm/<_id> names. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, "_id=?",
                new String[]{String.valueOf(ContentUris.parseId(uri))});
    }
}
