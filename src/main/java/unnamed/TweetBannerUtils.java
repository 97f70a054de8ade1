/*
 * Helpers for the branded like banner: createBanner builds a Lottie image controller inside a
 * container with no URL set yet, updateBanner later gives such a controller the tweet's animation
 * URL, and showLikers logs a likers event for one tab of a tweet. Both banner methods read the
 * scale type from the view's resources.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.stream.Collectors;

public class TweetBannerUtils {
    public static ImageBanner createBanner(FrameLayout container) {
        int scaleType = BrandedLikeConfig.getScaleType(container.getResources());
        LottieImageController controller = new LottieImageController(ImageLoaders.get().getLoader(), container, BrandedLikeConfig.getPlaceholder());
        // Starts with no URL; updateBanner later sets the animation URL using the same scale type
        // lookup.
        controller.setUrl(null, scaleType);
        return controller;
    }

    public static void showLikers(
            Tweet tweet, String tab, String socialProofType, ScribeAssociation scribeAssociation, Context context) {
        // The tab's items are sorted into natural order before going into the event, so the logged
        // list does not depend on the order getItems returns.
        LikersEvent likerFragmentPage = new LikersEvent(
                tab, BrandedLikeHelper.getItems(tweet, tab)
                .stream()
                .sorted()
                .collect(Collectors.toList()),
                socialProofType);
        ((ClientEventBuilder) likerFragmentPage.setEventName(
                ClientEventBuilder.eventName(scribeAssociation, "tweet", "branded_like", "play")))
                .setAssociation(scribeAssociation);
        ProfileLogHelper.addTweetContext(
                likerFragmentPage,
                context,
                tweet,
                tweet.isSpam() ? "focal" : tweet.isHidden() ? "ancestor" : null);
        AnalyticsLogger2.log(likerFragmentPage);
    }

    public static void updateBanner(Tweet tweet, ImageBanner banner) {
        int scaleType = BrandedLikeConfig.getScaleType(banner.getView().getResources());
        // Banners of any other type are left unchanged.
        if (banner instanceof LottieImageController) {
            String animationUrl = BrandedLikeConfig.forTweet(tweet).getAnimationUrl();
            ((LottieImageController) banner).setUrl(animationUrl, scaleType);
        }
    }
}
