/*
 * Collects integer mode, flag and alignment constants together with arrays of attribute resource
 * ids, plus the generated TaggedCheckboxPreference styleable array and its index.
 */
package unnamed;

/**
 * Styleable attribute arrays and the indices into them.
 */
public final class StyleableAttrs {

    public static final int DEFAULT_MODE = 0;

    /**
     * Flag values run 0, 1, 2, with FLAG_MAX the highest.
     */
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;
    public static final int FLAG_MAX = 2;

    public static final int ALIGN_START = 0;
    public static final int ALIGN_CENTER = 0;
    public static final int ALIGN_END = 1;

    /**
     * Each array keeps its attribute ids in a fixed order, so code that indexes into it depends on
     * that order; for example, index 1 of attrsColors is its second id.
     */
    public static final int[] attrsPadding = new int[] {
            2130970010
    };
    public static final int[] attrsColors = new int[] {
            2130969642,
            2130969677,
            2130969679
    };
    public static final int[] attrsRadius = new int[] {
            2130969501
    };
    public static final int[] attrsIcons = new int[] {
            2130968831,
            2130968832,
            2130968833
    };
    public static final int[] attrsElevation = new int[] {
            2130969066
    };
    public static final int[] attrsStroke = new int[] {
            2130968851,
    };
    public static final int[] attrsBounds = new int[] {
            2130970472,
            2130970474
    };

    // TaggedCheckboxPreference's attributes: its R.styleable entry (res/values/uncalled3.xml).
    public static final int[] taggedCheckboxPreference = R.styleable.TaggedCheckboxPreference;
    public static final int taggedCheckboxPreferenceTag = R.styleable.TaggedCheckboxPreference_checkboxTag;
}
