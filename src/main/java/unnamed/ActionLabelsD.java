package unnamed;

/**
 * String resource ids of the screens' labels, as R holds them.
 */
public final class ActionLabelsD {

    /** The ads info screen's title until its page gives one. */
    public static final int adsInfoTitle = R.string.ads_info_title;

    /** Shown once a post's text has been copied by a long press. */
    public static final int copiedToClipboard = R.string.copied_to_clipboard;

    /** The post's action sheet's ad items. */
    public static final int PROMOTED_DISMISS_AD = R.string.action_dismiss_ad;
    public static final int PROMOTED_ADS_INFO = R.string.action_ads_info;

    private ActionLabelsD() {
    }
}
