/*
 * Holds integer constants for styled attributes: two index families, two raw id arrays, and
 * aliases to the R.styleable arrays and indices of three widgets. On Android such a styleable
 * array is passed to obtainStyledAttributes, and each index reads one attribute from the returned
 * TypedArray.
 */
package unnamed;

public final class StyleableIds
{
    /**
     * Declared out of value order; by value they run First 0, Second 1, Third 2, Fourth 3, which
     * is four values, the same count as attrIds' four entries.
     */
    public static final int typeFirst = 0x0;
    public static final int typeFourth = 0x3;
    public static final int typeSecond = 0x1;
    public static final int typeThird = 0x2;

    /**
     * Six consecutive values from 0 to 5, the same count as styleableAttrIds.
     */
    public static final int stateFirst = 0x0;
    public static final int stateSecond = 0x1;
    public static final int stateThird = 0x2;
    public static final int stateFourth = 0x3;
    public static final int stateFifth = 0x4;
    public static final int stateSixth = 0x5;

    // styleable ids in the defined order
    public static final int[] attrIds = new int[]{
            2130970203,
            2130970204,
            2130970470,
            2130970482
    };

    public static final int[] styleableAttrIds = new int[]{
            2130968698,
            2130969095,
            2130969449,
            2130969907,
            2130970345,
            2130970588
    };

    // The widgets' attributes: their R.styleable entries (res/values/uncalled3.xml).
    public static final int[] StyleableRadioButton = R.styleable.StyleableRadioButton;
    /**
     * Indices into StyleableRadioButton; read them from a TypedArray obtained with that array, not
     * with another widget's.
     */
    public static final int StyleableRadioButton_checkedTextAppearance = R.styleable.StyleableRadioButton_checkedTextAppearance;
    public static final int StyleableRadioButton_uncheckedTextAppearance = R.styleable.StyleableRadioButton_uncheckedTextAppearance;
    public static final int StyleableRadioButton_checkedTint = R.styleable.StyleableRadioButton_checkedTint;
    public static final int StyleableRadioButton_uncheckedTint = R.styleable.StyleableRadioButton_uncheckedTint;
    /**
     * WaitingTextView's array and its five attribute indices, used together in the same way.
     */
    public static final int[] WaitingTextView = R.styleable.WaitingTextView;
    public static final int WaitingTextView_textColor = R.styleable.WaitingTextView_textColor;
    public static final int WaitingTextView_textStyle = R.styleable.WaitingTextView_textStyle;
    public static final int WaitingTextView_text = R.styleable.WaitingTextView_text;
    public static final int WaitingTextView_textSize = R.styleable.WaitingTextView_textSize;
    public static final int WaitingTextView_dotColor = R.styleable.WaitingTextView_dotColor;
    /**
     * TextLayoutView's array and its seven attribute indices. TextLayoutView_text and
     * WaitingTextView_text are separate indices into different arrays.
     */
    public static final int[] TextLayoutView = R.styleable.TextLayoutView;
    public static final int TextLayoutView_text = R.styleable.TextLayoutView_text;
    public static final int TextLayoutView_textSize = R.styleable.TextLayoutView_textSize;
    public static final int TextLayoutView_lineSpacingExtra = R.styleable.TextLayoutView_lineSpacingExtra;
    public static final int TextLayoutView_lineSpacingMultiplier = R.styleable.TextLayoutView_lineSpacingMultiplier;
    public static final int TextLayoutView_textColor = R.styleable.TextLayoutView_textColor;
    public static final int TextLayoutView_linkColor = R.styleable.TextLayoutView_linkColor;
    public static final int TextLayoutView_singleLine = R.styleable.TextLayoutView_singleLine;
}
