/*
 * Builds the content URIs for the course and user-term tables under one authority, which is the
 * application id followed by ".course".
 */
package unnamed;

import android.net.Uri;
import android.provider.BaseColumns;

public class CourseContract {
    /**
     * Both URIs below are built from this value, so changing it moves both tables.
     */
    public static final String AUTHORITY = AppConfig.getApplicationId() + ".course";
    public static class Course {
        public interface CourseColumns extends BaseColumns {
            public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/course");
        }
    }
    public static class UserTermContract {
        public interface UserTermColumns extends BaseColumns {
            public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/userterm");
        }
    }
}
