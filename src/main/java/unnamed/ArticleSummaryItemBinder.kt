/*
 * Binds ArticleSummaryItem objects with the given subgraph builder and the LAYOUT_ID layout; the
 * nested Factory passes a Provider of this binder to the shared base factory.
 */
package unnamed

import com.twitter.longform.articles.implementation.di.ArticleSummaryObjectGraph
import javax.inject.Provider

class ArticleSummaryItemBinder(
    builder: ArticleSummaryObjectGraph.ItemSubgraph
) : ItemBinder2<ArticleSummaryItem>(
    ArticleSummaryItem::class.java,
    builder,
    ItemBinder2.createConfig(LayoutResources4.LAYOUT_ID)
) {
    class Factory(
        lazyItemBinder: Provider<ArticleSummaryItemBinder>
    ) : ItemBinderFactories.BaseFactory<ArticleSummaryItem>(ArticleSummaryItem::class.java, lazyItemBinder)
}
