package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.twitter.deeplink.api.UrlInterpreterActivityArgs;
import com.twitter.deeplink.implementation.UrlInterpreterActivity;
import com.twitter.model.liveevent.LiveEventConfiguration;
import com.twitter.util.user.UserIdentifier;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes card and link clicks to the status screen, the connect screen, live events, external
 * apps, in-app web content, topics, deep links, custom tabs or a browser, logging each
 * destination.
 */
public class UrlNavigator extends NudgeRouter {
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
     * Matches only http(s) twitter.com with path /mentions or /i/connect, optionally after "/#!";
     * a query, trailing slash or subdomain fails.
     */
    private static final Pattern connectPattern = Pattern.compile("^https?://twitter\\.com(/#!)?/(mentions|i/connect)$");

    private final WebViewLogger eventLogger;

    private final UrlResolver urlResolver;

    private final CustomTabsCallbackHolder customTabsLauncher;

    private final Mapper<Context, TweetIntentBuilder> statusLauncher;

    private final DataProvider navigationSubject;

    private final ActivityArgsIntentFactory deepLinkIntentFactory;

    private final AdFreeDomainManager deepLinkInterpreter;

    public UrlNavigator(WebViewLogger eventLogger, CustomTabsCallbackHolder customTabsLauncher, DataProvider navigationSubject, UrlResolver urlResolver, ActivityArgsIntentFactory deepLinkIntentFactory, AdFreeDomainManager deepLinkInterpreter, Mapper<Context, TweetIntentBuilder> statusLauncher) {
        this.eventLogger = eventLogger;
        this.customTabsLauncher = customTabsLauncher;
        this.navigationSubject = navigationSubject;
        this.urlResolver = urlResolver;
        this.deepLinkIntentFactory = deepLinkIntentFactory;
        this.deepLinkInterpreter = deepLinkInterpreter;
        this.statusLauncher = statusLauncher;
    }

    /**
     * Static entry point used by the ad-free fetch listener in routeUrl.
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
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because the context may not be an
        // activity.
        Intent intent = new Intent("android.intent.action.VIEW", uri).setFlags(268435456);
        if (isInternal) {
            CustomTabsHelper.addExtras(intent);
        }
        if (PlayStoreUrls.isPlayStoreUrl(uri)) {
            // Restricts resolution to the Play Store package so no other handler takes the link.
            intent.setPackage("com.android.vending");
        }
        return intent;
    }

    private boolean canUseCustomTabs(boolean isPromotedTweet) {
        // True means custom tabs are skipped: promoted tweets bypass them while this switch is on.
        return isPromotedTweet && FeatureSwitches.getCurrent().getBoolean("chrome_custom_tabs_android_promoted_contents_disabled", false);
    }

    private static void logLinkClick( Context context, CardData cardData, ButtonEntity buttonEntity, LinkType linkType) {
        // Media fallback applies only to gallery links on devices without inline media support;
        // then the event is CARD_MEDIA_CLICK and no tweet tag is set.
        boolean useMediaFallback = (MediaCapabilities.from(context).supportsInline() || linkType != LinkType.GALLERY) ? false : true;
        // The card title must be non-null; openTweetDetail only calls this when it is.
        PromotedEvent.Builder promotedEventBuilderFormTweet = PromotedEvent.builderFromTweet(useMediaFallback ? CardEventType.CARD_MEDIA_CLICK : CardEventType.URL_CLICK, Preconditions2.checkNotNull(cardData.getTitle()));
        if (!useMediaFallback) {
            promotedEventBuilderFormTweet.setTweetTag(buttonEntity.expandedUrl);
        }
        Analytics.log(promotedEventBuilderFormTweet.build());
    }

    /**
     * Only logs; when this is reached, canOpenUrl has already started the external activity.
     */
    private void openExternalApp( CardData cardData, UserIdentifier user, String url, ParcelableSuggestionSource nudge, boolean isPromotedTweet, PromotedTweetInfo promotedTweetInfo, String scribeItem) {
        eventLogger.logEvent("web_view::::external_app_open", url, cardData, user);
        navigationSubject.get().log(new ClickEventPayload(ClickDestination.EXTERNAL_APP, nudge, isPromotedTweet, promotedTweetInfo, scribeItem));
    }

