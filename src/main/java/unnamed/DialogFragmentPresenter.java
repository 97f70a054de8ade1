/*
 * Launch presenter that puts a fragment supplied at construction into the launch result after
 * configuring it from the launching Intent. buildLaunchResult parses the Intent into
 * LaunchArguments. It copies the refresh flags, the endpoint and its section, the GraphQL timeline
 * info and the empty-state config into fragment arguments. It then sets those arguments on the
 * fragment before wrapping it. The title and subtitle also come from the endpoint's text in the
 * Intent.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.twitter.util.user.UserIdentifier;
import javax.inject.Provider;

public class DialogFragmentPresenter extends LaunchPresenter {
    /**
     * The same fragment instance is reused on every buildLaunchResult call and gets new arguments
     * each time.
     */
    private final BaseFragment fragment;

    public DialogFragmentPresenter(Intent intent,
                                   ViewLifecycle2 viewLifecycle,
                                   Resources resources,
                                   RequestFactory requestFactory,
                                   Provider<MetricsEvent> metrics,
                                   ResultSink resultSink,
                                   androidx.fragment.app.FragmentActivity activity,
                                   Toaster toaster,
                                   TweetComposeListener tweetComposeListener,
                                   LayoutInflater inflater,
                                   EventSource<MenuEvent> menuEventSource,
                                   UserIdentifier userIdentifier,
                                   Graph graph,
                                   ResultsLoader searchLoader,
                                   ShareHandler shareHandler,
                                   AlertBuilder alertBuilder,
                                   MenuController menuController,
                                   ToolbarController toolbarController,
                                   Navigator<?> routerNavigator,
                                   SearchRequestListener searchResultsListener,
                                   BaseFragment fragment) {
        // Every argument except the fragment goes to LaunchPresenter, in the declared order.
        super(intent, viewLifecycle, resources, requestFactory, metrics, resultSink,
                activity, toaster, tweetComposeListener, inflater,
                menuEventSource, userIdentifier, graph, searchLoader, shareHandler,
                alertBuilder, menuController, toolbarController,
                routerNavigator, searchResultsListener);
        this.fragment = fragment;
    }

    @Override
    protected LaunchPresenter.LaunchResult buildLaunchResult(Intent intent, Graph graph) {
        // The Intent is parsed once here; getTitle and getSubtitle each parse it again.
        final LaunchArguments input = LaunchArguments.from(intent);
        // Dark read is turned on exactly when GraphQL timeline info is present.
        ScribeFragmentArgs args = new ScribeFragmentArgs.Builder(null).setSwipeToRefreshEnabled(input.swipeToRefresh)
                .setBottomRefreshable(input.bottomRefreshable)
                .setSection(input.endpoint.text.section)
                .setUrtEndpoint(input.endpoint)
                .setIncludeDarkRead(input.graphqlTimelineInfo != null)
                .setGraphqlTimelineInfo(input.graphqlTimelineInfo)
                .setEmptyConfig(input.emptyConfig)
                .build();
        // The arguments are set before wrapping, so the result carries the configured fragment.
        fragment.setFragmentArgs(args);

        return new LaunchPresenter.LaunchResult(fragment);
    }

    @Override
    protected CharSequence getTitle(Intent intent) {
        // Reads the endpoint text from a fresh parse of the Intent, in the same way as
        // buildLaunchResult.
        return LaunchArguments.from(intent).endpoint.text.title;
    }

    @Override
    protected CharSequence getSubtitle(Intent intent) {
        return LaunchArguments.from(intent).endpoint.text.subtitle;
    }
}
