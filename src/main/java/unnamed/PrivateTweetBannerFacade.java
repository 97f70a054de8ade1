/*
 * A static pass-through to PrivateTweetBannerImpl. Each method forwards its arguments unchanged
 * and in the same order, then returns the result with no logic or state of its own. The results
 * connect: the KeyboardVisibilityState from createBannerDelegate and a MediaPicker of the kind
 * createBannerController returns are both inputs to createBanner. The facade itself enforces no
 * call order.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.twitter.features.nudges.privatetweetbanner.EducationBannerViewModel;
import com.twitter.util.user.UserIdentifier;
import io.reactivex.subjects.BehaviorSubject;

public final class PrivateTweetBannerFacade {

    public static boolean shouldShowBanner(Activity activity) {
        return PrivateTweetBannerImpl.shouldShowBanner(activity);
    }

    /**
     * The returned KeyboardVisibilityState is the type createBanner takes as its second argument.
     */
    public static KeyboardVisibilityState createBannerDelegate(
            Activity activity,
            Resources resources) {
        return PrivateTweetBannerImpl.createBannerDelegate(activity, resources);
    }

    /**
     * All fourteen arguments pass by position, so any change to this parameter list must match
     * PrivateTweetBannerImpl.createBanner. The parameter Navigator shares its type's name, and in
     * this body the name means the argument.
     */
    public static InlineReplyComposerView createBanner(
            View inflatedLayout,
            KeyboardVisibilityState keyboardVisibilityState,
            MediaPicker mediaPicker,
            MediaAttachment mediaAttachment,
            ViewLifecycle2 lifecycle,
            Activity activity,
            StateNotifier detector,
            CharSequence originalMediaText,
            EducationBannerViewModel viewModel,
            Navigator<?> Navigator,
            DescriptionFormatter mediaCache,
            FeatureConfig feature,
            ImageRenderer textTarget,
            CompletableAction scribe) {
        return PrivateTweetBannerImpl.createBanner(
            inflatedLayout,
            keyboardVisibilityState,
            mediaPicker,
            mediaAttachment,
            lifecycle,
            activity,
            detector,
            originalMediaText,
            viewModel,
            Navigator,
            mediaCache,
            feature,
            textTarget,
            scribe);
    }

    /**
     * Returns a MediaPicker, the type createBanner takes as its third argument.
     */
    public static MediaPicker createBannerController(
            Activity activity,
            ViewLifecycle2 lifecycle,
            CompletableAction scribe,
            UserIdentifier userIdentifier) {
        return PrivateTweetBannerImpl.createBannerController(activity,
            lifecycle, scribe, userIdentifier);
    }

    public static BoundedQueue getBannerConfig() {
        return PrivateTweetBannerImpl.getBannerConfig();
    }

    /**
     * As BehaviorSubjects, this one and getBannerVisibility hand each new subscriber the latest
     * value they hold.
     */
    public static BehaviorSubject<ActivityResult> getBannerEvents() {
        return PrivateTweetBannerImpl.getBannerEvents();
    }

    public static BehaviorSubject<Boolean> getBannerVisibility() {
        return PrivateTweetBannerImpl.getBannerVisibility();
    }
}
