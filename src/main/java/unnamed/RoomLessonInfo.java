/*
 * A room with its lessons and day-parts strings, read from JSON. fromJson maps "roomNo" to roomId,
 * and any missing key becomes an empty string. listFromJson parses an array of such objects.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RoomLessonInfo implements Serializable {
    private String roomId; // 教室 No
    private String roomName; // 教室名称

    private String lessons;
    private String dayParts;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getLessons() {
        return lessons;
    }

    public void setLessons(String lessons) {
        this.lessons = lessons;
    }

    public String getDayParts() {
        return dayParts;
    }

    public void setDayParts(String dayParts) {
        this.dayParts = dayParts;
    }

    public static RoomLessonInfo fromJson(JSONObject obj) {
        RoomLessonInfo roomls = new RoomLessonInfo();
        try {
            roomls.setRoomId(obj.has("roomNo") ? obj.getString("roomNo") : "");
            roomls.setRoomName(obj.has("roomName") ? obj.getString("roomName") : "");
            roomls.setLessons(obj.has("lessons") ? obj.getString("lessons") : "");
            // All four reads share one try, so an exception leaves the remaining fields null, yet
            // the object is still returned.
            roomls.setDayParts(obj.has("dayParts") ? obj.getString("dayParts") : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return roomls;
    }

    /**
     * Returns a list, never null. Malformed JSON, or an element that is not an object, stops the
     * loop and keeps the rooms read before it.
     */
    public static List<RoomLessonInfo> listFromJson(String json) {
        List<RoomLessonInfo> rllist = new ArrayList<>();
        try {
            JSONArray ja = new JSONArray(json);
            for (int i = 0; i < ja.length(); i++) {
                rllist.add(RoomLessonInfo.fromJson(ja.getJSONObject(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rllist;
    }

}
