/*
 * Supplies the tweet view delegate binder registered under the ReaderModeViewDelegateBinder
 * qualifier.
 */
package unnamed;

import com.twitter.longform.threadreader.ReaderModeAccessibilityViewDelegateBinderImpl;
import com.twitter.longform.threadreader.di.view.ReaderModeTimelineViewGraph;
import com.twitter.tweetview.core.ui.TweetViewViewDelegateBinder;

public final class ReaderModeViewBinderProvider {
    @ViewDelegateBinding(value = TweetViewViewDelegateBinder.class, qualifier = "ReaderModeViewDelegateBinder")
    public static ViewBinder<?, ?> provideReaderModeViewDelegateBinder(ReaderModeAccessibilityViewDelegateBinderImpl readerModeAccessibilityViewDelegateBinder, TweetViewLayoutController.TweetViewControllerFactory tweetViewControllerFactory) {
        // Creates a proxy for the ViewBinderFactory interface and passes it, with the
        // accessibility binder and the controller factory, to the interface's default creation
        // method.
        return ReaderModeTimelineViewGraph.ViewBinderFactory.ViewBinderDefaults.createViewBinder(ProxyFactory.createProxy(ReaderModeTimelineViewGraph.ViewBinderFactory.class), readerModeAccessibilityViewDelegateBinder, tweetViewControllerFactory);
    }
}
