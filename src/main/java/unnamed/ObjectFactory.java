package unnamed;

public class ObjectFactory {

    /**
     * Each call returns a new instance, with nothing cached or shared.
     */
    public static ObjectFactory create() {
        return new ObjectFactory();
    }

}
