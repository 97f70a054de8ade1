/*
 * Host screen that extends SearchActivity2, inflates a layout holding a fragment container and
 * places a search fragment in it. Every argument except the fragment manager, the fragment
 * provider and the search request goes straight to the superclass constructor. Those three are
 * used here to create the fragment for the given SearchRequest.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.twitter.util.user.UserIdentifier;
import javax.inject.Provider;

public class FragmentHostView extends SearchActivity2 {
    public FragmentHostView(Intent intent, ViewLifecycle2 viewLifecycle,
                            Resources resources, RequestFactory navBarItemPresenterFactory,
                            Provider<OcfNavBarResult> ocfNavBarItemResultHandler,
                            ResultSink activityResultEventBus,
                            androidx.fragment.app.FragmentActivity activity, NavDestinationFactory navDestinationFactory,
                            TweetComposeListener tweetComposeOpener,
                            LayoutInflater inflater,
                            EventSource<MenuEvent> menuEvent,
                            UserIdentifier identifier,
                            Graph graph,
                            ActivityResultStarter activityResultStarter,
                            ResultLauncher activityResultStarter2,
                            ActivityStarter activityStarter,
                            MenuController menuController, NavigationHelper navigationHelper,
                            Navigator<?> navigator, SearchRequestListener searchRequestListener,
                            androidx.fragment.app.FragmentManager fragmentManager, SearchFragmentProvider graphViewProvider,
                            SearchRequest searchRequest) {
        super(intent, viewLifecycle, resources, navBarItemPresenterFactory,
                ocfNavBarItemResultHandler, activityResultEventBus, activity, navDestinationFactory,
                tweetComposeOpener, inflater, menuEvent, identifier, graph, activityResultStarter,
                activityResultStarter2, activityStarter, menuController,
                navigationHelper, navigator, searchRequestListener);

        // Inflate the content view for this host view.
        setContentViewOnce(inflater.inflate(HostLayouts.fragmentHost, null));

        // Add the inner fragment if it isn't already added.
        int containerViewId = HostViewIds.fragmentContainer;
        // When the fragment manager already holds a fragment in this container, as after it
        // restores its fragments, no second one is added. Otherwise a new fragment is committed,
        // tagged with its canonical class name.
        if (fragmentManager.findFragmentById(containerViewId) == null) {
            Fragment fragment = graphViewProvider.createFragment(searchRequest);
            // commit is asynchronous, so the fragment is attached after this constructor returns
            // rather than during it.
            fragmentManager.beginTransaction().add(containerViewId, fragment, fragment.getClass().getCanonicalName()).commit();
        }
    }
}
