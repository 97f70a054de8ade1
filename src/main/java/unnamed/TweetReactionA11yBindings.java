/*
 * Static entry points that forward to the companion of the reaction accessibility sheet subgraph's
 * bindings, each passing a proxy of that bindings interface. The annotation registers
 * createViewDelegate under the sheet name with the view-delegate binder, and the two sheet methods
 * pass their arguments straight through.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.subsystem.reactions.a11y.di.TweetReactionAccessibilityActionSheetViewSubgraph;

public final class TweetReactionA11yBindings
{
    @ViewBinderKey(binder = WeaverViewDelegateBinder.class, name = "TweetReactionAccessibilityActionSheet")
    public static ViewBinder7<?, ?> createViewDelegate() {
        return TweetReactionAccessibilityActionSheetViewSubgraph.Bindings.Companion.provideViewDelegateBinder(ProxyFactory.createProxy(TweetReactionAccessibilityActionSheetViewSubgraph.Bindings.class));
    }
    
    public static Object bindSheet(final DataInjector dataInjector) {
        return TweetReactionAccessibilityActionSheetViewSubgraph.Bindings.Companion.provideSheetBinding(ProxyFactory.createProxy(TweetReactionAccessibilityActionSheetViewSubgraph.Bindings.class), dataInjector);
    }
    
    public static Object bindSheetWithArgs(final SheetArgs sheetArgs, final CompletableAction completableAction, final ResultSink resultSink) {
        return TweetReactionAccessibilityActionSheetViewSubgraph.Bindings.Companion.provideSheetBindingWithArgs(ProxyFactory.createProxy(TweetReactionAccessibilityActionSheetViewSubgraph.Bindings.class), sheetArgs, completableAction, resultSink);
    }
}
