/*
 * Fragment that marks itself retained right after the base creation step.
 */
package unnamed;

import android.os.Bundle;

public class RetainedFragment extends BaseFragment {
    @Override
    public void onCreateFragment(Bundle bundle) {
        super.onCreateFragment(bundle);
        setRetained(true);
    }
}
