package unnamed;

import android.text.TextWatcher;

public final class ComposeViewProvider implements ProviderFactory<ViewBinder7<?, ?>> {
    /**
     * Parameter names do not describe their types; every argument passes to createInputTextBinder
     * in the same order.
     */
    public static ViewBinder7<?, ?> create(ResultSink input, EventSource<MenuEvent> inputMenuSink, NavigationConfigurator mediaPickerLauncher, TextWatcher behaviorItemKey, ViewLifecycle2 behaviorRelationChecker) {
        return ProviderUtils3.checkNotNull(BusinessInputTextFactory.createInputTextBinder(input, inputMenuSink, mediaPickerLauncher, behaviorItemKey, behaviorRelationChecker));
    }
}
