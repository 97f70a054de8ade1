/*
 * Static provider functions for the drafts screen. provideComposer decorates the content provider
 * with the given decorator. The other three create a proxy of DraftsViewObjectGraph.ViewProviders
 * and pass it, with their own arguments, to the matching ViewProvidersKt function, returning its
 * result.
 */
package unnamed;

import android.content.Context;

import com.twitter.drafts.di.DraftsViewObjectGraph;

/**
 * This class contains provider functions.
 */
public final class DraftsProviders {

    /**
     * Returns whatever the decorator produces for the content provider; no other work is done
     * here.
     */
    public static ItemHost provideComposer(ContentViewDecorator2 contentViewDecorator2, DraftsContentProvider contentViewListener) {
        return contentViewDecorator2.decorate(contentViewListener);
    }

    public static NavMenuCallbacks provideDraftsStore() {
        return DraftsViewObjectGraph.ViewProviders.ViewProvidersKt.provideNavListener(ProxyFactory.createProxy(DraftsViewObjectGraph.ViewProviders.class));
    }

    public static ActivityMenuCallbacks provideDraftsPresenter(ResultSink resultSink) {
        return DraftsViewObjectGraph.ViewProviders.ViewProvidersKt.provideActivityFinisherListener(ProxyFactory.createProxy(DraftsViewObjectGraph.ViewProviders.class), resultSink);
    }

    /**
     * The Object result is the title setter built from the proxy, the context and the navigation
     * layer.
     */
    public static Object provideDraftsAdapter(Context context, ToolbarHost navigationLayer) {
        return DraftsViewObjectGraph.ViewProviders.ViewProvidersKt.provideTitleSetter(ProxyFactory.createProxy(DraftsViewObjectGraph.ViewProviders.class), context, navigationLayer);
    }
}
