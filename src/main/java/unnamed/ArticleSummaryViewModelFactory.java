/*
 * Captures an article item and a release completable at construction and builds a new
 * ArticleSummaryViewModel from them on every get() call.
 */
package unnamed;

import com.twitter.longform.articles.implementation.ArticleSummaryViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleSummaryViewModelFactory implements InstanceFactory {

    public final ArticleItem item;
    public final ReleaseCompletable releaseCompletable;

    public ArticleSummaryViewModelFactory(ArticleItem item, ReleaseCompletable releaseCompletable) {
        super();
        this.item = item;
        this.releaseCompletable = releaseCompletable;
    }

    @Override
    public final Object get() {
        ArticleItem article = this.item;
        // Both captured values are checked on each get(), so a null passed to the constructor only
        // fails when a view model is requested.
        Intrinsics.checkNotNullParameter(article, "$item");
        ReleaseCompletable completable = this.releaseCompletable;
        Intrinsics.checkNotNullParameter(completable, "$releaseCompletable");
        return new ArticleSummaryViewModel(article, completable);
    }
}
