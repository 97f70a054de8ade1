/*
 * Launcher that turns a content source into an Intent through IntentFactoryProvider and starts it.
 * launch builds the intent at once on the calling thread, then starts it either immediately or
 * after delayMillis on the inherited handler; forResult decides between startActivityForResult,
 * with an optional shared-element transition, and plain startActivity. withTweet and withAnimation
 * set the content and display mode that buildRequest turns into the request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

public class ShareLauncher extends LauncherBase {

    /**
     * Display mode put into the tweet request; NONE until withAnimation changes it.
     */
    private GalleryIntentArgs.TweetDisplayMode tweetDisplayMode;

    public ShareLauncher() {
        tweetDisplayMode = GalleryIntentArgs.TweetDisplayMode.NONE;
    }

    private Intent buildIntent(Context context) {
        // Checked before any delay, so a non-Activity context with forResult throws from launch
        // itself rather than later on the handler.
        if (!(context instanceof Activity) && forResult) {
            throw new IllegalArgumentException("Starting " + ShareLauncher.class.getSimpleName() + " for result requires an Activity Context");
        }
        if (forResult) {
            // Every result launch uses the fixed request code 7123.
            requestCode = 7123;
        }
        return createIntent(context);
    }

    private Intent createIntent(Context context) {
        Intent intent = IntentFactoryProvider.get().buildIntent(context, buildRequest());
        // A context outside an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private Runnable launchRunnable(Context context) {
        return () -> launchWithDelay(context);
    }

    private void launchIntent(Context context, Intent intent) {
        if (forResult) {
            startTransitionActivity(context, intent, requestCode);
        } else {
            startIntent(context, intent);
        }
    }

    private void launchWithDelay(Context context) {
        Intent intent = buildIntent(context);
        Runnable runnable = () -> launchIntent(context, intent);
        // Only the start is posted; the intent already exists. With delayMillis of 0 or less, or
        // no handler, the activity starts synchronously inside launch.
        if (delayMillis > 0 && handler != null) {
            handler.postDelayed(runnable, delayMillis);
        } else {
            runnable.run();
        }
    }

    private void startIntent(Context context, Intent intent) {
        context.startActivity(intent, getActivityOptions(context));
    }

    private void startTransitionActivity(Context context, Intent intent, int requestCode) {
        // The cast relies on buildIntent having rejected non-Activity contexts for result
        // launches.
        Activity activity = (Activity) context;
        Bundle activityOptions = getActivityOptions(activity);
        FeatureSwitches fs = FeatureSwitches.get();
        // The transition is used only when the feature switch is on, a shared element is set and
        // the content type is not 8; otherwise the plain options go through.
        if (fs.isEnabled("android_fullscreen_shared_video_player_view_transition_7734") &&
                sharedElement != null && contentSource.getType() != 8) {
            Bundle transitionBundle = wv.b(
                    activity, sharedElement, context.getResources().getString(VideoTransitionStrings.transitionName)).c();
            // Transition options are merged into an existing options Bundle rather than replacing
            // it.
            if (activityOptions != null) {
                activityOptions.putAll(transitionBundle);
            } else {
                activityOptions = transitionBundle;
            }
            intent.putExtra("pending_video_transition_compat", true);
            activity.startActivityForResult(intent, requestCode, activityOptions);
            return;
        }
        activity.startActivityForResult(intent, requestCode, activityOptions);
    }

    /**
     * Attaches an event location with component gallery and an empty element, returning whatever
     * withAttachment returns.
     */
    private LauncherBase buildGalleryRoute() {
        LauncherBase launcher = withAttachment(new EventLocationAttachment(new ScribeAssociation()
                .setComponent("gallery")
                .setElement("")));
        return launcher;
    }

    @Override
    public void launch(Context context) {
        launchRunnable(context).run();
    }

    @Override
    public LauncherBase getGalleryRoute() {
        return buildGalleryRoute();
    }

    /**
     * Returns null here, so starts get no options unless a subclass overrides this.
     */
    protected Bundle getActivityOptions(Context context) {
        return null;
    }

    protected ScribeAssociation createSearchParams() {
        // Only a ScribeSourceRef supplies an association; any other or null sourceRef gives null.
        if (sourceRef instanceof ScribeSourceRef) {
            return ((ScribeSourceRef) sourceRef).getAssociation();
        }
        return null;
    }

    protected NavigationRequest buildRequest() {
        // A tweet-backed source gets a tweet request with its id, entities, promotion and display
        // mode; any other source falls through to MediaPlayerArgs, where tweetDisplayMode plays no
        // part.
        Tweet tweet = TweetExtractor.extractTweet(contentSource);
        if (tweet != null) {
            String tweetId = tweet.getTweetId();
            ScribeAssociation assoc = createSearchParams();
            GalleryIntentArgs.TweetDisplayMode mode = tweetDisplayMode;
            List<Media2> entities = EntityConverter.convert(tweet.getEntries());
            PromotedContent promotedContent = tweet.promotion;
            return new NavigationRequestBuilder.Builder()
                    .setTweetId(tweetId)
                    .setScribeAssociation(assoc)
                    .setDisplayMode(mode)
                    .setEntities(entities)
                    .setPromotion(promotedContent)
                    .setFromDock(fromDock)
                    .setFromInline(fromInline)
                    .setPrimaryAction(tweet.getPrimaryAction())
                    .build();
        }

        return new MediaPlayerArgs.Builder()
                .setDataSource(contentSource)
                .setScribeAssociation(createSearchParams())
                .setFromDock(fromDock)
                .setFromInline(fromInline)
                .build();
    }

    public ShareLauncher withTweet(Tweet tweet) {
        contentSource = new ContentSourceImpl(tweet);
        // Cast back to ShareLauncher so these setters can be chained.
        return (ShareLauncher) ObjectUtils.identity(this);
    }

    public ShareLauncher withAnimation(GalleryIntentArgs.TweetDisplayMode tweetDisplayMode) {
        this.tweetDisplayMode = tweetDisplayMode;
        return (ShareLauncher) ObjectUtils.identity(this);
    }
}
