/*
 * Exercises CourseDao with the Robolectric application as context: storing and updating terms and
 * finding them by user or by year and term; listing a term's courses for its selected week, with
 * or without a weekday; and checking and deleting courses by kbid. The helpers fail the test on
 * any insert that reports false. kbids turns each course into its kbid plus its weekday value, and
 * on the way checks that the course kept its classroom and belongs to the queried term.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belnevia.scc.api.open.curriculum.TWeek;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseDaoTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private TermInfo term(long userId, int year) {
        TermInfo t = new TermInfo();
        t.setUserId(userId);
        t.setYear(year);
        t.setTerm(1);
        t.setStartDate(1788739200000L);
        t.setEndDate(1800748800000L);
        t.setWeekDayType(0L);
        t.setMaxLesson(12);
        t.setNumOfWeek(20);
        t.setCurrentWeek(3);
        t.setUpdateAt(5L);
        assertTrue(CourseDao.insertTerm(ctx, t));
        return t;
    }

    private void course(long termId, String kbid, TWeek day, String weeks, int sysFlag) {
        CourseItem c = new CourseItem();
        c.setTermId(termId);
        c.setKbid(kbid);
        c.setWeek(day);
        c.setWeeks(weeks);
        c.setSysFlag(sysFlag);
        c.setClassroom("R-" + kbid);
        assertTrue(CourseDao.insertCourse(ctx, c));
    }

    private List<String> kbids(TermInfo t, Integer day) {
        List<String> found = new ArrayList<>();
        for (CourseItem c : CourseDao.queryCourses(ctx, t, day)) {
            assertEquals("R-" + c.getKbid(), c.getClassroom());
            assertEquals(t.getId(), c.getTermId());
            // MONDAY and TUESDAY come out as 1 and 2 in the expected lists, so course B on Tuesday
            // reads "B2".
            found.add(c.getKbid() + c.getWeek().getValue());
        }
        return found;
    }

    @Test
    public void termIsInsertedUpdatedAndFoundByUserAndYearTerm() {
        TermInfo mine = term(1, 2026);
        TermInfo other = term(2, 2025);
        mine.setCurrentWeek(7);
        // A null updateAt must leave the stored 5 in place, as the check below shows.
        mine.setUpdateAt(null);
        CourseDao.updateTerm(ctx, mine);

        TermInfo found = CourseDao.findTermByUserId(ctx, 1);
        assertEquals(mine.getId(), found.getId());
        // The current week stored by the update, 7, comes back as the selected week.
        assertEquals(7, found.getSelectWeek());
        assertEquals(Long.valueOf(5), found.getUpdateAt());
        // User 2's term still has week 3, so the update reached only user 1's row.
        assertEquals(3, CourseDao.findTermByUserId(ctx, 2).getCurrentWeek());
        assertEquals(other.getId(), CourseDao.findTermByUserId(ctx, 2).getId());
        assertEquals(mine.getId(), CourseDao.findTermByYearAndTerm(ctx, 2026, 1).getId());
        // User 2 has a 2025 term 1, yet this lookup does not return it.
        assertNull(CourseDao.findTermByYearAndTerm(ctx, 2025, 1));
        assertNull(CourseDao.findTermByUserId(ctx, 3));
    }

    @Test
    public void coursesOfTheSelectedWeekWithAndWithoutADay() {
        TermInfo t = term(1, 2026);
        course(t.getId(), "A", TWeek.MONDAY, "11111111111111111111", 0);
        course(t.getId(), "B", TWeek.TUESDAY, "01000000000000000000", 0);
        course(t.getId() + 1, "C", TWeek.MONDAY, "11111111111111111111", 0);

        t.setSelectWeek(2);
        // Week 2 is the second character of each weeks string. It is 1 for both A and B, so both
        // courses appear.
        assertEquals(List.of("A1", "B2"), kbids(t, null));
        assertEquals(List.of("B2"), kbids(t, 2));
        // Day 8 drops nothing and gives the same list as no day.
        assertEquals(List.of("A1", "B2"), kbids(t, 8));
        t.setSelectWeek(3);
        // B's third character is 0, so in week 3 only A is left, and Tuesday is empty.
        assertEquals(List.of("A1"), kbids(t, null));
        assertEquals(List.of(), kbids(t, 2));
    }

    @Test
    public void kbidChecksAndDeletes() {
        TermInfo t = term(1, 2026);
        course(t.getId(), "A", TWeek.MONDAY, "1", 0);
        course(t.getId(), "B", TWeek.MONDAY, "1", 1);

        assertTrue(CourseDao.hasCourse(ctx, "A"));
        assertFalse(CourseDao.hasCourse(ctx, "X"));
        // A and B differ only in sysFlag: 1 makes a system course, 0 does not.
        assertTrue(CourseDao.isSystemCourse(ctx, "B"));
        assertFalse(CourseDao.isSystemCourse(ctx, "A"));
        assertFalse(CourseDao.isSystemCourse(ctx, "X"));
        assertTrue(CourseDao.deleteCoursesByKbid(ctx, "A"));
        assertFalse(CourseDao.hasCourse(ctx, "A"));
        // The boolean tells whether anything was deleted, so deleting the same kbid again gives
        // false.
        assertFalse(CourseDao.deleteCoursesByKbid(ctx, "A"));
        assertTrue(CourseDao.deleteCoursesByTermId(ctx, t.getId()));
        assertFalse(CourseDao.hasCourse(ctx, "B"));
        assertFalse(CourseDao.deleteCoursesByTermId(ctx, t.getId()));
    }
}
