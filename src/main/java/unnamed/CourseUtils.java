package unnamed;

import android.content.Context;

/**
 * Week, term and size rules of the timetable.
 */
public class CourseUtils {
    private static final long WEEK_MILLIS = 7L * 24 * 60 * 60 * 1000;

    /**
     * The weekday values of the grid's seven columns: Sunday first when the term's weekDayType is
     * 1, else Monday first.
     */
    public static int[] getWeekList(Context context, TermInfo term) {
        if (Long.valueOf(1).equals(term.getWeekDayType())) {
            return new int[]{7, 1, 2, 3, 4, 5, 6};
        }
        return new int[]{1, 2, 3, 4, 5, 6, 7};
    }

    /**
     * The 1-based week of today counted from startDate, clamped to 1..numOfWeek.
     */
    public static int calculateWeek(Long startDate, TermInfo term) {
        long week = (System.currentTimeMillis() - startDate) / WEEK_MILLIS + 1;
        return (int) Math.max(1, Math.min(week, term.getNumOfWeek()));
    }

    public static int weekCount(Integer numOfWeek) {
        return numOfWeek;
    }

    public static int lessonCellCount(Integer maxLesson) {
        return maxLesson;
    }

    public static String formatWeek(Context context, int week) {
        return context.getString(R.string.course_week_number, week);
    }

    public static String formatTerm(Context context, Integer year, Integer term) {
        return termText(context, year, term, R.string.course_settings_year_term_text_day);
    }

    public static String termText(Context context, Integer year, Integer term, int resId) {
        return context.getString(resId, year, year + 1, term);
    }

    public static boolean isTeacher(Context context) {
        return "teacher".equals(AccountSession.getSession(context).getUser().getRole());
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
