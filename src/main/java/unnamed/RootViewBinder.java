/*
 * Keeps a root view in step with RootViewState: the constructor hides the view and builds a
 * StateWatcher whose builder lambda registers an iot callback for hot.d, and render forwards each
 * state to that watcher's update.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Binds the root view to state changes.
 */
public final class RootViewBinder implements StateRenderer {
    @NonNull
    public final View rootView;
    @NonNull
    public final StateWatcher<RootViewState> stateWatcher;

    public RootViewBinder(@NonNull View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.rootView = rootView;
        // The view starts hidden as View.GONE (8) before any state has been rendered.
        rootView.setVisibility(8);
        final class StateWatcherBuilder extends Lambda implements Function1 {
            public StateWatcherBuilder() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                StateWatcher.Builder builder = (StateWatcher.Builder) value;
                Intrinsics.checkNotNullParameter(builder, "$this$watch");
                // Passes this binder to iot, tying the hot.d registration to this instance.
                builder.onChanged(new g1f[]{hot.d}, new iot(RootViewBinder.this));
                return Unit.INSTANCE;
            }
        }
        this.stateWatcher = StateWatchers.watch(new StateWatcherBuilder());
    }

    @Override
    public final void render(ViewState state) {
        // The cast fails for any state other than RootViewState, and the null check runs only
        // after the cast.
        RootViewState rootViewState = (RootViewState) state;
        Intrinsics.checkNotNullParameter(rootViewState, "state");
        this.stateWatcher.update(rootViewState);
    }

    public interface Factory {
        @NonNull
        RootViewBinder create(@NonNull View rootView);
    }
}
