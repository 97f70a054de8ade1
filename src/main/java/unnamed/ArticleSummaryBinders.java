/*
 * Exposes two static factories that build article-summary objects by calling default
 * implementations on ArticleSummaryObjectGraph.Providers. Each call makes a fresh proxy of that
 * interface through ProxyFactory and passes it as the receiver, together with the caller's
 * argument.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.longform.articles.implementation.di.ArticleSummaryObjectGraph;

public final class ArticleSummaryBinders {

    @BinderSpec(
            name = "ArticleSummary",
            binder = WeaverViewDelegateBinder.class)
    public static ViewBinder7<?, ?> articleSummaryBinder(AdFreeArticleRowBinder.Factory articleRowFactory) {
        return ArticleSummaryObjectGraph.Providers.DefaultImpls.provideDelegateBinder(
                ProxyFactory.createProxy(ArticleSummaryObjectGraph.Providers.class),
                articleRowFactory
        );
    }

    public static SummaryPresenter createSummaryPresenter(SummaryItem item) {
        return ArticleSummaryObjectGraph.Providers.DefaultImpls.provideTimelineItem(ProxyFactory.createProxy(ArticleSummaryObjectGraph.Providers.class), item);
    }
}
