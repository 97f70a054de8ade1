/*
 * Builds a conditional inflation binder whose condition holds when controlsConfig is in
 * HEADER_ONLY display mode and getCount(0) is non-zero.
 */
package unnamed;

import com.twitter.tweetview.core.ui.TweetViewViewStubDelegateBinderKt;

final public class ViewStubBinderFactory {


    public static Boolean isHeaderOnlyWithCount(ControlsConfig controlsConfig, TweetViewViewState viewState, Integer count) {
        return controlsConfig.getTweetDisplayMode() == GalleryIntentArgs.TweetDisplayMode.HEADER_ONLY
                &&  controlsConfig.getCount(0) != 0L;
    }

    public static ViewBinder7<?, ?> createViewStubBinder(final ControlsConfig controlsConfig) {
        // The lambda captures controlsConfig and evaluates the condition again on each call
        // instead of once at creation.
        return TweetViewViewStubDelegateBinderKt.createConditionalInflationBinder((viewState, count) ->
                isHeaderOnlyWithCount(controlsConfig, viewState, count));
    }
}
