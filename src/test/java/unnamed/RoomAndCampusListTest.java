/*
 * Checks the two JSON list parsers: each keeps the entries before an element it cannot read, and
 * text that is not JSON gives an empty list. In each array both objects, even the empty one, are
 * kept and the trailing 7 is not, so two entries come back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomAndCampusListTest {

    @Test
    public void listsKeepEntriesBeforeABadOneAndInvalidJsonGivesNone() {
        assertEquals(2, CampusBuildingInfo.parseList("[{\"campusNo\":\"C1\"},{},7]").size());
        assertTrue(CampusBuildingInfo.parseList("not json").isEmpty());

        List<RoomLessonInfo> rooms = RoomLessonInfo.listFromJson(
                "[{\"roomNo\":\"A101\",\"roomName\":\"Hall\",\"lessons\":\"1,2\",\"dayParts\":\"am\"},{},7]");
        assertEquals(2, rooms.size());
        RoomLessonInfo room = rooms.get(0);
        assertEquals("A101 Hall 1,2 am", room.getRoomId() + " " + room.getRoomName() + " " + room.getLessons() + " " + room.getDayParts());
        // A missing roomName comes back as the empty string, not null.
        assertEquals("", rooms.get(1).getRoomName());
        assertTrue(RoomLessonInfo.listFromJson("{").isEmpty());
    }
}
