package unnamed;

public final class ViewIds {
    /**
     * ITEM_ALT_ID is exactly ITEM_ID plus one.
     */
    public static final int ITEM_ID = 2131689510;
    public static final int ITEM_ALT_ID = 2131689511;
    /** The frame that holds a bottom sheet dialog's content. */
    public static final int bottomSheet = R.id.design_bottom_sheet;
    /** The landing header's inner container. */
    public static final int landing_header_container = R.id.landing_header_container;
    /** The header above a text content view. */
    public static final int header = R.id.header;
    /** A progress row's bar. */
    public static final int progress_bar = R.id.progress_bar;
    /** A list row's title (UserItemAdapter's). */
    public static final int title = R.id.title;
    /** The password field of the password prompt (PasswordPrompt). */
    public static final int passwordInput = R.id.password_input;
    /** The close button of a web page screen's toolbar (BirdwatchWebViewActivity's). */
    public static final int closeButton = R.id.close_button;
}
