/*
 * Supplies share targets, each with a label read from a string resource and a method that launches
 * a screen for a given uri. Composer results come from a result handler registered with the
 * navigator in the constructor. That handler decodes each returned Intent's extras into a
 * ComposerContentViewResult and exposes the results as an Observable. The tweet and broadcast
 * targets start activities directly, and the generic share is handed to ActivityHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.twitter.navigation.composer.ComposerContentViewResult;

public class ComposerLauncher implements ShareTargets {
    private final IntentFactory2 host;
    private final ShareChooserOpener navigator;
    private AsyncResultHandler<ComposerActivityArgs, ComposerContentViewResult> resultSubject;

    public ComposerLauncher(IntentFactory2 host, ShareChooserOpener navigator, Navigator<?> navigatorCallback) {
        this.host = host;
        this.navigator = navigator;
        // Registration happens once per instance, so observeComposerResults always reads this same
        // handler.
        resultSubject = navigatorCallback.registerForResult(ComposerContentViewResult.class, i -> parseResult(i));
    }

    private static ComposerContentViewResult parseResult(Intent intent) {
        return ArgsDecoder.decode(intent.getExtras(), ComposerContentViewResult.class);
    }

    @Override
    public String getComposerLabel(Context context) {
        return context.getString(ActionLabelsH.share_to_composer);
    }

    @Override
    public void openComposer(Activity activity, String uri, Long id) {
        // The args carry the uri as text and turn drafts off.
        resultSubject.cancel(new ComposerActivityArgs().setText(uri, 0).setDraftsEnabled(false));
    }

    @Override
    public io.reactivex.Observable<Result3<ComposerContentViewResult>> observeComposerResults() {
        return this.resultSubject.observeResults();
    }

    @Override
    public String getTweetLabel(Context context) {
        return context.getString(ShareLabelRes.share_as_tweet);
    }

    @Override
    public void composeTweet(Activity activity, String uri, Long id) {
        // The leading newline leaves the first line of the draft empty and puts the uri on the
        // second.
        Intent intent = host.createIntentForUserArgs(activity, new TweetComposerArgs.Builder()
                .setText("\n" + uri)
                .setExternal(true)
                .setStandalone(true)
                .setSkipDrafts(true)
                .build());
        activity.startActivity(intent);
    }

    @Override
    public void share(Activity activity, String uri, Long id) {
        ActivityHelper.start(this, activity, uri, id);
    }

    @Override
    public String getBroadcastLabel(Context context) {
        return context.getString(ShareLabelRes.share_to_broadcast);
    }

    @Override
    public void shareToBroadcast(Activity activity, String uri, Long id) {
        // Request code 2 marks this launch when its result comes back to the activity.
        activity.startActivityForResult(navigator.createIntent(activity, new SharedBroadcast(uri), EventNamespace.EMPTY), 2);
    }
}
