/*
 * Specializes a content view controller so that its title and subtitle text come from a supplied
 * TitleSource and its binder wraps a supplied fragment. The constructor hands every shared
 * dependency to the base unchanged and keeps only those two extra objects. The intent passed to
 * the title hooks and the intent and saved state passed to createBinder are ignored.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.twitter.util.user.UserIdentifier;

public class IntentTitleProvider extends ContentViewController {

    /**
     * Gives both the title and the subtitle text.
     */
    private final TitleSource titleProvider;
    /**
     * Fragment given to each binder that createBinder makes; no text is read from it.
     */
    private final BaseFragment subtitleProvider;

    public IntentTitleProvider(Intent intent, ViewLifecycle viewLifecycle, Resources resources, RequestFactory requestFactory,
                               Deferred<SearchFragmentHost> searchFragmentProvider, ResultSink resultSink, androidx.fragment.app.FragmentActivity activity,
                               ExperienceCallback experienceCallback, TweetComposeListener tweetComposeActionListener,
                               LayoutInflater layoutInflater, EventSource<MenuEvent> navigationProvider, UserIdentifier userIdentifier,
                               Graph savedState, LifecycleEventProvider lifecycleEventProvider, NavigationHandler navigationHandler,
                               SearchPresenter searchPresenter, MenuController menuPresenter, NavigationFactory navigationFactory,
                               Navigator<?> navigator, SearchRequestListener searchRequestListener, TitleSource titleProvider,
                               BaseFragment subtitleProvider) {
        super(intent, viewLifecycle, resources, requestFactory, searchFragmentProvider, resultSink,
                activity, experienceCallback, tweetComposeActionListener, layoutInflater, navigationProvider,
                userIdentifier, savedState, lifecycleEventProvider, navigationHandler,
                searchPresenter, menuPresenter, navigationFactory, navigator, searchRequestListener);
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
    }

    @Override
    protected ContentViewController.Binder createBinder(Intent intent, Graph savedState) {
        // A new binder is made on each call, and every binder gets the same fragment instance.
        return new ContentViewController.Binder(subtitleProvider);

    }

    @Override
    protected CharSequence getSubtitleText(Intent intent) {
        // The subtitle comes from titleProvider, not subtitleProvider, so both texts share one
        // source.
        return titleProvider.getSubtitle();
    }

    @Override
    protected CharSequence getTitleText(Intent intent) {
        return titleProvider.getTitle();
    }
}
