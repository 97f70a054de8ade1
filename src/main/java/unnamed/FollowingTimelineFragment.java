/*
 * Hosts the timeline of accounts that one user follows. It builds the content fragment from that
 * user's id and name, sets the screen title and adds a people discovery menu. When that menu item
 * is chosen, it opens people discovery and logs a navigation click. The remaining constructor
 * arguments go unchanged to the base timeline fragment.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import com.twitter.onboarding.connect.tab.PeopleDiscoveryContentViewArgs;
import com.twitter.users.timeline.FollowingTimelineContentViewArgs;
import com.twitter.util.user.UserIdentifier;

public class FollowingTimelineFragment extends BaseTimelineFragment {
    private final FollowingTimelineContentViewArgs args;

    public FollowingTimelineFragment(Intent intent, ViewLifecycle lifecycle, Resources resources, RequestFactory requestFactory, Lazy<OptionsMenuController> optionsMenuController, ResultSink resultSink, androidx.fragment.app.FragmentActivity activity, TimelineConfig timelineConfig, TweetComposeListener tweetComposeListener, LayoutInflater inflater, EventSource<MenuEvent> menuEventSource, UserIdentifier owner, Graph scribeReporter, TimelineHeaderFactory headerFactory, TimelineFooterFactory footerFactory, TimelineStateStore timelineStateStore, MenuController menuController, TimelinePresenter presenter, Navigator<?> navigator, SearchRequestListener requestListener, FollowingTimelineContentViewArgs args) {
        super(intent, lifecycle, resources, requestFactory, optionsMenuController, resultSink, activity, timelineConfig, tweetComposeListener, inflater, menuEventSource, owner, scribeReporter, headerFactory, footerFactory, timelineStateStore, menuController, presenter, navigator, requestListener);
        this.args = args;
    }

    /**
     * Logs a click event whose name parts are home, navigation_bar, an empty part, the element
     * name and click.
     */
    protected static void logNavigationClick(String elementName) {
        Analytics.log(new ClientEventLog().setEventNameParts("home", "navigation_bar", "", elementName, "click"));
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Only the people discovery overflow item is consumed here, by navigating, logging and
        // returning true; any other item falls through to the base class.
        if (item.getItemId() == MenuItemIds.peopleplus_overflow_item) {
            navigator.navigateTo(PeopleDiscoveryContentViewArgs.INSTANCE);
            logNavigationClick("peopleplus_overflow_item");
            return true;
        }
        return super.onMenuItemSelected(item);
    }

    @Override
    protected BaseTimelineFragment.Config createFragmentConfig(Intent intent, Graph graph) {
        FollowingTimelineContentFragment fragment = new FollowingTimelineContentFragment();
        // The owner id and username are passed as the view args return them and stored in the
        // content fragment's args before the fragment is wrapped in the config.
        fragment.setFragmentArgs(new FollowingTimelineArgs.Builder().setOwnerUserId(this.args.getFollowingUserId()).setOwnerUsername(this.args.getFollowingUsername()).build());
        return new BaseTimelineFragment.Config(fragment);
    }

    @Override
    protected CharSequence getTitle(Intent intent) {
        return getString(StringIds.following_title);
    }

    @Override
    public boolean onCreateMenu(ToolbarMenuHost toolbar, Menu menu) {
        // The base menu is built before the people discovery menu is inflated into it, and true is
        // returned regardless of the base result.
        super.onCreateMenu(toolbar, menu);
        toolbar.inflateMenu(MenuIds.people_discovery, menu);
        return true;
    }
}
