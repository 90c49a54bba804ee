/*
 * Turns course search results into list items. The view factory registers the detail and simple
 * views; buildCourseViews binds each full course record to the detail view, and
 * buildCourseNameViews binds each course-name record to the simple view. Each builder keeps the
 * page's item order and produces one list item per record.
 */
package unnamed;

import com.belnevia.course.views.CourseSearchDetailView_;
import com.belnevia.course.views.CourseSearchSimpleView_;
import com.belnevia.scc.api.open.curriculum.TCourse;
import com.belnevia.scc.api.open.curriculum.TCourseName;
import com.belnevia.scc.api.open.curriculum.TCourseNamePage;
import com.belnevia.scc.api.open.curriculum.TCoursePage;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchBuilder {

    public ViewFactory createSearchConfig() {
        return new ViewFactory.Builder().addView(CourseSearchDetailView_.class).addView(CourseSearchSimpleView_.class).build();
    }

    public List<ListItem> buildCourseViews(TCoursePage coursePage) {
        List<ListItem> courses = new ArrayList<>();

        // An empty page yields an empty list.
        for (TCourse tCourse : coursePage.getItems()) {
            ListItemFactory.create(tCourse).addView(CourseSearchDetailView_.class).addTo(courses);
        }

        return courses;
    }

    public List<ListItem> buildCourseNameViews(TCourseNamePage courseNames) {
        List<ListItem> courses = new ArrayList<>();

        for (TCourseName courseName : courseNames.getItems()) {
            ListItemFactory.create(courseName).addView(CourseSearchSimpleView_.class).addTo(courses);
        }

        return courses;
    }
}
