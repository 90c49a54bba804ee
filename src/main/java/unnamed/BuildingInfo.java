package unnamed;

import java.io.Serializable;

public class BuildingInfo implements Serializable {
}
