/*
 * Fragment that runs the base setup first and then sets its flag to true.
 */
package unnamed;

import android.os.Bundle;

public class FragmentWithSetup extends BaseFragment {
    @Override
    public void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
        setFlag(true);
    }
}
