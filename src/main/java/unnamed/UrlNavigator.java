/*
 * Entry points such as openTweetDetail, openTopic, openProfile and openConversation normalize a
 * URL with resolveUrl and hand it to routeUrl, which picks a destination. Web links then reach
 * openResolvedUrl, which chooses custom tabs, the in-app web view or an external browser.
 * Destinations record a ClickEventPayload through navigationSubject, built from the card's
 * promotion fields, and most also write a web_view event through eventLogger. When
 * AdFreeDomainManager opts in, routing finishes later in its listener through routeUrlCallback.
 * openUrl starts a browser intent directly, with no routing or click logging.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.twitter.app.common.base.ActivityArgs;
import com.twitter.deeplink.api.UrlInterpreterActivityArgs;
import com.twitter.util.user.UserIdentifier;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Routes card and link clicks to the connect screen, external apps, deep links, custom tabs or a
 * browser, logging each destination.
 */
public class UrlNavigator extends NudgeRouter {
    /**
     * classifyLink yields TWITTER_CONNECT, EXTERNAL_APP, UNHANDLED or BROWSER, and openTweetDetail
     * switches on the result.
     */
    enum LinkType {

        GALLERY,

        EXTERNAL_APP,

        BROWSER,

        UNHANDLED,

        TWITTER_STATUS,

        TWITTER_CONNECT,

        AUTHED_WEBVIEW
    }

    /**
     * Matches http or https on the pattern's host, with an optional /#! segment followed by
     * exactly /mentions or /i/connect. Anything after that, such as a query string, makes the
     * match fail. Matching links open the connect screen.
     */
    private static final Pattern connectPattern = Pattern.compile("^https?://twitter\\.com(/#!)?/(mentions|i/connect)$");

    /**
     * Besides logging web_view events, this answers whether a URL belongs in the in-app browser,
     * whether that browser is disabled, and whether a URI is supported.
     */
    private final WebViewLogger eventLogger;

    private final CustomTabsCallbackHolder customTabsLauncher;

    /**
     * get() supplies the logger that receives every ClickEventPayload.
     */
    private final DataProvider navigationSubject;

    private final ActivityArgsIntentFactory deepLinkIntentFactory;

    /**
     * Decides through shouldUseAdFreeArticles whether to fetch a replacement URL, and delivers
     * that URL to a listener.
     */
    private final AdFreeDomainManager deepLinkInterpreter;

    public UrlNavigator(WebViewLogger eventLogger, CustomTabsCallbackHolder customTabsLauncher, DataProvider navigationSubject, ActivityArgsIntentFactory deepLinkIntentFactory, AdFreeDomainManager deepLinkInterpreter) {
        this.eventLogger = eventLogger;
        this.customTabsLauncher = customTabsLauncher;
        this.navigationSubject = navigationSubject;
        this.deepLinkIntentFactory = deepLinkIntentFactory;
        this.deepLinkInterpreter = deepLinkInterpreter;
    }

    /**
     * Static bridge that the anonymous listener in routeUrl uses to reach the private
     * openResolvedUrl of the given navigator.
     */
    static void routeUrlCallback(UrlNavigator navigator, Context context, String url, CardData cardData, UserIdentifier user, String scribeItem) {
        navigator.openResolvedUrl(context, url, cardData, user, scribeItem);
    }

    static String normalizeUrl( String url) {
        if (!url.startsWith("tel:")) {
            int separatorIndex = url.indexOf("://");
            if (separatorIndex == -1) {
                url = "http://" + url;
            } else {
                url = url.substring(0, separatorIndex).toLowerCase(Locale.ENGLISH) + url.substring(separatorIndex);
            }
        }
        return url;
    }

    private static Intent buildViewIntent(Uri uri, boolean isInternal) {
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed because callers may pass a Context
        // that is not an Activity.
        Intent intent = new Intent("android.intent.action.VIEW", uri).setFlags(268435456);
        if (isInternal) {
            CustomTabsHelper.addExtras(intent);
        }
        // Store links are pinned to that package, so only that package can resolve them.
        if (PlayStoreUrls.isPlayStoreUrl(uri)) {
            intent.setPackage("com.android.vending");
        }
        return intent;
    }

    /**
     * True only for a promoted card while the named switch is on; openResolvedUrl then skips
     * custom tabs.
     */
    private boolean canUseCustomTabs(boolean isPromotedTweet) {
        return isPromotedTweet && FeatureSwitches.getCurrent().getBoolean("chrome_custom_tabs_android_promoted_contents_disabled", false);
    }

