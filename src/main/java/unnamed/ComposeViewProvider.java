/*
 * Builds the input-text ViewBinder7 by passing all five arguments, in order, to
 * BusinessInputTextFactory.createInputTextBinder. A null result makes Preconditions.checkNotNull
 * throw NullPointerException.
 */
package unnamed;

import android.text.TextWatcher;
import dagger.internal.Preconditions;

public final class ComposeViewProvider implements ProviderFactory<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(ResultSink input, EventSource<MenuEvent> inputMenuSink, NavigationConfigurator mediaPickerLauncher, TextWatcher behaviorItemKey, ViewLifecycle2 behaviorRelationChecker) {
        return Preconditions.checkNotNull(BusinessInputTextFactory.createInputTextBinder(input, inputMenuSink, mediaPickerLauncher, behaviorItemKey, behaviorRelationChecker));
    }
}
