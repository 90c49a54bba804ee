/*
 * Contract for an activity that hosts the course lists: it exposes the current term and week, and
 * lets a list show or query the selector using View visibility values.
 */
package unnamed;

public interface CourseTermHost {
    void setSelectorVisible(int visible);
    // 当前使用的 Term
    TermInfo getCurrentTerm();
    int getSelectorVisibility();
    void setSelect(int position);

    int getWeek();
}
