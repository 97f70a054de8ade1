package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

import com.twitter.app.common.base.BaseActivity;

/**
 * Base activity for screens built on fragments.
 */
public class BaseFragmentScreenActivity extends BaseActivity {

    /** The activity's AppCompat delegate. */
    public AppCompatDelegate P() {
        return getDelegate();
    }
}
