package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CourseUtilsTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void calculateWeekCountsFromStartAndClampsToTheTerm() {
        TermInfo term = new TermInfo();
        term.setNumOfWeek(20);
        long now = System.currentTimeMillis();
        assertEquals(1, CourseUtils.calculateWeek(now - DAY, term));
        assertEquals(5, CourseUtils.calculateWeek(now - 30 * DAY, term));
        assertEquals(1, CourseUtils.calculateWeek(now + 30 * DAY, term));
        assertEquals(20, CourseUtils.calculateWeek(now - 300 * DAY, term));
    }

    @Test
    public void weekListStartsOnSundayOnlyForWeekDayType1() {
        TermInfo term = new TermInfo();
        term.setWeekDayType(1L);
        assertArrayEquals(new int[]{7, 1, 2, 3, 4, 5, 6}, CourseUtils.getWeekList(null, term));
        term.setWeekDayType(0L);
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6, 7}, CourseUtils.getWeekList(null, term));
    }
}
