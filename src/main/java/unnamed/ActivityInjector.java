package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the Injectables registered while it is installed and hands them the views once a
 * layout is set.
 */
public class ActivityInjector {

    private static ActivityInjector current;

    private final List<Injectable> injectables = new ArrayList<Injectable>();

    /**
     * Makes injector the installed one and returns the one installed before.
     */
    public static ActivityInjector install(ActivityInjector injector) {
        ActivityInjector previous = current;
        current = injector;
        return previous;
    }

    /**
     * Registers injectable with the installed injector; does nothing when none is installed.
     */
    public static void inject(Injectable injectable) {
        if (current != null) {
            current.injectables.add(injectable);
        }
    }

    public void injectViews(ViewFinder finder) {
        for (Injectable injectable : injectables) {
            injectable.onInjected(finder);
        }
    }
}
