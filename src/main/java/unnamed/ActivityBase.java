package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;
import com.twitter.app.common.inject.view.ViewObjectGraph;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The base of the app's screens whose content, toolbar and menu come from their object graphs: as it is
 * created, its graph delegate makes the screen's retained and view graphs and shows and binds what they
 * give; they are released when the screen is destroyed for good.
 */
public class ActivityBase extends BaseFragmentScreenActivity implements ContentCallbackBase {

    private final PublishSubject<ActivityResult> activityResults = PublishSubject.create();
    private final ActivityGraphDelegate<ActivityBase> objectGraph = new ActivityGraphDelegate<>(this::onViewObjectGraphCreated);

    /** What a subclass runs once the delegate has made the screen's view graph; nothing here. */
    protected void onViewObjectGraphCreated() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches only after super.onCreate has run, passing on the saved-state bundle.
        objectGraph.bindActivity(this, savedInstanceState);
    }

    /** The results of the screens that this one started for a result, as they come back (its navigator's). */
    public Observable<ActivityResult> activityResults() {
        return activityResults.hide();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        activityResults.onNext(new ActivityResult(requestCode, resultCode, data));
    }

    /** The screen's retained graph outlives a configuration change: the recreated activity takes it over. */
    @Override
    public Object onRetainNonConfigurationInstance() {
        return objectGraph.retained();
    }

    /** The holder of the screen's graphs. */
    public final ContentCallbackBase getGraphHolder() {
        return objectGraph;
    }

    @Override
    public <VG extends ViewObjectGraph> VG getViewObjectGraph() {
        return objectGraph.getViewObjectGraph();
    }

    @Override
    public <RG extends RetainedObjectGraph> RG getRetainedObjectGraph() {
        return objectGraph.getRetainedObjectGraph();
    }

    @Override
    public <RSG extends ComposeDependencyB> RSG getRetainedSubgraph(Class<RSG> subgraphClass) {
        return objectGraph.getRetainedSubgraph(subgraphClass);
    }

    @Override
    public NavigationGraph2 getRootGraph() {
        return objectGraph.getRootGraph();
    }

    @Override
    public <VSG extends ComposeDependencyB> VSG getViewSubgraph(Class<VSG> subgraphClass) {
        return objectGraph.getViewSubgraph(subgraphClass);
    }

    @Override
    public boolean isRetained() {
        return objectGraph.isRetained();
    }
}
