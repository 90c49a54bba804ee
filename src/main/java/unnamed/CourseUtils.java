package unnamed;

import android.content.Context;

public class CourseUtils {
    public static int[] getWeekList(Context context, TermInfo term) { return new int[]{1, 2, 3, 4, 5, 6, 7}; }
    public static int calculateWeek(Long startDate, TermInfo term) { return 1; }
    public static int weekCount(Integer numOfWeek) { return numOfWeek; }
    public static int lessonCellCount(Integer maxLesson) { return maxLesson; }
    public static String formatWeek(Context context, int week) { return String.valueOf(week); }
    public static String formatTerm(Context context, Integer year, Integer term) { return ""; }
    public static String termText(Context context, Integer year, Integer term, int resId) { return ""; }
    public static boolean isTeacher(Context context) { return false; }
    public static int dpToPx(Context context, float dp) { return (int) dp; }
}