    private void openResolvedUrl(Context context,  String url,  CardData cardData, UserIdentifier user, String scribeItem) {
        ParcelableSuggestionSource nudge = cardData != null ? cardData.getPromotion() : null;
        boolean isPromotedTweet = cardData != null && cardData.isPromoted();
        PromotedTweetInfo promotedTweetInfo = cardData != null ? cardData.getTitle() : null;
        // Custom tabs need three things: not skipped for promoted content, an Activity context
        // (launch casts to it) and availability. Otherwise in-app browser URLs go to openInBrowser
        // and the rest to an external VIEW intent.
        if (!(canUseCustomTabs(isPromotedTweet) || !(context instanceof Activity) || !customTabsLauncher.isAvailable())) {
            customTabsLauncher.launch((Activity) context, url, cardData);
            eventLogger.logEvent("web_view::::chrome_open", url, cardData, user);
            navigationSubject.get().log(new ClickEventPayload(ClickDestination.CCT, nudge, isPromotedTweet, promotedTweetInfo, scribeItem));
        } else if (eventLogger.isInAppBrowserUrl(url)) {
            // openInBrowser records its own navigation, so no web_view event is logged here.
            openInBrowser(context, url, cardData, scribeItem);
        } else {
            startBrowserIntent(context, Uri.parse(url));
            eventLogger.logEvent("web_view::::external_browser_open", url, cardData, user);
            navigationSubject.get().log(new ClickEventPayload(ClickDestination.EXTERNAL_BROWSER, nudge, isPromotedTweet, promotedTweetInfo, scribeItem));
        }
    }

    private void openConnectScreen( final Context context, ParcelableSuggestionSource nudge, boolean isPromotedTweet, PromotedTweetInfo promotedTweetInfo, String scribeItem) {
        navigationSubject.get().log(new ClickEventPayload(ClickDestination.CONNECT, nudge, isPromotedTweet, promotedTweetInfo, scribeItem));
        context.startActivity(CompanionAccess.getCompanion().build());
    }

    private void openTimeline( Context context,  CardData cardData, ButtonEntity actionItem, ScribeAssociation scribeAssociation) {
        // The card image is optional; without it the gallery gets no request config.
        RequestConfig requestConfig = cardData.getCardImage() == null ? null : cardData.getCardImage().getConfig();
        GalleryArgs.Builder builder = (GalleryArgs.Builder) GalleryArgs.newBuilder(cardData.getTimestamp(), (ActionEntity) actionItem, scribeAssociation).setRequestConfig(requestConfig);
        if (scribeAssociation != null) {
            // The scribe page decides which source type the gallery is opened with
            switch (Preconditions2.orEmptyString(scribeAssociation.getPage())) {
                case "search":
                    if ("cluster".equals(scribeAssociation.getSection())) {
                        builder.setSourceType(3);
                        break;
                    }
                    builder.setSourceType(2);
                    break;
                case "home_latest":
                    builder.setSourceType(12);
                    break;
                case "profile":
                    builder.setSourceType(0);
                    break;
                case "home":
                    builder.setSourceType(4);
                    break;
                default:
                    break;
            }
        }
        startActivityFor(context, builder.build());
    }

    private void openStatus( Context context, ButtonEntity button, UserIdentifier userIdentifier) {
        String url = button.url;
        Matcher m = TwitterUrls.STATUS_PATTERN.matcher(url);
        if (m.matches()) {
            String s = m.group();
            // The text after the last '/' (char 47) is taken as the tweet id; a non-numeric tail
            // yields -1.
            url = s.substring(s.lastIndexOf(47) + 1);
            statusLauncher.apply(context).withTweetId(StringUtilsKt.parseLongOrDefault(url, -1L)).withUserIdentifier(userIdentifier).start();
        }
    }

