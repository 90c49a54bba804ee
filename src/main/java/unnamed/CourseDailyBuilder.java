/*
 * Builds the one-day timetable list: the view factory registers the course and empty-slot views,
 * and buildDailyViews groups the day's courses by lesson slot. It marks which course indexes
 * occupy each slot, then walks the slots to make one item per free lesson and one item per group
 * of overlapping courses.
 */
package unnamed;

import android.text.TextUtils;

import com.belnevia.course.views.CourseDailyEmptyView_;
import com.belnevia.course.views.CourseDailyView_;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseDailyBuilder {

    public ViewFactory createDailyConfig() {
        return new ViewFactory.Builder()
                .addView(CourseDailyView_.class)
                .addView(CourseDailyEmptyView_.class)
                .build();
    }

    public List<ListItem> buildDailyViews(TermInfo tb, List<CourseItem> courseItems) {
        // Each lesson slot holds "_"-joined indexes of the courses starting there
        String[] index = new String[tb.getMaxLesson()];
        List<ListItem> simpleViews = new ArrayList<>();
        Arrays.fill(index, "");
        for (CourseItem course : courseItems) {
            boolean handle = false;
            // A course touching any filled slot is not placed itself; its index is appended to the
            // slot where the first course already in that slot begins. For example, course 0 (bt
            // 1, et 2) fills slots 0 and 1 with "0", then course 1 (bt 2, et 2) finds "0" in slot
            // 1 and turns slot 0 into "0_1".
            for (int i = course.getBt() - 1; i < course.getEt(); i++) {
                if (TextUtils.isEmpty(index[i])) continue;
                handle = true;
                CourseItem overlapping = courseItems.get(Integer.valueOf(index[i].split("_")[0]));
                index[overlapping.getBt() - 1] += "_" + courseItems.indexOf(course);
                break;
            }
            if (!handle) {
                for (int i = course.getBt() - 1; i < course.getEt(); i++) {
                    index[i] += "" + courseItems.indexOf(course);
                }
            }
        }
        for (int i = 0; i < index.length; i++) {
            if (TextUtils.isEmpty(index[i])) {
                // Free slots get the 1-based lesson number.
                ListItemFactory.create(i+1).addView(CourseDailyEmptyView_.class).addTo(simpleViews);
            } else {
                List<CourseItem> dailyCourses = new ArrayList<>();
                for (String curi : index[i].split("_")) {
                    dailyCourses.add(courseItems.get(Integer.valueOf(curi)));
                }
                ListItemFactory.create(dailyCourses).addView(CourseDailyView_.class).addTo(simpleViews);
                // Jumps past the first course's last lesson, since the loop's increment then lands
                // on the slot after it; in the example, one item holds both courses and i becomes
                // 1.
                i = dailyCourses.get(0).getEt()-1;
            }
        }
        return simpleViews;
    }

}
