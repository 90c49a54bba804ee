package unnamed;

import java.io.Serializable;

/**
 * A building of a campus; CampusBuildingInfo only holds a list of them.
 */
public class BuildingInfo implements Serializable {
}
