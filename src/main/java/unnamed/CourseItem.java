/*
 * A course record that also carries the id of its term. fromCourse copies the listed TCourse
 * fields into a new item and leaves termId at 0 for the caller to set. clone gives a shallow
 * field-by-field copy.
 */
package unnamed;

import com.belnevia.scc.api.open.curriculum.TCourse;

public class CourseItem extends TCourse implements Cloneable {
    private long termId;

    public long getTermId() {
        return termId;
    }

    public void setTermId(long termId) {
        this.termId = termId;
    }

    /**
     * super.clone copies fields one by one, so reference fields are shared with the original. The
     * method returns null if cloning throws.
     */
    @Override
    protected Object clone() {
        CourseItem item = null;
        try {
            item = (CourseItem) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Copies only the fields listed here. A field added to TCourse is lost unless it is added here
     * too, and termId is not set.
     */
    public static CourseItem fromCourse(TCourse course) {
        CourseItem item = new CourseItem();
        item.setId(course.getId());
        item.setCourseName(course.getCourseName());
        item.setCourseEName(course.getCourseEName());
        item.setTeacher(course.getTeacher());
        item.setWeeks(course.getWeeks());
        item.setWeek(course.getWeek());
        item.setClassroom(course.getClassroom());
        item.setBt(course.getBt());
        item.setEt(course.getEt());
        item.setBuildingName(course.getBuildingName());
        item.setCampusName(course.getCampusName());
        item.setKbid(course.getKbid());
        item.setYear(course.getYear());
        item.setTerm(course.getTerm());
        item.setEduNo(course.getEduNo());
        item.setCourseTime(course.getCourseTime());
        item.setSysFlag(course.getSysFlag());
        item.setClassNo(course.getClassNo());
        item.setCourseNo(course.getCourseNo());
        item.setUpdateAt(course.getUpdateAt());
        item.setWeeksName(course.getWeeksName());
        return item;

    }
}
