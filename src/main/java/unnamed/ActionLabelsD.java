package unnamed;

/**
 * String resource ids of the screens' labels, as R holds them.
 */
public final class ActionLabelsD {

    /** The ads info screen's title until its page gives one. */
    public static final int adsInfoTitle = R.string.ads_info_title;

    /** Shown once a post's text has been copied by a long press. */
    public static final int copiedToClipboard = R.string.copied_to_clipboard;

    private ActionLabelsD() {
    }
}
