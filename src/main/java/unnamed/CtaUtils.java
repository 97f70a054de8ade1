/*
 * Builds click listeners for call-to-action media items, and the button text for them. A listener
 * is built once per item and checks the item's metadata at that point. On each allowed click it
 * dispatches a ClickEvent, then either hands the metadata label to UrlInterpreter as a deep link,
 * or expands it into a playback URL and opens playback after logging a preroll record. The two
 * playback starters log in the same way before they launch an activity or navigate.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.twitter.deeplink.api.UrlInterpreterActivityArgs;

public class CtaUtils {

    /**
     * Creates an {@link View.OnClickListener} for handling all CTA URL types.
     */
    public static View.OnClickListener createClickListener(Context context,
                                                      ClickGuard clickGuard,
                                                      ParcelableItem2 mediaEntity,
                                                      PromotedTweetInfo promotedTweetInfo,
                                                      Tweet2 tweet,
                                                      TopicsEntity contentSource,
                                                      FilterBuilder filterBuilder,
                                                      ScribeAssociation2 scribeAssociation) {
        // Delegates with the intent factory from ActivityArgsIntentFactoryProvider, so both entry
        // points share one click path.
        return createClickListenerWithAds(
                context,
                clickGuard,
                ActivityArgsIntentFactoryProvider.get(),
                mediaEntity,
                promotedTweetInfo,
                tweet,
                contentSource,
                filterBuilder,
                scribeAssociation);
    }

    /**
     * Creates an {@link View.OnClickListener} for handling all CTA URL types while accepting a
     * {@link ActivityArgsIntentFactory} as an argument.
     */
    static View.OnClickListener createClickListenerWithAds(final Context context,
                                                      final ClickGuard clickGuard,
                                                      final ActivityArgsIntentFactory intentFactory,
                                                      final ParcelableItem2 mediaEntity,
                                                      final PromotedTweetInfo promotedTweetInfo,
                                                      final Tweet2 tweet,
                                                      final TopicsEntity contentSource,
                                                      final FilterBuilder filterBuilder,
                                                      final ScribeAssociation2 scribeAssociation) {
        // The metadata is checked and its label asserted valid when the listener is built, not
        // when it is clicked. The lambda then reuses this captured metadata on every click.
        final NamedParcelable ctaMetadata = Preconditions2.checkNotNull(mediaEntity.getMetadata());
        Assertions.assertTrue(TweetUtils.hasValidLabel(ctaMetadata));

        return view -> handleClick(
                clickGuard,
                filterBuilder,
                mediaEntity,
                ctaMetadata,
                context,
                intentFactory,
                tweet,
                promotedTweetInfo,
                contentSource,
                scribeAssociation,
                view);
    }

    /**
     * Returns the CTA button text: the type's format string filled with the label when the label
     * is not empty, otherwise the type's default string. For example, SHOP with the label "Shoes"
     * uses cta_shop_format, while SHOP with an empty label uses cta_shop_default.
     */
    public static String getCtaText(final Resources resources,
                                    final CtaType ctaType,
                                    final String label) {
        switch (ctaType) {
            case OPEN_URL:
                return TextChecks.isNotEmpty(label) ?
                        resources.getString(R.string.cta_open_url_format, label) :
                        resources.getString(R.string.cta_open_url_default);
            case SHOP:
                return TextChecks.isNotEmpty(label) ?
                        resources.getString(R.string.cta_shop_format, label) :
                        resources.getString(R.string.cta_shop_default);
            case SEE_MORE:
                return TextChecks.isNotEmpty(label) ?
                        resources.getString(R.string.cta_see_more_format, label) :
                        resources.getString(R.string.cta_see_more_default);
            case GO_TO:
                return TextChecks.isNotEmpty(label) ?
                        resources.getString(R.string.cta_go_to_format, label) :
                        resources.getString(R.string.cta_go_to_default);
            case WATCH_NOW:
                return TextChecks.isNotEmpty(label) ?
                        resources.getString(R.string.cta_watch_now_format, label) :
                        resources.getString(R.string.cta_watch_now_default);
        }

        // Reached for any CtaType not handled above; the problem is reported rather than thrown,
        // and the caller gets an empty string.
        ErrorReporter.report(new IllegalStateException("Method should be called only for eligible CTA types"));
        return "";
    }

    /**
     * Runs on each click; the guard can drop a click before anything is dispatched or started.
     */
    private static void handleClick(ClickGuard clickGuard, FilterBuilder filterBuilder,
                                    ParcelableItem2 mediaEntity, NamedParcelable ctaMetadata,
                                    Context context, ActivityArgsIntentFactory intentFactory, Tweet2 tweet,
                                    PromotedTweetInfo promotedTweetInfo,
                                    TopicsEntity contentSource,
                                    ScribeAssociation2 scribeAssociation, View v) {
        if (!clickGuard.allowsClick()) {
            return;
        }
        // The event is dispatched before the URL is resolved, so it is sent whichever branch below
        // runs.
        filterBuilder.dispatch(new ClickEvent(mediaEntity));

        final Uri uri = Uri.parse(ctaMetadata.getLabel());
        final UrlInterpreter interpreter = UrlInterpreter.getInstance();

        // Links the interpreter recognises open through UrlInterpreterActivityArgs; any other
        // label is treated as a playback URL template.
        if (interpreter.canHandle(uri)) {
            UrlInterpreterActivityArgs args = new UrlInterpreterActivityArgs(uri);
            context.startActivity(intentFactory.createIntent(context, args));
        } else {
            final CardData cardData = CardDataFactory.create(tweet, promotedTweetInfo);
            // The label is expanded as a template against card data built from the tweet and the
            // promotion info.
            final String url = UrlTemplateProvider.getInstance().buildUrl(Preconditions2.checkNotNull(ctaMetadata.getLabel()), cardData);
            // Playback always starts automatically and carries the card, the content source and
            // the scribe association.
            final PlaybackArgs playbackArgs = new PlaybackArgs.Builder()
                    .setUrl(url)
                    .setCard(cardData)
                    .setContentSource(contentSource)
                    .setScribeAssociation(scribeAssociation)
                    .setAutoPlay(true)
                    .build();
            // Goes through startPlayback, so the preroll record is logged before the activity
            // starts.
            startPlayback(intentFactory, context, playbackArgs, cardData, AdsRuntime.get().getPrerollLogger(), scribeAssociation);
        }
    }

    private static void reportPreroll(final CardData cardData,
                                      final PrerollLogger prerollLogger,
                                      final ScribeAssociation2 scribeAssociation) {
        final String section = "preroll_utils";
        // A null scribe association logs an empty suggestion type rather than failing.
        final String suggestionType = scribeAssociation != null ? scribeAssociation.getScribeId() : "";

        PrerollScribeUtils.logPreroll(prerollLogger, cardData.getPromotion(),
                cardData.isPromoted(), cardData.getTitle(), section, suggestionType);
    }

    public static void startPlayback(ActivityArgsIntentFactory intentFactory, Context context,
                                     PlaybackArgs playbackArgs, CardData cardData,
                                     PrerollLogger prerollLogger,
                                     ScribeAssociation2 scribeAssociation) {
        // Logging comes before the launch; startInlinePlayback keeps the same order.
        reportPreroll(cardData, prerollLogger, scribeAssociation);
        context.startActivity(intentFactory.createIntent(context, playbackArgs));
    }

    /**
     * Same as startPlayback, but hands the arguments to the navigator instead of starting an
     * activity.
     */
    public static void startInlinePlayback(final Navigator<?> navigator,
                                           final PlaybackArgs playbackArgs,
                                           final CardData cardData,
                                           PrerollLogger prerollLogger,
                                           ScribeAssociation2 scribeAssociation) {
        reportPreroll(cardData, prerollLogger, scribeAssociation);
        navigator.navigate(playbackArgs);
    }


}
