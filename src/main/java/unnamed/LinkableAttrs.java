package unnamed;

/**
 * The XML attributes of the linkable preferences: each array and index is its R.styleable entry
 * (res/values/pairs-t.xml). The plain and the AndroidX preference read the same set.
 */
public final class LinkableAttrs {

    public static final int[] PREFERENCE_ATTRS = R.styleable.LinkablePreference;
    public static final int PREFERENCE_LINK_RES_ID = R.styleable.LinkablePreference_linkResId;
    public static final int PREFERENCE_ALLOW_DISABLED_CLICK = R.styleable.LinkablePreference_allowDisabledClick;

    public static final int[] PREFERENCE_COMPAT_ATTRS = PREFERENCE_ATTRS;
    public static final int PREFERENCE_COMPAT_LINK_RES_ID = PREFERENCE_LINK_RES_ID;
    public static final int PREFERENCE_COMPAT_ALLOW_DISABLED_CLICK = PREFERENCE_ALLOW_DISABLED_CLICK;

    public static final int[] CHECKBOX_ATTRS = R.styleable.LinkableCheckBoxPreference;
    public static final int CHECKBOX_LINK_RES_ID = R.styleable.LinkableCheckBoxPreference_linkResId;
    public static final int CHECKBOX_MULTILINE_SUMMARY = R.styleable.LinkableCheckBoxPreference_multilineSummary;
    public static final int CHECKBOX_ALLOW_DISABLED_CLICK = R.styleable.LinkableCheckBoxPreference_allowDisabledClick;
    public static final int CHECKBOX_LINK_TAG = R.styleable.LinkableCheckBoxPreference_linkTag;

    private LinkableAttrs() {
    }
}
