/*
 * Checks that calculateWeek clamps to the term: a time 30 days ahead gives week 1, and one 300
 * days back gives week 20, the term's numOfWeek.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CourseUtilsTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void calculateWeekClampsToTheTerm() {
        TermInfo term = new TermInfo();
        term.setNumOfWeek(20);
        long now = System.currentTimeMillis();
        assertEquals(1, CourseUtils.calculateWeek(now + 30 * DAY, term));
        assertEquals(20, CourseUtils.calculateWeek(now - 300 * DAY, term));
    }
}
