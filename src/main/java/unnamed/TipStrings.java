/*
 * Republishes tip string resource ids from R under the same names, in three groups by name prefix:
 * broadcaster, pre-broadcast and viewer.
 */
package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class TipStrings {

    public static final int tip_broadcaster_1 = R.string.tip_broadcaster_1;
    /**
     * The fields are sorted by name as text, so tip_broadcaster_11 comes before tip_broadcaster_2,
     * and the numbers in the names skip values, so a caller cannot build names from 1 up to a
     * count.
     */
    public static final int tip_broadcaster_11 = R.string.tip_broadcaster_11;
    public static final int tip_broadcaster_2 = R.string.tip_broadcaster_2;
    public static final int tip_broadcaster_3 = R.string.tip_broadcaster_3;
    public static final int tip_broadcaster_4 = R.string.tip_broadcaster_4;
    public static final int tip_broadcaster_5 = R.string.tip_broadcaster_5;
    public static final int tip_broadcaster_6 = R.string.tip_broadcaster_6;
    public static final int tip_broadcaster_7 = R.string.tip_broadcaster_7;
    public static final int tip_broadcaster_8 = R.string.tip_broadcaster_8;
    public static final int tip_broadcaster_9 = R.string.tip_broadcaster_9;
    /**
     * The pre-broadcast numbering skips values too, going from 6 straight to 8.
     */
    public static final int tip_pre_broadcast_1 = R.string.tip_pre_broadcast_1;
    public static final int tip_pre_broadcast_2 = R.string.tip_pre_broadcast_2;
    public static final int tip_pre_broadcast_3 = R.string.tip_pre_broadcast_3;
    public static final int tip_pre_broadcast_4 = R.string.tip_pre_broadcast_4;
    public static final int tip_pre_broadcast_5 = R.string.tip_pre_broadcast_5;
    public static final int tip_pre_broadcast_6 = R.string.tip_pre_broadcast_6;
    public static final int tip_pre_broadcast_8 = R.string.tip_pre_broadcast_8;
    public static final int tip_pre_broadcast_9 = R.string.tip_pre_broadcast_9;
    public static final int tip_viewer_1 = R.string.tip_viewer_1;
    public static final int tip_viewer_2 = R.string.tip_viewer_2;
    public static final int tip_viewer_3 = R.string.tip_viewer_3;
    public static final int tip_viewer_4 = R.string.tip_viewer_4;

    /**
     * Private so that nothing makes an instance; the class only holds static ids.
     */
    private TipStrings() {
    }
}
