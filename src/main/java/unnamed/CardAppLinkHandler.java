/*
 * Opens app links and urls for a card and logs each action against the card id through CardLogger.
 * Some entry points check the app's install status first, then launch the app, open the store or
 * open a url. Others go through resolveAndOpen, which asks AppLauncher to launch the url and
 * handles the boolean result. Launch subscriptions are kept in a CompositeDisposable.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Handles performing app and url link actions from cards and normalizing the statistics that are logged
 * by calls with the CardLogger
 */
public class CardAppLinkHandler implements ComposerCallbacks {

    private final CardLogger cardLogger;
    private final AppLauncher appInstallManager;
    private final String cardId;
    private final CompositeDisposable disposables;

    public CardAppLinkHandler(AppLauncher appInstallManager, CardLogger cardLogger, Behaviour model) {
        // The card id is derived from the behaviour model.
        this(appInstallManager, cardLogger, CardIds.fromBehaviour(model));
    }

    public CardAppLinkHandler(AppLauncher appInstallManager, CardLogger cardLogger, String cardId) {
        this.appInstallManager = appInstallManager;
        this.cardLogger = cardLogger;
        this.cardId = cardId;
        this.disposables = new CompositeDisposable();
    }


    private void resolveAndOpen(final String url,
                                final String fallbackUrl,
                                final String packageName,
                                final String activityId,
                                final boolean openExternal) {
        // The launch result is handled in handleLinkResult; the returned subscription is kept in
        // disposables.
        disposables.add(appInstallManager.launch(url, fallbackUrl, packageName).X(executed -> {
            handleLinkResult(openExternal, packageName, activityId, executed);
        }));
    }

    /**
     * The value resolveAndOpen passes as activityId arrives here as fallbackUrl.
     */
    private void handleLinkResult(boolean openExternal, String packageName, String fallbackUrl, Boolean executed) throws Exception {
        if (openExternal) {
            // Install and open events are logged only for external opens.
            logInstallOrOpen(executed);
        }

        // If the app couldn't be launched, go to the url.
        if (!executed) {
            if (StringChecks.isEmpty(packageName)) {
                // With no package name, the fallback value is opened as a plain url through
                // onDismiss.
                onDismiss(fallbackUrl);
            } else {
                boolean launched = appInstallManager.openStore(ObjectChecks.checkNotNull(packageName));
                // open_link is logged only when the store actually opened.
                if (launched) {
                    cardLogger.log("open_link", cardId);
                }
            }
        }
    }

    /**
     * True logs an app open, false an app install, each as a log line and an engagement event.
     */
    private void logInstallOrOpen(boolean executed) {
        if (executed) {
            cardLogger.log("open_app", cardId);
            cardLogger.logEngagement(CardEventType.CARD_OPEN_APP);
        } else {
            cardLogger.log("install_app", cardId);
            cardLogger.logEngagement(CardEventType.CARD_INSTALL_APP);
        }
    }

    @Override
    public void onTextChanged(String packageName) {
        AppLauncher.Status status = appInstallManager.getStatus(packageName);
        // Logs an open when the package reports INSTALLED and an install for any other status.
        logInstallOrOpen(AppLauncher.Status.INSTALLED == status);
    }

    @Override
    public void onItemSelected(AppLinkData appLinkData) {
        final String packageName = appLinkData.packageName;
        final AppLauncher.Status status = appInstallManager.getStatus(packageName);
        // INSTALLED launches the link without external logging, NOT_AVAILABLE opens the store, and
        // any other status opens the package's store link as a url.
        switch (status) {
            case INSTALLED:
                cardLogger.log("open_app", cardId);
                resolveAndOpen(appLinkData.url, appLinkData.fallbackUrl, packageName, StoreLinks.forPackage(packageName), false);
                break;
            case NOT_AVAILABLE:
                cardLogger.log("install_app", cardId);
                appInstallManager.openStore(packageName);
                break;
            default:
                onDismiss(StoreLinks.forPackage(packageName));
                break;
        }
    }

    @Override
    public void onItemAction(AppLink tc, String activityId) {
        // A null link opens the activity id as a url instead.
        if (tc != null) {
            this.resolveAndOpen(tc.getUrl(), tc.getFallbackUrl(), null, activityId, true);
        } else {
            onDismiss(activityId);
        }
    }

    @Override
    public void onDismiss(String activityId) {
        // Opens the value as a url with no package name.
        onPairSelected(activityId, null);
    }

    @Override
    public void onItemLongAction(AppLink tc, String activityId) {
        if (tc != null) {
            // Both branches go through onTripleSelected, with url and fallback null when there is
            // no link.
            this.onTripleSelected(tc.getUrl(), tc.getFallbackUrl(), activityId);
        } else {
            this.onTripleSelected(null, null, activityId);
        }
    }

    @Override
    public void onPairSelected(String url, String packageName) {
        // Null or empty urls are ignored, so nothing is logged for them.
        if (!StringChecks.isEmpty(url)) {
            logUrlClick();
            appInstallManager.openUrl(url, packageName, cardLogger.getScribeAssociation());
        }
    }

    @Override
    public void onTripleSelected(String url, String fallbackUrl, String packageName) {
        // The package's store link becomes the fallback opened after a failed launch when no
        // package is given.
        resolveAndOpen(url, fallbackUrl, packageName, StoreLinks.forPackage(packageName), true);
    }

    @Override
    public void onResultReceived(LinkTarget card, String link) {
        // The link string itself is used as the log event name.
        cardLogger.log(link, cardId);
        cardLogger.logEngagement(CardEventType.CARD_URL_CLICK);
        this.appInstallManager.openLink(card);
    }

    public void logUrlClick() {
        cardLogger.log("open_link", cardId);
        cardLogger.logEngagement(CardEventType.CARD_URL_CLICK);
    }
}
