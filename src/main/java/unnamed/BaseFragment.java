package unnamed;

import android.support.v4.app.Fragment;

/**
 * The fragment that the course screens extend.
 */
public class BaseFragment extends Fragment {
}
