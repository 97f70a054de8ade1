package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's fragments: the screens that activities and pagers host.
 */
public class BaseFragment extends Fragment {
}
