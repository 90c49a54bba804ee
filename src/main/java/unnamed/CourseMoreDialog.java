/*
 * A full-width dialog pinned to the top of the window at vertical offset y, listing courses
 * through CourseMoreAdapter. show stores y and attaches a new adapter. It then compares the space
 * left below y with the dialog height and moves the dialog above y when it would not fit, before
 * reapplying the window attributes. listView and the buttons are bound only in onCreate, so show
 * needs the dialog to have been created first.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;

public class CourseMoreDialog extends Dialog {

    /**
     * Offset in pixels from the top edge, read by initWindow.
     */
    private int y = 0;
    private ListView listView;
    private Button firstButton;
    private Button secondButton;
    private List<CourseItem> courseList;



    public CourseMoreDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.course_main_more_dialog);

        initWindow();
        initView();
    }

    private void initWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP;
        // With Gravity.TOP this offset is measured down from the top of the window.
        params.y = y;
        getWindow().setAttributes(params);
    }


    private void initView() {
        listView = this.findViewById(R.id.course_more_listview);
        firstButton = this.findViewById(R.id.course_more_is_selected);
        secondButton = this.findViewById(R.id.course_more_is_selected2);
    }


    public void show(int y, List<CourseItem> courses,int mode, CourseMoreAdapter.OnCourseSelectedListener listener) {
        this.y = y;
        this.courseList = courses;
        CourseMoreAdapter adapter = new CourseMoreAdapter(courses, this.getContext(), mode, listener, this);
        listView.setAdapter(adapter);
        int screenHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
        // Example: screen height 1920 and y 1500 leave 420 pixels; if the dialog height is 600, y
        // becomes 1500 − 600 − margin and the second button replaces the first.
        if(screenHeight - y > this.getContext().getResources().getDimensionPixelSize(R.dimen.course_more_dialog_height)) {
            firstButton.setVisibility(View.VISIBLE);
            secondButton.setVisibility(View.GONE);
        } else {
            this.y = this.y - this.getContext().getResources().getDimensionPixelSize(R.dimen.course_more_dialog_height)
            - this.getContext().getResources().getDimensionPixelSize(R.dimen.course_more_dialog_margin);
            firstButton.setVisibility(View.GONE);
            secondButton.setVisibility(View.VISIBLE);
        }

        // Reapplied because y may have changed, and onCreate applied the value y had at that time.
        initWindow();
    }
}
