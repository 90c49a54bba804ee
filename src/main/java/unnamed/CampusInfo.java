package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One campus, read from JSON with string fields.
 */
public class CampusInfo implements Serializable {
    private String campusNo;
    private String campusName;

    public String getCampusNo() {
        return campusNo;
    }

    public String getCampusName() {
        return campusName;
    }

    /**
     * A missing key becomes "" rather than null.
     */
    public static CampusInfo fromJson(JSONObject obj) {
        CampusInfo campus = new CampusInfo();
        campus.campusNo = obj.optString("campusNo");
        campus.campusName = obj.optString("campusName");
        return campus;
    }
}
