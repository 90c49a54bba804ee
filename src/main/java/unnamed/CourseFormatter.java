package unnamed;

import android.content.Context;

/**
 * Course times as text.
 */
public class CourseFormatter {

    /**
     * The name of a weekday value, 1 (Monday) to 7 (Sunday).
     */
    public static String formatWeek(Context context, int weekday) {
        return context.getResources().getStringArray(R.array.course_formatter_weekdays)[weekday - 1];
    }

    /**
     * A weeks string, one character a week from week 1 and '1' for a week with the course, as
     * runs: "1111000011" gives "1-4, 9-10".
     */
    public static String formatWeeks(String weeks) {
        StringBuilder sb = new StringBuilder();
        int start = -1;
        for (int i = 0; i <= weeks.length(); i++) {
            if (i < weeks.length() && weeks.charAt(i) == '1') {
                if (start < 0) {
                    start = i;
                }
            } else if (start >= 0) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(start + 1);
                if (i - 1 > start) {
                    sb.append('-').append(i);
                }
                start = -1;
            }
        }
        return sb.toString();
    }
}