    /**
     * A non-null fallbackUrl replaces url for every match below. Checks run in this order and the
     * first match wins: status, connect, live event, external app, internal web, topic, deep link,
     * then the web fallback.
     */
    private void routeUrl( Context context, CardData cardData,  String url, String fallbackUrl, UserIdentifier userIdentifier, boolean isConversationLink, EventName eventName, String scribeItem) {
        String urlToOpen = fallbackUrl == null ? url : fallbackUrl;
        Uri uri = Uri.parse(urlToOpen);
        ParcelableSuggestionSource nudge = cardData != null ? cardData.getPromotion() : null;
        boolean isPromotedTweet = cardData != null && cardData.isPromoted();
        PromotedTweetInfo promotedTweetInfo = cardData != null ? cardData.getTitle() : null;
        Matcher statusUrlMatcher = TwitterUrls.STATUS_PATTERN.matcher(urlToOpen);
        if (statusUrlMatcher.matches()) {
            String matchedUrl = statusUrlMatcher.group();
            String matchedPath = matchedUrl.substring(matchedUrl.lastIndexOf(47) + 1);
            statusLauncher.apply(context).withTweetId(StringUtilsKt.parseLongOrDefault(matchedPath, -1L)).withUserIdentifier(userIdentifier).start();
            eventLogger.logEvent("web_view::::status_open", urlToOpen, cardData, userIdentifier);
            navigationSubject.get().log(new ClickEventPayload(ClickDestination.STATUS, nudge, isPromotedTweet, promotedTweetInfo, scribeItem));
        } else if (connectPattern.matcher(urlToOpen).matches()) {
            openConnectScreen(context, nudge, isPromotedTweet, promotedTweetInfo, scribeItem);
            eventLogger.logEvent("web_view::::connect_open", urlToOpen, cardData, userIdentifier);
        } else if (LiveEventUrls.isLiveEventUrl(urlToOpen)) {
            LiveEventConfiguration configuration = LiveEventUrls.parse(uri).getConfiguration();
            startActivityFor(context, new LiveEventLauncherArgs(configuration));
            navigationSubject.get().log(new ClickEventPayload(ClickDestination.LIVE_EVENT, nudge, isPromotedTweet, promotedTweetInfo, scribeItem));
        } else if (canOpenUrl(context, urlToOpen)) {
            openExternalApp(cardData, userIdentifier, urlToOpen, nudge, isPromotedTweet, promotedTweetInfo, scribeItem);
        } else if (WebViewLogger.isInternalWebContent(urlToOpen)) {
            navigationSubject.get().log(new ClickEventPayload(ClickDestination.INTERNAL_WEB_CONTENT, nudge, isPromotedTweet, promotedTweetInfo, scribeItem));
            startActivityFor(context, new InternalWebArgs.Builder().setUrl(urlToOpen).build());
        } else if (TopicUrlHandler.isTopicUri(uri) && FeatureSwitches.getCurrent().isEnabled("topic_landing_page_enabled", false)) {
            String pathTopicId = TopicUrlHandler.extractPathTopicId(uri);
            // A topic URI without a path id starts nothing and falls through to no other branch.
            if (pathTopicId != null) {
                EventName fallbackEventName = Preconditions2.defaultIfNull(eventName, EventName.getDefault());
                boolean isTopicPeekEnabled = uri.getBooleanQueryParameter("IS_TOPIC_PEEK_ENABLED", false);
                String queryTopicId = TopicUrlHandler.extractTopicId(uri);
                startActivityFor(context, isTopicPeekEnabled ? new TopicPeekArgs(pathTopicId, fallbackEventName) : new TopicLandingArgs.Builder().setPathTopicId(pathTopicId).setQueryTopicId(queryTopicId).setEventName(fallbackEventName).build());
                navigationSubject.get().log(new ClickEventPayload(ClickDestination.DEEPLINK, nudge, isPromotedTweet, promotedTweetInfo, scribeItem));
            }
        } else if (!isConversationLink && DeepLinkSupport.getInstance().canHandle(uri)) {
            Intent intent = this.deepLinkIntentFactory.create(context, new UrlInterpreterActivityArgs(uri));
            // The new-task flag is added only for non-activity contexts, which need it to start an
            // activity.
            intent.putExtra("ref_event_namespace", ByteSerializer.toNamespace(eventName, EventName.getDefaultNamespace())).addFlags(!(context instanceof Activity) ? 268435456 : 0);
            context.startActivity(intent);
            eventLogger.logEvent("web_view::::deeplink_open", urlToOpen, cardData, userIdentifier);
            navigationSubject.get().log(new ClickEventPayload(ClickDestination.DEEPLINK, nudge, isPromotedTweet, promotedTweetInfo, scribeItem));
        } else {
            // A media id is passed only when the card has an image; otherwise null.
            Long valueOf = cardData != null && cardData.getCardImage() != null ? Long.valueOf(cardData.getCardImage().getMediaId()) : null;
            if (deepLinkInterpreter.shouldUseAdFreeArticles(urlToOpen, valueOf)) {
                // The fetch is asynchronous: success reopens with the ad-free URL, failure with
                // the original url, both through openResolvedUrl without reclassifying.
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
                // This branch opens the original url, not urlToOpen.
                openResolvedUrl(context, url, cardData, userIdentifier, scribeItem);
            }
            if (context instanceof UrlInterpreterActivity) {
                Analytics.log(new ClientEventLog(EventName.create("handoff", "browsing_web", "", "", "rejected")).withUrl(urlToOpen));
            }
        }
        // Runs after every branch, with the original url rather than urlToOpen.
        eventLogger.logRouting(userIdentifier, url, cardData);
    }

    private void startActivityFor(Context context, ActivityArgs input) {
        context.startActivity(deepLinkIntentFactory.create(context, input));
    }

