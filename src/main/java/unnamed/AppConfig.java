package unnamed;

public class AppConfig {

    /**
     * The application id that the manifest declares.
     */
    public static String getApplicationId() {
        return "com.belnevia.course";
    }
}
