/*
 * Holds one campus together with building names and a building list. parseList turns a JSON array
 * into a list of these objects. It fills only the campus of each entry, from that element through
 * CampusInfo.fromJson, so buildingArr and buildingList stay null until a caller sets them.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CampusBuildingInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String[] buildingArr;

    private CampusInfo tCampus;
    private List<BuildingInfo> buildingList;

    public String[] getBuildingArr() {
        return buildingArr;
    }

    public void setBuildingArr(String[] buildingArr) {
        this.buildingArr = buildingArr;
    }

    public CampusInfo gettCampus() {
        return tCampus;
    }

    public void settCampus(CampusInfo tCampus) {
        this.tCampus = tCampus;
    }

    public List<BuildingInfo> getBuildingList() {
        return buildingList;
    }

    public void setBuildingList(List<BuildingInfo> buildingList) {
        this.buildingList = buildingList;
    }


    /**
     * Returns a list, never null: an empty array gives an empty list. Malformed JSON, or a failure
     * on any element, prints the stack trace and returns the entries parsed before it.
     */
    public static List<CampusBuildingInfo> parseList(String buildings) {
        List<CampusBuildingInfo> brlarr = new ArrayList<>();
        CampusBuildingInfo brl;
        try {
            JSONArray ja = new JSONArray(buildings);
            for (int i = 0; i < ja.length(); i++) {
                brl = new CampusBuildingInfo();
                JSONObject jo = ja.getJSONObject(i);
                brl.settCampus(CampusInfo.fromJson(jo));
                brlarr.add(brl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return brlarr;
    }

}
