/*
 * Holds tables of styleable attribute ids and positions within them, so that attribute values can
 * be read by index rather than by id. Each int array is paired with INDEX constants that carry its
 * name as a prefix, and an index constant is only meaningful against its own array. The last three
 * fields alias the PlayerView entries of the generated R.styleable class instead of holding
 * literal ids.
 */
package unnamed;

public final class AttrIds6 {
    // Styleable attribute arrays, each followed by the indices of attributes within it.
    public static final int[] ATTRS_7F040074 = new int[]{2130968692, 2130970013, 2130970014, 2130970015, 2130970044,
            2130970350, 2130970381};
    /**
     * Each index constant equals its position, so ATTRS_7F040074_INDEX_3 = 3 selects the fourth
     * id, 2130970015. Only positions 0 to 4 and 6 have constants, so no named index in this class
     * points at position 5.
     */
    public static final int ATTRS_7F040074_INDEX_0 = 0;
    public static final int ATTRS_7F040074_INDEX_1 = 1;
    public static final int ATTRS_7F040074_INDEX_2 = 2;
    public static final int ATTRS_7F040074_INDEX_3 = 3;
    public static final int ATTRS_7F040074_INDEX_4 = 4;
    public static final int ATTRS_7F040074_INDEX_6 = 6;

    /**
     * Four ids, with constants for positions 0, 1 and 3 only; position 2 has no constant.
     */
    public static final int[] ATTRS_7F040205 = new int[]{2130969093, 2130969417, 2130969421, 2130970147};
    public static final int ATTRS_7F040205_INDEX_0 = 0;
    public static final int ATTRS_7F040205_INDEX_1 = 1;
    public static final int ATTRS_7F040205_INDEX_3 = 3;

    public static final int[] ATTRS_7F04021F = new int[]{2130969119, 2130969120, 2130969374, 2130969729, 2130970382,
            2130970876};
    public static final int ATTRS_7F04021F_INDEX_0 = 0;
    public static final int ATTRS_7F04021F_INDEX_1 = 1;
    public static final int ATTRS_7F04021F_INDEX_2 = 2;
    public static final int ATTRS_7F04021F_INDEX_3 = 3;
    public static final int ATTRS_7F04021F_INDEX_4 = 4;
    public static final int ATTRS_7F04021F_INDEX_5 = 5;

    public static final int[] ATTRS_7F040351 = new int[]{2130969425};
    public static final int ATTRS_7F040351_INDEX_0 = 0;

    /**
     * Eight ids, with no index constants declared for this array in this class.
     */
    public static final int[] ATTRS_7F040624 = new int[]{2130970148, 2130970180, 2130970363, 2130970364, 2130970368,
            2130970369, 2130970372, 2130970912};

    public static final int[] ATTRS_7F04047E = new int[]{2130969726, 2130969942, 2130970377, 2130970380};
    public static final int ATTRS_7F04047E_INDEX_0 = 0;
    public static final int ATTRS_7F04047E_INDEX_1 = 1;
    public static final int ATTRS_7F04047E_INDEX_2 = 2;
    public static final int ATTRS_7F04047E_INDEX_3 = 3;

    /**
     * This array and ATTRS_7F04047E share id 2130969942 at index 1, while 2130970380 sits at index
     * 2 here but at index 3 there.
     */
    public static final int[] ATTRS_7F04033F = new int[]{2130969407, 2130969942, 2130970380, 2130970511};
    public static final int ATTRS_7F04033F_INDEX_0 = 0;
    public static final int ATTRS_7F04033F_INDEX_1 = 1;
    public static final int ATTRS_7F04033F_INDEX_2 = 2;
    public static final int ATTRS_7F04033F_INDEX_3 = 3;

    /**
     * Of the 32 ids in this array, only positions 6 and 11 have constants; index 11 selects
     * 2130970147.
     */
    public static final int[] ATTRS_7F04004C = new int[]{2130968652, 2130968653, 2130968706, 2130968752, 2130968795,
            2130968983, 2130969119, 2130969126, 2130969553, 2130969554, 2130969804, 2130970147, 2130970187, 2130970188,
            2130970190, 2130970347, 2130970350, 2130970395, 2130970396, 2130970397, 2130970398, 2130970399, 2130970499,
            2130970504, 2130970506, 2130970509, 2130970613, 2130970736, 2130970812, 2130970870, 2130970886, 2130970887};
    public static final int ATTRS_7F04004C_INDEX_6 = 6;
    public static final int ATTRS_7F04004C_INDEX_11 = 11;

    /**
     * Ten ids, each with an index constant from 0 to 9. The last id, 2130970147, also appears at
     * index 3 of ATTRS_7F040205 and at index 11 of ATTRS_7F04004C, so the same attribute sits at a
     * different position depending on which array is used.
     */
    public static final int[] ATTRS_7F0401EA = new int[]{2130969066, 2130969067, 2130969068, 2130969069, 2130969070,
            2130969072, 2130969073, 2130969074, 2130969075, 2130970147};
    public static final int ATTRS_7F0401EA_INDEX_0 = 0;
    public static final int ATTRS_7F0401EA_INDEX_1 = 1;
    public static final int ATTRS_7F0401EA_INDEX_2 = 2;
    public static final int ATTRS_7F0401EA_INDEX_3 = 3;
    public static final int ATTRS_7F0401EA_INDEX_4 = 4;
    public static final int ATTRS_7F0401EA_INDEX_5 = 5;
    public static final int ATTRS_7F0401EA_INDEX_6 = 6;
    public static final int ATTRS_7F0401EA_INDEX_7 = 7;
    public static final int ATTRS_7F0401EA_INDEX_8 = 8;
    public static final int ATTRS_7F0401EA_INDEX_9 = 9;

    // PlayerView's attributes: its R.styleable entry (res/values/uncalled3.xml).
    public static final int[] PLAYER_VIEW_ATTRS = R.styleable.PlayerView;
    /**
     * These two constants are positions within PLAYER_VIEW_ATTRS, taken from R.styleable so they
     * stay in step with that array.
     */
    public static final int PLAYER_VIEW_ICON = R.styleable.PlayerView_playerIcon;
    public static final int PLAYER_VIEW_DEFAULT_DRAWABLE = R.styleable.PlayerView_defaultDrawable;
}
