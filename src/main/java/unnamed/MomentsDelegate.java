/*
 * Opens a moments fragment as the launch result of a dialog-fragment presenter. The constructor
 * forwards its twenty-one dependencies unchanged to the superclass. buildLaunchResult reads the
 * moment from the launching intent, builds the fragment's arguments and wraps the fragment in a
 * LaunchResult builder.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.twitter.util.user.UserIdentifier;
import javax.inject.Provider;

public class MomentsDelegate extends DialogFragmentPresenter {
    public MomentsDelegate(Intent intent, ViewLifecycle2 viewLifecycle, Resources resources, RequestFactory requestFactory, Provider<ToolbarPresenter> deprecatedNavigationStack, ResultSink compose, androidx.fragment.app.FragmentActivity transientActivity, ActionHandler actionDelegate, TweetComposeListener tweetCompose, LayoutInflater layoutInflater, EventSource<MenuEvent> eventSource, UserIdentifier userIdentifier, Graph injector, LaunchTracker launchTracker, ScreenTracker screenTracker, ImpressionLogger impressionLogger, MenuController menuController, DialogController dialogController, Navigator<?> navigator, SearchRequestListener searchRequestListener, BaseFragment owner) {
        super(intent, viewLifecycle, resources, requestFactory, deprecatedNavigationStack, compose, transientActivity, actionDelegate, tweetCompose, layoutInflater, eventSource, userIdentifier, injector, launchTracker, screenTracker, impressionLogger, menuController, dialogController, navigator, searchRequestListener, owner);
    }

    @Override
    protected LaunchResult.Builder buildLaunchResult(Intent value, Graph intentExtras) {
        MomentsFragment fragment = new MomentsFragment();
        // The moment's author id is read with no null checks, so an intent without a moment or
        // author fails here with NullPointerException.
        MomentsArgs momentsExtra = MomentsArgs.fromIntent(value);
        // The owner id falls back to 0 when moments_owner_id is absent, and the username is null
        // when moments_owner_username is absent. The fragment is always opened with
        // setReadOnly(false).
        FragmentArgs2 fragmentArgs = (FragmentArgs2) new MomentsFragmentArgs.Builder.MomentsBuilder(null)
                        .setUserId(momentsExtra.moment.author.id)
                        .setMoment(momentsExtra.moment)
                        .setOwnerId(value.getLongExtra("moments_owner_id", 0L))
                        .setOwnerUsername(value.getStringExtra("moments_owner_username"))
                        .setReadOnly(false)
                        .build();
        fragment.setArguments(fragmentArgs);
        return new LaunchResult.Builder(fragment);
    }


}
