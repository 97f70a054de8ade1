package unnamed;

/** The engagements with a promoted card or tweet that the app reports, by kind. */
public enum CardEventType {
    IMPRESSION,
    CLICK,
    CARD_CLICK,
    CARD_URL_CLICK,
    CARD_MEDIA_CLICK,
    CARD_OPEN_APP,
    CARD_INSTALL_APP,
    URL_CLICK,
    PROFILE_IMAGE_CLICK,
    FOOTER_PROFILE,
    UNIFIED_CARD,
    DISPLAY_SESSION,
    DWELL_SHORT,
    DWELL_MEDIUM,
    DWELL_LONG,
    SCROLL_WEBVIEW,
    CLOSE_WEBVIEW
}