    /**
     * Only records the event, because canOpenUrl has already started the external app by the time
     * this runs, whether it was called from routeUrl or from classifyLink.
     */
    private void openExternalApp( CardData cardData, UserIdentifier user, String url, ParcelableSuggestionSource nudge, boolean isPromotedTweet, PromotedTweetInfo promotedTweetInfo, String scribeItem) {
        eventLogger.logEvent("web_view::::external_app_open", url, cardData, user);
        navigationSubject.get().log(new ClickEventPayload(LinkTarget.EXTERNAL_APP, nudge, isPromotedTweet, promotedTweetInfo, scribeItem));
    }

    private void openResolvedUrl(Context context,  String url,  CardData cardData, UserIdentifier user, String scribeItem) {
        ParcelableSuggestionSource nudge = cardData != null ? cardData.getPromotion() : null;
        boolean isPromotedTweet = cardData != null && cardData.isPromoted();
        PromotedTweetInfo promotedTweetInfo = cardData != null ? cardData.getTitle() : null;
        // Custom tabs open only when canUseCustomTabs is false, the context is an Activity (launch
        // needs one) and the launcher is available. If any condition fails, control falls through
        // to the in-app or external browser checks.
        if (!(canUseCustomTabs(isPromotedTweet) || !(context instanceof Activity) || !customTabsLauncher.isAvailable())) {
            customTabsLauncher.launch((Activity) context, url, cardData);
            eventLogger.logEvent("web_view::::chrome_open", url, cardData, user);
            navigationSubject.get().log(new ClickEventPayload(LinkTarget.CCT, nudge, isPromotedTweet, promotedTweetInfo, scribeItem));
        } else if (eventLogger.isInAppBrowserUrl(url)) {
            openInBrowser(context, url, cardData, scribeItem);
        } else {
            // If no app takes the intent, startBrowserIntent swallows the error, yet the external
            // browser open is still logged.
            startBrowserIntent(context, Uri.parse(url));
            eventLogger.logEvent("web_view::::external_browser_open", url, cardData, user);
            navigationSubject.get().log(new ClickEventPayload(LinkTarget.EXTERNAL_BROWSER, nudge, isPromotedTweet, promotedTweetInfo, scribeItem));
        }
    }

    private void openConnectScreen( final Context context, ParcelableSuggestionSource nudge, boolean isPromotedTweet, PromotedTweetInfo promotedTweetInfo, String scribeItem) {
        navigationSubject.get().log(new ClickEventPayload(LinkTarget.CONNECT, nudge, isPromotedTweet, promotedTweetInfo, scribeItem));
        context.startActivity(CompanionAccess.getCompanion().createIntent());
    }

    /**
     * A non-null fallbackUrl replaces url for every match below. Checks run in this order and the
     * first match wins: connect, external app, deep link, then the web fallback.
     */
    private void routeUrl( Context context, CardData cardData,  String url, String fallbackUrl, UserIdentifier userIdentifier, boolean isConversationLink, EventName eventName, String scribeItem) {
        String urlToOpen = fallbackUrl == null ? url : fallbackUrl;
        Uri uri = Uri.parse(urlToOpen);
        ParcelableSuggestionSource nudge = cardData != null ? cardData.getPromotion() : null;
        boolean isPromotedTweet = cardData != null && cardData.isPromoted();
        PromotedTweetInfo promotedTweetInfo = cardData != null ? cardData.getTitle() : null;
        if (connectPattern.matcher(urlToOpen).matches()) {
            openConnectScreen(context, nudge, isPromotedTweet, promotedTweetInfo, scribeItem);
            eventLogger.logEvent("web_view::::connect_open", urlToOpen, cardData, userIdentifier);
        } else if (canOpenUrl(context, urlToOpen)) {
            openExternalApp(cardData, userIdentifier, urlToOpen, nudge, isPromotedTweet, promotedTweetInfo, scribeItem);
        } else if (!isConversationLink && DeepLinkMatcher.get().matches(uri)) {
            Intent intent = this.deepLinkIntentFactory.create(context, new UrlInterpreterActivityArgs(uri));
            // The event name is serialized into ref_event_namespace, and the new-task flag is
            // added only when the context is not an Activity.
            intent.putExtra("ref_event_namespace", ByteSerializer.serialize(eventName, EventName.SERIALIZER)).addFlags(!(context instanceof Activity) ? 268435456 : 0);
            context.startActivity(intent);
            eventLogger.logEvent("web_view::::deeplink_open", urlToOpen, cardData, userIdentifier);
            navigationSubject.get().log(new ClickEventPayload(LinkTarget.DEEPLINK, nudge, isPromotedTweet, promotedTweetInfo, scribeItem));
        } else {
            // The card image id becomes a nullable Long; with no card or no image, null is passed
            // on.
            Long valueOf = cardData != null && cardData.getCardImage() != null ? Long.valueOf(cardData.getCardImage().getId()) : null;
            if (deepLinkInterpreter.shouldUseAdFreeArticles(urlToOpen, valueOf)) {
                // Either outcome goes to openResolvedUrl: success with the fetched URL, failure
                // with url rather than urlToOpen. Neither repeats the connect, app or deep link
                // checks.
                deepLinkInterpreter.fetchScrollToken(urlToOpen, valueOf, new AdFreeDomainManager.DomainFetchListener() {
                    @Override
                    public void onUrlReady( String adFreeUrl) {
                        UrlNavigator.routeUrlCallback(UrlNavigator.this, context, adFreeUrl, cardData, userIdentifier, scribeItem);
                    }

                    @Override
                    public void onFetchFailed() {
                        UrlNavigator.routeUrlCallback(UrlNavigator.this, context, url, cardData, userIdentifier, scribeItem);
                    }
                });
            } else {
                openResolvedUrl(context, url, cardData, userIdentifier, scribeItem);
            }
        }
        // Runs once after whichever branch was taken, and logs url rather than urlToOpen.
        eventLogger.logRouting(userIdentifier, url, cardData);
    }

