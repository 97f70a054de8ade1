/*
 * Builds ToggleViewPair objects that animate a live event banner, and for some events a bubble as
 * well. createPlain uses the fixed AnimationSpecs offsets with a single banner toggle.
 * createForEvent asks LiveEventLandingPageKt whether the event uses the redesign. If so, it pairs
 * dual toggles for the banner and bubble; otherwise it ignores the bubble values and uses one
 * banner toggle with the given scale and offset. All pairs get the same text view factory.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.twitter.model.liveevent.LiveEventConfiguration;

public class LiveEventBannerFactory {

    public static ToggleViewPair createPlain(Resources res, View banner) {
        Configuration conf = res.getConfiguration();
        SingleToggleView bannerToggleView = new SingleToggleView(banner,
                AnimationSpecs.OFFSET_START,
                AnimationSpecs.OFFSET_END,
                conf);
        return new ToggleViewPair(
                res,
                bannerToggleView,
                textViewFactory());
    }

    public static ToggleViewPair createForEvent(
            Resources res,
            View banner,
            int bannerLogoAnimScale,
            int bannerTextAnimYOffset,
            View bubble,
            int bubbleAnimScale,
            int bubbleAnimYOffset,
            LiveEventConfiguration config) {

        Configuration conf = res.getConfiguration();
        if (LiveEventLandingPageKt.shouldUseRedesign(config.eventId)) {
            return new ToggleViewPair(res,
                    new DualToggleView(banner, bannerLogoAnimScale, bannerTextAnimYOffset, conf),
                    new DualToggleView(bubble, bubbleAnimScale, bubbleAnimYOffset, conf),
                    textViewFactory());
        } else {
            SingleToggleView bannerToggleView = new SingleToggleView(banner,
                    bannerLogoAnimScale,
                    bannerTextAnimYOffset,
                    conf);
            return new ToggleViewPair(res, bannerToggleView, textViewFactory());
        }

    }

    public static Mapper2<TextView, ToggleViewPair.AnimatedTextView> textViewFactory() {
        // Each call wraps a TextView in a new AnimatedTextView through its constructor.
        return ToggleViewPair.AnimatedTextView::new;
    }
}
