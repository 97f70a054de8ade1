/*
 * Runs one deferred action chosen by an integer kind. Each kind casts target to its own receiver
 * and argument to its own input, so a pair that does not match throws ClassCastException in run.
 * Kinds 1, 2 and 3 have their own branches. Every other value, including 0, falls to the chat
 * join-message branch. The fields are final, so a Runnable posted for later always acts on the
 * objects captured at construction.
 */
package unnamed;

import android.app.Activity;

import com.twitter.account.navigation.LoginArgs;
import com.twitter.media.ui.image.ScaledImageView;
import com.twitter.media.ui.image.ScaledImageView$LoadCallback;

import tv.periscope.android.api.PsUser;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 1: {
                BroadcastPresenter presenter = (BroadcastPresenter)target;
                BroadcastState broadcast = (BroadcastState)argument;
                UpdateOptions options = new UpdateOptions(0);
                presenter.repository.update(broadcast, options);
                break;
            }
            case 2: {
                ScaledImageView$LoadCallback callback = (ScaledImageView$LoadCallback)target;
                ImageLoadResult result = (ImageLoadResult)argument;
                ScaledImageView imageView = callback.this$0;
                // Only a failure tied to the view's current request triggers a retry, and results
                // for any other request are ignored. Each retry halves scaleFactor before
                // reloading, so 1.0 becomes 0.5 and then 0.25.
                if (result.isFailureFor(imageView.currentRequest)) {
                    imageView.scaleFactor /= 2.0F;
                    imageView.reload();
                }
                break;
            }
            case 3: {
                Activity activity = (Activity)target;
                ScreenNavigator navigator = (ScreenNavigator)argument;
                FeatureSwitches switches = FeatureSwitches.get();
                // The switch defaults to false, so with no configured value the plain LoginArgs
                // navigation below is used. When it is on, a login flow task tagged with source
                // splash_screen is started as an activity, and the break skips the fallback.
                if (switches.getBoolean("stateful_login_enabled", false)) {
                    FlowIntentArgs.Builder builder = new FlowIntentArgs.Builder(activity);
                    FlowTask.Builder taskBuilder = FlowTasks.builderFor("login");
                    taskBuilder.source = "splash_screen";
                    FlowTask task = (FlowTask)taskBuilder.build();
                    builder.task = task;
                    FlowIntentArgs flowArgs = (FlowIntentArgs)builder.build();
                    activity.startActivity(flowArgs.toIntent());
                    break;
                }
                LoginArgs loginArgs = new LoginArgs.Builder().build();
                navigator.navigateTo(loginArgs);
                break;
            }
            default: {
                ChatPresenter presenter = (ChatPresenter)target;
                String userId = (String)argument;
                PsUser psUser = presenter.userCache.getUser(userId);
                // A join message is posted only when the presenter is started, the user id
                // resolves in the cache and the factory is enabled. Otherwise the action does
                // nothing.
                if (!presenter.isStarted() || psUser == null) break;
                JoinMessageFactory joinMessageFactory = presenter.joinMessageFactory;
                if (!joinMessageFactory.isEnabled()) break;
                presenter.messageSink.post(joinMessageFactory.create(psUser));
            }
        }
    }
}
