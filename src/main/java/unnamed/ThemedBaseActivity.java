/*
 * Subclass of BaseActivity that adds no members or overrides.
 */
package unnamed;

import com.twitter.app.common.base.BaseActivity;

public class ThemedBaseActivity extends BaseActivity {
}
