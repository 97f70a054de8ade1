package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.twitter.app.common.inject.view.ViewObjectGraph;

/**
 * The base of the app's fragments: the screens that activities and pagers host.
 */
public class BaseFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateFragment(savedInstanceState);
    }

    /**
     * The subclasses' creation step, run from onCreate.
     */
    public void onCreateFragment(Bundle savedInstanceState) {
    }

    /**
     * A retained fragment outlives its activity's configuration changes.
     */
    public void setRetained(boolean retained) {
        setRetainInstance(retained);
    }

    /** The view graph of the activity that hosts this fragment (a graph-built screen). */
    public ViewObjectGraph requireActivityGraph() {
        return ((GraphHost) requireActivity()).getViewObjectGraph();
    }
}
