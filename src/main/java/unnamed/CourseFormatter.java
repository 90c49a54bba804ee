package unnamed;

import android.content.Context;

public class CourseFormatter {
    public static String formatWeek(Context context, int weekday) { return String.valueOf(weekday); }
    public static String formatWeeks(String weeks) { return weeks; }
}