    private void startBrowserIntent(Context context, Uri uri) {
        try {
            // In-app browser extras are added only when the in-app browser is not disabled. A
            // missing handler or a SecurityException is swallowed, so the click then opens
            // nothing.
            context.startActivity(buildViewIntent(uri, !eventLogger.isInAppBrowserDisabled()));
        } catch (ActivityNotFoundException | SecurityException th) {
        }
    }

    @Override
    public void openTweetDetail( Context context, CardData card, ButtonEntity action,  UserIdentifier userIdentifier, String eventName, String page, ScribeAssociation scribeAssociation, String component) {
        // classifyLink may already start an external app through canOpenUrl before the switch
        // below runs.
        LinkType linkType = classifyLink(context, card, action);
        String scribePage = scribeAssociation != null ? scribeAssociation.getPage() : "";
        boolean isPromotedTweet = false;
        PromotedTweetInfo promotedTweetInfo = null;
        // Promoted-click logging and the promoted flags need a card title; without one,
        // isPromotedTweet stays false.
        if (!(card == null || card.getTitle() == null)) {
            logLinkClick(context, card, action, linkType);
            isPromotedTweet = card.isPromoted();
            promotedTweetInfo = card.getTitle();
        }
        ParcelableSuggestionSource nudge = card != null ? card.getPromotion() : null;
        String resolvedUrl;
        switch (linkType) {
            case AUTHED_WEBVIEW:
                // Passing action.url as both url and fallback makes routeUrl use it unchanged.
                routeUrl(context, card, action.url, action.url, userIdentifier, false, EventName.forPage(page), scribePage);
                resolvedUrl = null;
                break;
            case GALLERY:
                openTimeline(context, Preconditions2.checkNotNull(card), action, scribeAssociation);
                eventLogger.logEvent("web_view::::gallery_open", action.url, card, userIdentifier);
                navigationSubject.get().log(new ClickEventPayload(ClickDestination.GALLERY, nudge, isPromotedTweet, promotedTweetInfo, scribePage));
                resolvedUrl = null;
                break;
            case EXTERNAL_APP:
                openExternalApp(card, userIdentifier, action.url, nudge, isPromotedTweet, promotedTweetInfo, scribePage);
                resolvedUrl = null;
                break;
            case BROWSER:
                // routeUrl matches on action.url when it is non-null; resolvedUrl is opened only
                // by its web fallback and is reported in the target URLs below.
                resolvedUrl = resolveUrl(action.expandedUrl, userIdentifier, card);
                routeUrl(context, card, resolvedUrl, action.url, userIdentifier, false, EventName.forPage(page), scribePage);
                break;
            case TWITTER_CONNECT:
                openConnectScreen(context, nudge, isPromotedTweet, promotedTweetInfo, scribePage);
                eventLogger.logEvent("web_view::::connect_open", action.url, card, userIdentifier);
                resolvedUrl = null;
                break;
            case TWITTER_STATUS:
                openStatus(context, action, userIdentifier);
                eventLogger.logEvent("web_view::::status_open", action.url, card, userIdentifier);
                navigationSubject.get().log(new ClickEventPayload(ClickDestination.STATUS, nudge, isPromotedTweet, promotedTweetInfo, scribePage));
                resolvedUrl = null;
                break;
            case UNHANDLED:
                Metrics.getInstance().showToast(ToastMessages.UNHANDLED, 1, LayoutCalculator.VerticalAlignment.CENTER);
                eventLogger.logEvent("web_view::::unhandled", action.url, card, userIdentifier);
                navigationSubject.get().log(new ClickEventPayload(ClickDestination.UNHANDLED, nudge, isPromotedTweet, promotedTweetInfo, scribePage));
                resolvedUrl = null;
                break;
            default:
                navigationSubject.get().log(new ClickEventPayload(ClickDestination.UNHANDLED, nudge, isPromotedTweet, promotedTweetInfo, scribePage));
                resolvedUrl = null;
                break;
        }
        // Logged only when an event name is given; the second target is the resolved URL for
        // browser links, otherwise expandedUrl.
        if (eventName != null) {
            ClientEventLog clientLog = new ClientEventLog(userIdentifier);
            ProfileLogHelper.populate(clientLog, context, nudge, null);
            Analytics.log(((ClientEventLog) clientLog.setEventName(eventName).setPage(page).setScribeAssociation(scribeAssociation).setTargetUrls(action.url, resolvedUrl != null ? resolvedUrl : action.expandedUrl)).setComponent(component));
        }
    }

