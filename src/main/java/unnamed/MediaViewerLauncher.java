package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.twitter.media.ui.fresco.FrescoMediaImageView;

public class MediaViewerLauncher {
    private final ActivityArgsIntentFactory intentFactory;

    public MediaViewerLauncher(ActivityArgsIntentFactory intentFactory) {
        this.intentFactory = intentFactory;
    }

    /**
     * Takes the launcher from the service locator rather than building one here.
     */
    public static MediaViewerLauncher getInstance() {
        return ServiceLocator4.getService().getMediaViewerLauncher();
    }

    /**
     * Starts the activity built from the given args. When the image view is ready, it is passed
     * along with the intent; otherwise the activity is started on its own.
     *
     * @param activity the activity starting the new one
     * @param args the arguments for the intent
     * @param mediaImageView the image view passed along with the intent
     * @param requestCode the code to be returned in the onActivityResult call
     */
    public void launchMediaViewer(Activity activity, ActivityArgs args, FrescoMediaImageView mediaImageView, int requestCode) {
        // The shared-element path needs an image that has already loaded. A null view, or one
        // still loading, falls back to a plain start with the same args and request code.
        if (mediaImageView != null && mediaImageView.isImageLoaded()) {
            // The image view is ready, so it is bound to the intent and used to start the activity.
            Intent intent = intentFactory.createIntent(activity, args);
            // The intent is bound before the start, so it already carries the shared element when
            // launched.
            TransitionHelper.bindSharedElement(intent, mediaImageView);
            TransitionLauncher.startForResult(activity, intent, mediaImageView, requestCode);
        } else {
            // Otherwise the activity is started without the image view.
            activity.startActivityForResult(intentFactory.createIntent(activity, args), requestCode);
        }
    }
}
