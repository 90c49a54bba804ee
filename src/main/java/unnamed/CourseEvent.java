package unnamed;

/**
 * Posted on the event bus when the timetable's day lists should redraw; type 1 asks for that.
 */
public class CourseEvent {

    private final int type;

    private CourseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static class Builder {

        private int type;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public CourseEvent build() {
            return new CourseEvent(type);
        }
    }
}
