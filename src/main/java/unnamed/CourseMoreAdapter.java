/*
 * Lists courses in CourseMoreDialog, one row per course, showing name, teacher, lessons,
 * classroom, weeks and a flag. Rows are recycled through a ViewHolder kept in the view's tag.
 * Tapping a row passes its course to the listener and then dismisses the dialog. sysFlag 0 enables
 * the name and hides the flag; any other value disables the name and shows the flag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class CourseMoreAdapter extends BaseAdapter {

    private List<CourseItem> courses;
    private Context mContext;
    private OnCourseSelectedListener listener;
    private CourseMoreDialog dialog;
    private int mode = 0;


    public CourseMoreAdapter(List<CourseItem> courses, Context mContext, int mode, OnCourseSelectedListener listener, CourseMoreDialog dialog) {
        this.mContext = mContext;
        this.courses = courses;
        this.mode = mode;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a row.
        return courses == null ? 0 : courses.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns nothing useful here, and getItemId always returns 0; callers read courses from
        // the list they passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means layout parameters from the item root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.course_main_more_dialog_item, null);
            holder.nameView = convertView.findViewById(R.id.course_more_course_name);
            holder.flagView = convertView.findViewById(R.id.add_course_flag);
            holder.teacherView = convertView.findViewById(R.id.course_more_course_teacher);
            holder.lessonView = convertView.findViewById(R.id.course_more_course_lesson);
            holder.classroomView = convertView.findViewById(R.id.course_more_course_classroom);
            holder.weeksView = convertView.findViewById(R.id.course_more_course_weeks);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The click listener is set on every bind so that a recycled row refers to its current
        // position. listener and dialog must be non-null.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(courses.get(position));
                dialog.dismiss();
            }
        });
        // Both branches set the state because a recycled row keeps whatever the previous course
        // set.
        if (courses.get(position).getSysFlag() == 0) {
            holder.nameView.setEnabled(true);
        } else {
            holder.nameView.setEnabled(false);
        }
        holder.nameView.setText(courses.get(position).getCourseName());
        holder.teacherView.setText(mContext.getResources().getString(R.string.course_teacher_hint, courses.get(position).getTeacher()));
        holder.lessonView.setText(mContext.getString(R.string.course_lesson_simple_hint, courses.get(position).getBt(), courses.get(position).getEt()));
        holder.classroomView.setText(mContext.getResources().getString(R.string.course_classroom_hint, courses.get(position).getClassroom()));
        // An empty weeksName falls back to CourseFormatter.formatWeeks on the raw weeks value;
        // otherwise the stored weeksName is shown as is.
        holder.weeksView.setText(mContext.getString(R.string.course_weeks_hint, TextUtils.isEmpty(courses.get(position).getWeeksName()) ? CourseFormatter.formatWeeks(courses.get(position).getWeeks()) : courses.get(position).getWeeksName()));
        if(courses.get(position).getSysFlag() == 0) {
            holder.flagView.setVisibility(View.GONE);
        } else {
            holder.flagView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public interface OnCourseSelectedListener {
        void onSelected(CourseItem course);
    }


    /**
     * Stored as the row's tag so a reused row skips the findViewById lookups.
     */
    class ViewHolder {
        TextView nameView;
        TextView flagView;
        TextView teacherView;
        TextView lessonView;
        TextView classroomView;
        TextView weeksView;
    }
}
