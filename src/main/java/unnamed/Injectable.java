package unnamed;

/**
 * Takes its views from the finder once its layout is set.
 */
public interface Injectable {
    void onInjected(ViewFinder finder);
}
