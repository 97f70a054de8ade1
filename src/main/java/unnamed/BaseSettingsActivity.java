package unnamed;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

/**
 * The base of the settings screens that show a preferences list of their own (an android.preference activity):
 * as it is created, its graph delegate makes the screen's retained and view graphs, which are released when the
 * screen is destroyed for good; the app graph gives the app-wide services.
 */
public class BaseSettingsActivity extends PreferenceActivity implements LifecycleOwner {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final ActivityGraphDelegate<BaseSettingsActivity> objectGraph = new ActivityGraphDelegate<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        objectGraph.bindActivity(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /** The screen's retained graph outlives a configuration change: the recreated activity takes it over. */
    @Override
    public Object onRetainNonConfigurationInstance() {
        return objectGraph.retained();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public <RG extends RetainedObjectGraph> RG getRetainedObjectGraph() {
        return objectGraph.getRetainedObjectGraph();
    }

    public AppGraph getAppGraph() {
        return AppGraph.get();
    }
}
