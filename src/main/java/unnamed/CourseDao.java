/*
 * Reads and writes terms and their courses through the Android ContentResolver, using the term and
 * course content URIs and converting between cursor columns, ContentValues and TermInfo or
 * CourseItem. Insert methods write the provider-assigned id back onto the object, and updateTerm
 * relies on that id. cursorToTerm copies the current week into the selected week, which
 * queryCourses then uses to keep only the courses that run in that week. Most lookups print and
 * swallow exceptions and report false, null or the rows read so far.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.belnevia.scc.api.open.curriculum.TWeek;

import unnamed.CourseContract.Course.CourseColumns;
import unnamed.CourseContract.UserTermContract.UserTermColumns;

import java.util.ArrayList;
import java.util.List;

public class CourseDao {
    /**
     * The provider's returned URI carries the new row id as its second path segment; it is parsed
     * and stored on tb, and false is returned when the insert gives no URI.
     */
    public static boolean insertTerm(Context context, TermInfo tb) {
        boolean flag = false;
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = contentResolver.insert(UserTermColumns.CONTENT_URI, termToValues(tb));
        if (uri != null) {
            tb.setId(Long.valueOf(uri.getPathSegments().get(1)));
            flag = true;
        }
        return flag;
    }

    /**
     * Targets a single row by appending tb's id to the term URI, so tb must already hold the id
     * set by insertTerm or read by cursorToTerm.
     */
    public static void updateTerm(Context context, TermInfo tb) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri tempUri = ContentUris.withAppendedId(UserTermColumns.CONTENT_URI, tb.getId());
        contentResolver.update(tempUri, termToValues(tb), null, null);
    }

    /**
     * Same id write-back as insertTerm, using the course URI and courseToValues.
     */
    public static boolean insertCourse(Context context, CourseItem cb) {
        boolean flag = false;
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = contentResolver.insert(CourseColumns.CONTENT_URI, courseToValues(cb));
        if (uri != null) {
            cb.setId(Long.valueOf(uri.getPathSegments().get(1)));
            flag = true;
        }
        return flag;
    }

    /**
     * True only when at least one course row of that term was deleted; a thrown exception is
     * printed and yields false.
     */
    public static boolean deleteCoursesByTermId(Context context, long termId) {
        boolean flag = false;
        String[] selectionArgs = new String[1];
        selectionArgs[0] = String.valueOf(termId);
        try {
            int count = context.getContentResolver().delete(CourseColumns.CONTENT_URI, "term_Id=?", selectionArgs);
            if (count > 0) {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Returns only the first matching term row; null when there is no resolver, no match, or an
     * error.
     */
    public static TermInfo findTermByUserId(Context context, long userId) {
        TermInfo tb = null;
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            String selection = "user_id=?";
            String[] sel = new String[1];
            sel[0] = String.valueOf(userId);
            cursor = contentResolver.query(UserTermColumns.CONTENT_URI, null, selection, sel, null);
            if (cursor != null && cursor.moveToFirst()) {
                tb = cursorToTerm(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tb;
    }

    public static List<CourseItem> getCourses(Context context, TermInfo tb) {
        return queryCourses(context, tb, null);
    }

    /**
     * A day from 1 to 7 adds a weekday filter; any other value, including null, returns courses
     * from every day.
     */
    public static List<CourseItem> queryCourses(Context context, TermInfo tb, Integer day) {
        String selection;

        String[] selectionArgs;
        if (day != null && day >= 1 && day <= 7) {
            selection = "term_Id=? and week=? and weeks like '%s'";
            selectionArgs = new String[2];
            selectionArgs[0] = String.valueOf(tb.getId());
            selectionArgs[1] = String.valueOf(day);
        } else {
            selection = "term_Id=? and weeks like '%s'";
            selectionArgs = new String[1];
            selectionArgs[0] = String.valueOf(tb.getId());
        }
        // Pattern matching a '1' at the position of the selected week in the weeks bitmask
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tb.getSelectWeek() - 1; i++) {
            sb.append("_");
        }
        sb.append("1%");
        List<CourseItem> returnCourses = new ArrayList<CourseItem>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // String.format puts the pattern into the quoted '%s' of the selection, while term id
            // and weekday stay bound through selectionArgs.
            cursor = contentResolver.query(CourseColumns.CONTENT_URI, null, String.format(selection, sb.toString()), selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CourseItem item = new CourseItem();
                    // Columns are read by name; if a read throws, the catch below keeps every
                    // course added before it and returns that partial list.
                    item.setId(cursor.getLong(cursor.getColumnIndex("id")));
                    item.setCourseName(cursor.getString(cursor.getColumnIndex("course_name")));
                    item.setCourseEName(cursor.getString(cursor.getColumnIndex("course_ename")));
                    item.setTeacher(cursor.getString(cursor.getColumnIndex("teacher")));
                    item.setWeeks(cursor.getString(cursor.getColumnIndex("weeks")));
                    // The weekday is stored as TWeek's int value by courseToValues and turned back
                    // into a TWeek here.
                    item.setWeek(TWeek.findByValue(cursor.getInt(cursor.getColumnIndex("week"))));
                    item.setClassroom(cursor.getString(cursor.getColumnIndex("classroom")));
                    item.setBuildingName(cursor.getString(cursor.getColumnIndex("building_name")));
                    item.setCampusName(cursor.getString(cursor.getColumnIndex("campus_name")));
                    item.setCourseTime(cursor.getString(cursor.getColumnIndex("course_time")));
                    item.setBt(cursor.getInt(cursor.getColumnIndex("bt")));
                    item.setEt(cursor.getInt(cursor.getColumnIndex("et")));
                    item.setEduNo(cursor.getString(cursor.getColumnIndex("edu_no")));
                    item.setYear(cursor.getInt(cursor.getColumnIndex("year")));
                    item.setTerm(cursor.getInt(cursor.getColumnIndex("term")));
                    item.setKbid(cursor.getString(cursor.getColumnIndex("kbid")));
                    item.setSysFlag(cursor.getInt(cursor.getColumnIndex("sys_flag")));
                    item.setClassNo(cursor.getString(cursor.getColumnIndex("class_no")));
                    item.setCourseNo(cursor.getString(cursor.getColumnIndex("course_no")));
                    item.setUpdateAt(cursor.getLong(cursor.getColumnIndex("update_at")));
                    item.setTermId(cursor.getLong(cursor.getColumnIndex("term_Id")));
                    item.setWeeksName(cursor.getString(cursor.getColumnIndex("week_name")));
                    returnCourses.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return returnCourses;
    }

    /**
     * True when at least one course row has this kbid; a null cursor or an exception gives false,
     * and the finally block closes the cursor even on the early returns.
     */
    public static boolean hasCourse(Context context, String kbid) {
        boolean flag = false;
        String selection = "kbid=?";
        String[] selectionArgs = new String[1];
        selectionArgs[0] = kbid;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CourseColumns.CONTENT_URI, null, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    flag = true;
                }
                return flag;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Checks only the first row with this kbid, returning true when its sys_flag is exactly 1.
     */
    public static boolean isSystemCourse(Context context, String kbid) {
        String selection = "kbid=?";
        String[] selectionArgs = new String[1];
        selectionArgs[0] = kbid;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CourseColumns.CONTENT_URI, null, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("sys_flag")) == 1) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * True only when at least one row with this kbid was deleted; exceptions are printed and yield
     * false.
     */
    public static boolean deleteCoursesByKbid(Context context, String kbid) {
        boolean flag = false;
        String[] selectionArgs = new String[1];
        selectionArgs[0] = kbid;
        try {
            int count = context.getContentResolver().delete(CourseColumns.CONTENT_URI, "kbid=?", selectionArgs);
            if (count > 0) {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static TermInfo findTermByYearAndTerm(Context context, int year, int term) {
        TermInfo tb = null;
        Cursor cursor = null;
        // The user id comes from the current AccountSession user and is read before the try, so an
        // exception there is not caught by this method.
        String userId = String.valueOf(AccountSession.getSession(context).getUser().getId());
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String selection = "user_id=? and year=? and term=?";
            String[] selectionArgs = new String[3];
            selectionArgs[0] = userId;
            selectionArgs[1] = String.valueOf(year);
            selectionArgs[2] = String.valueOf(term);
            cursor = contentResolver.query(UserTermColumns.CONTENT_URI, null, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                tb = cursorToTerm(cursor);
            }
            // Returns null when nothing matched; the finally block still closes the cursor before
            // the value leaves.
            return tb;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Term rows are keyed by "_id", whereas course rows use "id".
     */
    private static TermInfo cursorToTerm(Cursor cursor) {
        TermInfo termInfo = new TermInfo();
        termInfo.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        termInfo.setYear(cursor.getInt(cursor.getColumnIndex("year")));
        termInfo.setTerm(cursor.getInt(cursor.getColumnIndex("term")));
        termInfo.setStartDate(cursor.getLong(cursor.getColumnIndex("start_date")));
        termInfo.setEndDate(cursor.getLong(cursor.getColumnIndex("end_date")));
        termInfo.setWeekDayType(cursor.getLong(cursor.getColumnIndex("week_day_type")));
        termInfo.setMaxLesson(cursor.getInt(cursor.getColumnIndex("max_lession")));
        termInfo.setNumOfWeek(cursor.getInt(cursor.getColumnIndex("num_of_week")));
        termInfo.setUserId(cursor.getLong(cursor.getColumnIndex("user_id")));
        termInfo.setUpdateAt(cursor.getLong(cursor.getColumnIndex("update_at")));
        termInfo.setCurrentWeek(cursor.getInt(cursor.getColumnIndex("current_week")));
        termInfo.setNewFlag(cursor.getInt(cursor.getColumnIndex("new_flag")));
        termInfo.setEnableAt(cursor.getLong(cursor.getColumnIndex("enable_at")));
        termInfo.setSyncAt(cursor.getLong(cursor.getColumnIndex("sync_at")));
        // The selected week starts as the stored current week, so a freshly read term makes
        // queryCourses filter on the current week.
        termInfo.setSelectWeek(termInfo.getCurrentWeek());
        return termInfo;
    }

    /**
     * Column names match those read in queryCourses, so a course written here can be read back
     * there; getWeek() must not be null because its value is read directly.
     */
    public static ContentValues courseToValues(CourseItem cb) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("id", cb.getId());
        initialValues.put("course_name", cb.getCourseName());
        initialValues.put("course_ename", cb.getCourseEName());
        initialValues.put("teacher", cb.getTeacher());
        initialValues.put("weeks", cb.getWeeks());
        initialValues.put("week", cb.getWeek().getValue());
        initialValues.put("classroom", cb.getClassroom());
        initialValues.put("building_name", cb.getBuildingName());
        initialValues.put("campus_name", cb.getCampusName());
        initialValues.put("year", cb.getYear());
        initialValues.put("term", cb.getTerm());
        initialValues.put("bt", cb.getBt());
        initialValues.put("et", cb.getEt());
        initialValues.put("course_time", cb.getCourseTime());
        initialValues.put("edu_no", cb.getEduNo());
        initialValues.put("kbid", cb.getKbid());
        initialValues.put("sys_flag", cb.getSysFlag());
        initialValues.put("class_no", cb.getClassNo());
        initialValues.put("course_no", cb.getCourseNo());
        initialValues.put("update_at", cb.getUpdateAt());
        initialValues.put("term_Id", cb.getTermId());
        initialValues.put("week_name", cb.getWeeksName());
        return initialValues;
    }

    /**
     * No id is written, because the provider assigns it on insert and updateTerm puts it in the
     * URI.
     */
    public static ContentValues termToValues(TermInfo tb) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("year", tb.getYear());
        initialValues.put("term", tb.getTerm());
        initialValues.put("start_date", tb.getStartDate());
        initialValues.put("end_date", tb.getEndDate());
        initialValues.put("week_day_type", tb.getWeekDayType());
        // update_at, sync_at and user_id are left out of the values when null instead of being
        // stored as null.
        if (tb.getUpdateAt() != null) {
            initialValues.put("update_at", tb.getUpdateAt());
        }
        if (tb.getSyncAt() != null) {
            initialValues.put("sync_at", tb.getSyncAt());
        }
        initialValues.put("num_of_week", tb.getNumOfWeek());
        initialValues.put("enable_at", tb.getEnableAt());
        if (tb.getUserId() != null) {
            initialValues.put("user_id", tb.getUserId());
        }
        initialValues.put("max_lession", tb.getMaxLesson());
        initialValues.put("current_week", tb.getCurrentWeek());
        initialValues.put("new_flag", tb.getNewFlag());
        return initialValues;
    }

}
