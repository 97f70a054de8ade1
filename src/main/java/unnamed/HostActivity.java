package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The base of the app's activities.
 */
public class HostActivity extends AppCompatActivity {
    /** The manager of the fragments that this activity hosts. */
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }
}