    private void startActivityFor(Context context, ActivityArgs input) {
        context.startActivity(deepLinkIntentFactory.create(context, input));
    }

    private void startBrowserIntent(Context context, Uri uri) {
        // In-app browser extras are added unless eventLogger reports that browser disabled. A
        // missing handler or a denied launch is swallowed, so the call then does nothing.
        try {
            context.startActivity(buildViewIntent(uri, !eventLogger.isInAppBrowserDisabled()));
        } catch (ActivityNotFoundException | SecurityException th) {
        }
    }

    @Override
    public void openTweetDetail( Context context, CardData card, ButtonEntity action,  UserIdentifier userIdentifier, String eventName, String page, ScribeAssociation2 scribeAssociation, String component) {
        // Classifying can already open the link, because classifyLink calls canOpenUrl, which
        // starts a matching external app.
        LinkType linkType = classifyLink(context, card, action);
        String scribePage = scribeAssociation != null ? scribeAssociation.getPage() : "";
        boolean isPromotedTweet = false;
        PromotedTweetInfo promotedTweetInfo = null;
        // The promoted flags need a card title; without one, isPromotedTweet stays false.
        if (!(card == null || card.getTitle() == null)) {
            isPromotedTweet = card.isPromoted();
            promotedTweetInfo = card.getTitle();
        }
        ParcelableSuggestionSource nudge = card != null ? card.getPromotion() : null;
        String resolvedUrl;
        switch (linkType) {
            case AUTHED_WEBVIEW:
                // action.url is passed as both url and fallback, so every routeUrl branch opens
                // it.
                routeUrl(context, card, action.url, action.url, userIdentifier, false, EventName.forPage(page), scribePage);
                resolvedUrl = null;
                break;
            case EXTERNAL_APP:
                openExternalApp(card, userIdentifier, action.url, nudge, isPromotedTweet, promotedTweetInfo, scribePage);
                resolvedUrl = null;
                break;
            case BROWSER:
                // routeUrl matches on action.url when it is non-null; resolvedUrl is opened only
                // by its web fallback and is reported as the target below.
                resolvedUrl = resolveUrl(action.expandedUrl, userIdentifier, card);
                routeUrl(context, card, resolvedUrl, action.url, userIdentifier, false, EventName.forPage(page), scribePage);
                break;
            case TWITTER_CONNECT:
                openConnectScreen(context, nudge, isPromotedTweet, promotedTweetInfo, scribePage);
                eventLogger.logEvent("web_view::::connect_open", action.url, card, userIdentifier);
                resolvedUrl = null;
                break;
            case UNHANDLED:
                // Non-http links that no app takes end here, with a toast and UNHANDLED logs.
                Metrics.getInstance().showToast(R.string.link_unhandled, 1);
                eventLogger.logEvent("web_view::::unhandled", action.url, card, userIdentifier);
                navigationSubject.get().log(new ClickEventPayload(LinkTarget.UNHANDLED, nudge, isPromotedTweet, promotedTweetInfo, scribePage));
                resolvedUrl = null;
                break;
            default:
                // Any other link type is only logged as UNHANDLED, with no toast and no web_view
                // event.
                navigationSubject.get().log(new ClickEventPayload(LinkTarget.UNHANDLED, nudge, isPromotedTweet, promotedTweetInfo, scribePage));
                resolvedUrl = null;
                break;
        }
        // Logged only when an event name is given; the target is the resolved URL for browser
        // links, otherwise expandedUrl.
        if (eventName != null) {
            ClientEventLog clientLog = new ClientEventLog(userIdentifier);
            Analytics.log(clientLog.setEventName(eventName).withUrl(resolvedUrl != null ? resolvedUrl : action.expandedUrl));
        }
    }

