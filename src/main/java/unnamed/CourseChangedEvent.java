package unnamed;

/**
 * Posted on the event bus when a course was added to the timetable or removed from it.
 */
public class CourseChangedEvent {

    /**
     * Each call returns a new instance, with nothing cached or shared.
     */
    public static CourseChangedEvent create() {
        return new CourseChangedEvent();
    }

}