    @Override
    public void openTopic( Context context,  String topicUrl,  String fallbackUrl, UserIdentifier userIdentifier, CardData card) {
        String url = resolveUrl(topicUrl, userIdentifier, card);
        routeUrl(context, card, url, fallbackUrl, userIdentifier, false, null, "");
    }

    @Override
    public void openProfile( Context context,  String profileUrl, UserIdentifier userIdentifier, EventName eventName) {
        String url = resolveUrl(profileUrl, userIdentifier, null);
        routeUrl(context, null, url, null, userIdentifier, false, eventName, "");
    }

    @Override
    public void openUrl(Context context,  String url) {
        startBrowserIntent(context, Uri.parse(url));
    }

    @Override
    public void openConversation( Context context,  String conversationUrl, UserIdentifier userIdentifier) {
        // Marked as a conversation link so routeUrl skips deep-link handling.
        this.routeUrl(context, null, this.resolveUrl(conversationUrl, userIdentifier, null), null, userIdentifier, true, null, "");
    }

    @Override
    public void openInBrowser( Context context,  String url, CardData card, String scribeItem) {
        ParcelableSuggestionSource nudge = card != null ? card.getPromotion() : null;
        boolean isPromotedTweet = card != null && card.isPromoted();
        PromotedTweetInfo promotedTweetInfo = card != null ? card.getTitle() : null;
        WebViewLogger.logNavigation(navigationSubject.get(), nudge, isPromotedTweet, promotedTweetInfo, "open_browser", scribeItem);
        startActivityFor(context, new WebBrowserArgs(url, card));
    }

    @Override
    public boolean canOpenUrl(Context context, String url) {
        // Routing is logged for every URL, even rejected ones, with the current user and no card.
        eventLogger.logRouting(UserIdentifier.getCurrent(), url, null);
        Uri uri = Uri.parse(url);
        // Internal or blocked URIs are never handed to other apps.
        if (UriUtils.isInternal(uri) || UriUtils.isBlocked(uri)) {
            return false;
        }
        try {
            Intent intent = buildViewIntent(uri, false).addCategory("android.intent.category.BROWSABLE");
            // On API 30+ the launch attempt itself is the test. 1536 is
            // FLAG_ACTIVITY_REQUIRE_NON_BROWSER | FLAG_ACTIVITY_REQUIRE_DEFAULT, so
            // ActivityNotFoundException means no dedicated non-browser app.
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
            // Reported, then treated as not openable.
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    @Override
    public boolean handleUrl(String url, UserIdentifier userIdentifier, CardData card) {
        // Without custom tabs this is false for any URL.
        if (customTabsLauncher.isAvailable()) {
            return customTabsLauncher.canHandle(resolveUrl(url, userIdentifier, card), card);
        }
        return false;
    }

    String resolveUrl(String url, UserIdentifier userIdentifier, CardData cardData) {
        Uri currentUri = Uri.parse(url);
        // Rewriting needs a resolvable URI, rewriting enabled and rules for this user; every URL
        // still passes through urlResolver and normalizeUrl.
        if (UriUtils.isResolvable(currentUri)) {
            UrlRewriter rewriter = UrlRewriter.forUser(userIdentifier);
            if (UrlRewriter.isRewriteEnabled() && rewriter.hasRules()) {
                url = rewriter.rewrite(url);
            }
        }
        return normalizeUrl(urlResolver.resolve(url, cardData));
    }

    /**
     * The first matching rule wins. canOpenUrl launches the app as a side effect, so the checks
     * before it never start an external app.
     */
    LinkType classifyLink(Context context, CardData card, ButtonEntity button) {
        String url = button.url;
        if (!StringUtilsKt.isNullOrEmpty(url) && WebViewLogger.isInternalWebContent(url)) {
            return LinkType.AUTHED_WEBVIEW;
        }
        // Gallery needs an ActionEntity button, a card and an eligible timestamp.
        if (button instanceof ActionEntity && card != null && TweetPolicy.isEligibleForGallery(card.getTimestamp())) {
            return LinkType.GALLERY;
        }
        if (TwitterUrls.STATUS_PATTERN.matcher(url).matches()) {
            return LinkType.TWITTER_STATUS;
        }
        if (connectPattern.matcher(url).matches()) {
            return LinkType.TWITTER_CONNECT;
        }
        if (canOpenUrl(context, url)) {
            return LinkType.EXTERNAL_APP;
        }
        // Non-web URLs that no app opened are UNHANDLED.
        if (!UrlSchemes.isWebUrl(button.url)) {
            return LinkType.UNHANDLED;
        }
        return LinkType.BROWSER;
    }
}
