package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

public class CampusInfo implements Serializable {
    public static CampusInfo fromJson(JSONObject jo) { return new CampusInfo(); }
}