    @Override
    public void openTopic( Context context,  String topicUrl,  String fallbackUrl, UserIdentifier userIdentifier, CardData card) {
        // Topic links carry no event name and an empty scribe item; when fallbackUrl is given, it
        // replaces the normalized topic URL during routing.
        String url = resolveUrl(topicUrl, userIdentifier, card);
        routeUrl(context, card, url, fallbackUrl, userIdentifier, false, null, "");
    }

    @Override
    public void openProfile( Context context,  String profileUrl, UserIdentifier userIdentifier, EventName eventName) {
        // Profile links have no card, so their click logs carry no promotion data.
        String url = resolveUrl(profileUrl, userIdentifier, null);
        routeUrl(context, null, url, null, userIdentifier, false, eventName, "");
    }

    @Override
    public void openUrl(Context context,  String url) {
        // Bypasses routing, normalization and click logging.
        startBrowserIntent(context, Uri.parse(url));
    }

    @Override
    public void openConversation( Context context,  String conversationUrl, UserIdentifier userIdentifier) {
        // Passing true skips deep linking, so a conversation URL that matches neither the connect
        // pattern nor an app goes to the web branch.
        this.routeUrl(context, null, this.resolveUrl(conversationUrl, userIdentifier, null), null, userIdentifier, true, null, "");
    }

    @Override
    public void openInBrowser( Context context,  String url, CardData card, String scribeItem) {
        ParcelableSuggestionSource nudge = card != null ? card.getPromotion() : null;
        boolean isPromotedTweet = card != null && card.isPromoted();
        PromotedTweetInfo promotedTweetInfo = card != null ? card.getTitle() : null;
        // Logged as WEB_VIEW before the in-app browser activity is started through
        // deepLinkIntentFactory.
        navigationSubject.get().log(new ClickEventPayload(LinkTarget.WEB_VIEW, nudge, isPromotedTweet, promotedTweetInfo, scribeItem));
        startActivityFor(context, new WebBrowserArgs(url, card));
    }

    @Override
    public boolean canOpenUrl(Context context, String url) {
        // Records routing for the current user on every call, including calls from classifyLink.
        eventLogger.logRouting(UserIdentifier.getCurrent(), url, null);
        Uri uri = Uri.parse(url);
        // Internal or blocked URIs are never handed to another app.
        if (UriUtils.isInternal(uri) || UriUtils.isBlocked(uri)) {
            return false;
        }
        try {
            Intent intent = buildViewIntent(uri, false).addCategory("android.intent.category.BROWSABLE");
            // On API 30 and up, 1536 combines FLAG_ACTIVITY_REQUIRE_NON_BROWSER and
            // FLAG_ACTIVITY_REQUIRE_DEFAULT, so the launch fails with ActivityNotFoundException
            // unless a non-browser app is the default handler. Older versions ask
            // eventLogger.isSupported first.
            if (Build.VERSION.SDK_INT >= 30) {
                intent.addFlags(1536);
                context.startActivity(intent);
                return true;
            }  else if (!eventLogger.isSupported(uri)) {
                return false;
            } else {
                context.startActivity(intent);
                return true;
            }
        } catch (ActivityNotFoundException e) {
            return false;
        } catch (SecurityException e) {
            return true;
        } catch (NullPointerException e) {
            ErrorReporter.report(e);
            return false;
        }
    }

    @Override
    public boolean handleUrl(String url, UserIdentifier userIdentifier, CardData card) {
        // Without custom tabs this is always false; otherwise the launcher judges the normalized
        // URL.
        if (customTabsLauncher.isAvailable()) {
            return customTabsLauncher.canHandle(resolveUrl(url, userIdentifier, card), card);
        }
        return false;
    }

    String resolveUrl(String url, UserIdentifier userIdentifier, CardData cardData) {
        // No file holds the user's rewriting rules or the card's resolver, so a URL is only
        // normalized (README).
        return normalizeUrl(url);
    }

    LinkType classifyLink(Context context, CardData card, ButtonEntity button) {
        // Checks run in this order: the connect pattern, then an external app (launched on
        // success), then the http test.
        String url = button.url;
        if (connectPattern.matcher(url).matches()) {
            return LinkType.TWITTER_CONNECT;
        }
        if (canOpenUrl(context, url)) {
            return LinkType.EXTERNAL_APP;
        }
        if (!UriUtils.isHttpUrl(button.url)) {
            return LinkType.UNHANDLED;
        }
        return LinkType.BROWSER;
    }
}
