/*
 * Republishes Android styleable entries as constants. Each int[] is the attribute set a view
 * passes to obtainStyledAttributes, and each int beside it is the position of one attribute in the
 * TypedArray that call returns. An index has meaning only with its own array.
 */
package unnamed;

/** The widgets' styleable attributes: each array and index is its R.styleable entry (res/values/singles-r.xml). */
public final class Styleable {
    /**
     * Nothing instantiates this class; only the static fields are used.
     */
    private Styleable() {
    }

    public static final int[] TopicFollowTextView = R.styleable.TopicFollowTextView;
    public static final int TopicFollowTextView_followText = R.styleable.TopicFollowTextView_followText;
    public static final int TopicFollowTextView_followTextColor = R.styleable.TopicFollowTextView_followTextColor;
    public static final int TopicFollowTextView_unfollowText = R.styleable.TopicFollowTextView_unfollowText;
    public static final int TopicFollowTextView_unfollowTextColor = R.styleable.TopicFollowTextView_unfollowTextColor;
    /**
     * Seven attribute indexes belong to ToggleImageButton. Their positions in the array come from
     * R, not from the order they are declared in here.
     */
    public static final int[] ToggleImageButton = R.styleable.ToggleImageButton;
    public static final int ToggleImageButton_onDescription = R.styleable.ToggleImageButton_onDescription;
    public static final int ToggleImageButton_offDescription = R.styleable.ToggleImageButton_offDescription;
    public static final int ToggleImageButton_tint = R.styleable.ToggleImageButton_tint;
    public static final int ToggleImageButton_onAnnouncement = R.styleable.ToggleImageButton_onAnnouncement;
    public static final int ToggleImageButton_offAnnouncement = R.styleable.ToggleImageButton_offAnnouncement;
    public static final int ToggleImageButton_toggleOnClick = R.styleable.ToggleImageButton_toggleOnClick;
    public static final int ToggleImageButton_toggledOn = R.styleable.ToggleImageButton_toggledOn;
    public static final int[] TickMarksView = R.styleable.TickMarksView;
    public static final int TickMarksView_minSpacing = R.styleable.TickMarksView_minSpacing;
    public static final int TickMarksView_strokeWidth = R.styleable.TickMarksView_strokeWidth;
    public static final int TickMarksView_labelOffsetX = R.styleable.TickMarksView_labelOffsetX;
    public static final int TickMarksView_labelOffsetY = R.styleable.TickMarksView_labelOffsetY;
    /**
     * TickMarksView_textSize and TightTextView_textSize are separate indexes into separate arrays.
     * Reading one view's TypedArray with the other view's index reads whatever attribute sits at
     * that position.
     */
    public static final int TickMarksView_textSize = R.styleable.TickMarksView_textSize;
    public static final int[] TightTextView = R.styleable.TightTextView;
    public static final int TightTextView_textSize = R.styleable.TightTextView_textSize;
    public static final int TightTextView_textColor = R.styleable.TightTextView_textColor;
    public static final int TightTextView_fontStyle = R.styleable.TightTextView_fontStyle;
    public static final int TightTextView_verticalGravity = R.styleable.TightTextView_verticalGravity;
    public static final int TightTextView_horizontalGravity = R.styleable.TightTextView_horizontalGravity;
    public static final int TightTextView_text = R.styleable.TightTextView_text;
}
