/*
 * Nineteen numbered int arrays with int constants that name positions inside them, followed by
 * fields that copy two attribute arrays and their positions from R.styleable. A constant
 * STYLEABLE_n_INDEX_k holds k and selects entry k of STYLEABLE_n, so each array's order must stay
 * as written. Inserting or removing an entry shifts every later position and silently changes what
 * the constants select. The fields copied from R follow R instead.
 */
package unnamed;

/**
 * Attribute arrays and the indices of their entries.
 */
public final class ResourceIds26 {
    /**
     * Constants for different arrays are interleaved rather than grouped by array. Each value
     * equals the k in its name and lies within that array's bounds. For example,
     * STYLEABLE_6_INDEX_3 is 3, which selects the fourth of STYLEABLE_6's five values, 2130970697.
     */
    public static final int STYLEABLE_6_INDEX_3 = 3;
    public static final int STYLEABLE_9_INDEX_30 = 30;
    public static final int STYLEABLE_6_INDEX_4 = 4;
    public static final int STYLEABLE_9_INDEX_31 = 31;
    /**
     * STYLEABLE_16 has four values, but constants exist only for positions 1 and 3.
     */
    public static final int STYLEABLE_16_INDEX_1 = 1;
    public static final int STYLEABLE_9_INDEX_32 = 32;
    public static final int STYLEABLE_16_INDEX_3 = 3;
    public static final int STYLEABLE_7_INDEX_0 = 0;
    public static final int STYLEABLE_9_INDEX_33 = 33;
    public static final int STYLEABLE_7_INDEX_1 = 1;
    public static final int STYLEABLE_9_INDEX_34 = 34;
    public static final int STYLEABLE_7_INDEX_2 = 2;
    public static final int STYLEABLE_18_INDEX_0 = 0;
    public static final int STYLEABLE_7_INDEX_3 = 3;
    /**
     * STYLEABLE_10's five constants, 0 to 4, are spread among other arrays' constants rather than
     * listed together.
     */
    public static final int STYLEABLE_10_INDEX_0 = 0;
    public static final int STYLEABLE_18_INDEX_1 = 1;
    public static final int STYLEABLE_7_INDEX_4 = 4;
    public static final int STYLEABLE_10_INDEX_1 = 1;
    public static final int STYLEABLE_18_INDEX_2 = 2;
    public static final int STYLEABLE_7_INDEX_5 = 5;
    public static final int STYLEABLE_10_INDEX_2 = 2;
    public static final int STYLEABLE_18_INDEX_3 = 3;
    public static final int STYLEABLE_7_INDEX_6 = 6;
    public static final int STYLEABLE_10_INDEX_3 = 3;
    public static final int STYLEABLE_18_INDEX_4 = 4;
    public static final int STYLEABLE_7_INDEX_7 = 7;
    public static final int STYLEABLE_10_INDEX_4 = 4;
    public static final int STYLEABLE_18_INDEX_5 = 5;
    public static final int STYLEABLE_7_INDEX_8 = 8;
    public static final int STYLEABLE_7_INDEX_9 = 9;
    public static final int STYLEABLE_11_INDEX_0 = 0;
    public static final int STYLEABLE_19_INDEX_0 = 0;
    public static final int STYLEABLE_7_INDEX_10 = 10;
    public static final int STYLEABLE_11_INDEX_1 = 1;
    public static final int STYLEABLE_19_INDEX_1 = 1;
    public static final int STYLEABLE_7_INDEX_11 = 11;
    public static final int STYLEABLE_7_INDEX_12 = 12;
    public static final int STYLEABLE_12_INDEX_0 = 0;
    public static final int STYLEABLE_7_INDEX_13 = 13;
    public static final int STYLEABLE_12_INDEX_1 = 1;
    public static final int STYLEABLE_7_INDEX_14 = 14;
    public static final int STYLEABLE_12_INDEX_2 = 2;
    /**
     * STYLEABLE_7's constants run from 0 to 14 and then jump to 16, the last of its 17 positions.
     */
    public static final int STYLEABLE_7_INDEX_16 = 16;
    public static final int STYLEABLE_12_INDEX_3 = 3;
    public static final int STYLEABLE_12_INDEX_4 = 4;
    /**
     * STYLEABLE_8's constants begin at 2 and cover positions 2, 3 and 4 of its five.
     */
    public static final int STYLEABLE_8_INDEX_2 = 2;
    public static final int STYLEABLE_12_INDEX_5 = 5;
    public static final int STYLEABLE_8_INDEX_3 = 3;
    public static final int STYLEABLE_12_INDEX_6 = 6;
    public static final int STYLEABLE_8_INDEX_4 = 4;
    public static final int STYLEABLE_12_INDEX_7 = 7;
    public static final int STYLEABLE_12_INDEX_8 = 8;
    public static final int STYLEABLE_9_INDEX_0 = 0;
    public static final int STYLEABLE_12_INDEX_9 = 9;
    public static final int STYLEABLE_9_INDEX_1 = 1;
    public static final int STYLEABLE_12_INDEX_10 = 10;
    public static final int STYLEABLE_9_INDEX_2 = 2;
    public static final int STYLEABLE_1_INDEX_0 = 0;
    public static final int STYLEABLE_9_INDEX_3 = 3;
    public static final int STYLEABLE_13_INDEX_0 = 0;
    public static final int STYLEABLE_9_INDEX_4 = 4;
    public static final int STYLEABLE_13_INDEX_1 = 1;
    public static final int STYLEABLE_2_INDEX_0 = 0;
    public static final int STYLEABLE_9_INDEX_5 = 5;
    public static final int STYLEABLE_2_INDEX_1 = 1;
    /**
     * STYLEABLE_9's constants go from 5 straight to 8. Apart from 6 and 7 they cover all 35
     * positions.
     */
    public static final int STYLEABLE_9_INDEX_8 = 8;
    public static final int STYLEABLE_14_INDEX_0 = 0;
    public static final int STYLEABLE_2_INDEX_2 = 2;
    public static final int STYLEABLE_9_INDEX_9 = 9;
    public static final int STYLEABLE_14_INDEX_1 = 1;
    public static final int STYLEABLE_2_INDEX_3 = 3;
    public static final int STYLEABLE_9_INDEX_10 = 10;
    public static final int STYLEABLE_14_INDEX_2 = 2;
    public static final int STYLEABLE_2_INDEX_4 = 4;
    public static final int STYLEABLE_9_INDEX_11 = 11;
    public static final int STYLEABLE_14_INDEX_3 = 3;
    /**
     * STYLEABLE_2's constants cover positions 0 to 4 and 6 of its eight values.
     */
    public static final int STYLEABLE_2_INDEX_6 = 6;
    public static final int STYLEABLE_9_INDEX_12 = 12;
    public static final int STYLEABLE_14_INDEX_4 = 4;
    public static final int STYLEABLE_9_INDEX_13 = 13;
    public static final int STYLEABLE_14_INDEX_5 = 5;
    public static final int STYLEABLE_3_INDEX_0 = 0;
    public static final int STYLEABLE_9_INDEX_14 = 14;
    public static final int STYLEABLE_3_INDEX_1 = 1;
    public static final int STYLEABLE_9_INDEX_15 = 15;
    public static final int STYLEABLE_15_INDEX_0 = 0;
    public static final int STYLEABLE_3_INDEX_2 = 2;
    public static final int STYLEABLE_9_INDEX_16 = 16;
    public static final int STYLEABLE_15_INDEX_1 = 1;
    public static final int STYLEABLE_9_INDEX_17 = 17;
    public static final int STYLEABLE_15_INDEX_2 = 2;
    public static final int STYLEABLE_4_INDEX_0 = 0;
    public static final int STYLEABLE_9_INDEX_18 = 18;
    public static final int STYLEABLE_15_INDEX_3 = 3;
    public static final int STYLEABLE_4_INDEX_1 = 1;
    public static final int STYLEABLE_9_INDEX_19 = 19;
    public static final int STYLEABLE_15_INDEX_4 = 4;
    public static final int STYLEABLE_4_INDEX_2 = 2;
    public static final int STYLEABLE_9_INDEX_20 = 20;
    public static final int STYLEABLE_15_INDEX_5 = 5;
    public static final int STYLEABLE_9_INDEX_21 = 21;
    public static final int STYLEABLE_15_INDEX_6 = 6;
    public static final int STYLEABLE_5_INDEX_0 = 0;
    public static final int STYLEABLE_9_INDEX_22 = 22;
    public static final int STYLEABLE_15_INDEX_7 = 7;
    public static final int STYLEABLE_5_INDEX_1 = 1;
    public static final int STYLEABLE_9_INDEX_23 = 23;
    public static final int STYLEABLE_15_INDEX_8 = 8;
    public static final int STYLEABLE_5_INDEX_2 = 2;
    public static final int STYLEABLE_9_INDEX_24 = 24;
    public static final int STYLEABLE_15_INDEX_9 = 9;
    public static final int STYLEABLE_5_INDEX_3 = 3;
    public static final int STYLEABLE_9_INDEX_25 = 25;
    public static final int STYLEABLE_15_INDEX_10 = 10;
    public static final int STYLEABLE_9_INDEX_26 = 26;
    public static final int STYLEABLE_15_INDEX_11 = 11;
    public static final int STYLEABLE_6_INDEX_0 = 0;
    public static final int STYLEABLE_9_INDEX_27 = 27;
    public static final int STYLEABLE_15_INDEX_12 = 12;
    public static final int STYLEABLE_6_INDEX_1 = 1;
    public static final int STYLEABLE_9_INDEX_28 = 28;
    public static final int STYLEABLE_15_INDEX_13 = 13;
    public static final int STYLEABLE_6_INDEX_2 = 2;
    public static final int STYLEABLE_9_INDEX_29 = 29;
    public static final int STYLEABLE_15_INDEX_14 = 14;
    /**
     * One value, and STYLEABLE_1_INDEX_0 names its only position.
     */
    public static final int[] STYLEABLE_1 = {
        2130969832
    };
    /**
     * Eight values in ascending order, like every numbered array here. For example,
     * STYLEABLE_2_INDEX_6 selects 2130970242.
     */
    public static final int[] STYLEABLE_2 = {
        2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130970192, 2130970242, 2130970256
    };
    /**
     * Three values, each named by STYLEABLE_3_INDEX_0 to 2.
     */
    public static final int[] STYLEABLE_3 = {
        2130968948, 2130970036, 2130970869
    };
    /**
     * Three values, each named by STYLEABLE_4_INDEX_0 to 2.
     */
    public static final int[] STYLEABLE_4 = {
        2130968714, 2130970001, 2130970145
    };
    /**
     * Four values. The first, 2130968813, is also position 0 of STYLEABLE_19, so both arrays'
     * INDEX_0 constants select the same value.
     */
    public static final int[] STYLEABLE_5 = {
        2130968813, 2130969152, 2130969346, 2130969746
    };
    /**
     * Five values, all named by STYLEABLE_6_INDEX_0 to 4.
     */
    public static final int[] STYLEABLE_6 = {
        2130970689, 2130970690, 2130970696, 2130970697, 2130970707
    };
    /**
     * Seventeen values, eight per full row. STYLEABLE_7_INDEX_16 selects the last one, 2130970881,
     * alone on the third row.
     */
    public static final int[] STYLEABLE_7 = {
        2130968680, 2130968681, 2130968838, 2130968963, 2130968964, 2130969658, 2130969676, 2130969712,
        2130969747, 2130969752, 2130969753, 2130969819, 2130970336, 2130970487, 2130970492, 2130970556,
        2130970881
    };
    /**
     * Five values. Because the constants start at 2, the first named value is 2130970235.
     */
    public static final int[] STYLEABLE_8 = {
        2130970233, 2130970234, 2130970235, 2130970238, 2130970243
    };
    /**
     * The largest array, with 35 values. STYLEABLE_9_INDEX_34 selects the last, 2130970893. The
     * value 16843287 at position 0 also opens STYLEABLE_15 and sits at position 2 of STYLEABLE_12.
     */
    public static final int[] STYLEABLE_9 = {
        16843287, 2130968654, 2130968655, 2130968769, 2130968770, 2130968773, 2130968812, 2130968941,
        2130968961, 2130968972, 2130968977, 2130968979, 2130969486, 2130969545, 2130969552, 2130969768,
        2130969769, 2130969770, 2130969771, 2130969772, 2130970021, 2130970023, 2130970025, 2130970317,
        2130970318, 2130970319, 2130970320, 2130970321, 2130970348, 2130970349, 2130970427, 2130970428,
        2130970471, 2130970496, 2130970893
    };
    /**
     * Five values, named by STYLEABLE_10_INDEX_0 to 4.
     */
    public static final int[] STYLEABLE_10 = {
        2130969643, 2130969812, 2130969816, 2130970039, 2130970524
    };
    /**
     * Two values, and positions 0 and 1 are both named.
     */
    public static final int[] STYLEABLE_11 = {
        2130968731, 2130968741
    };
    /**
     * Eleven values. STYLEABLE_12_INDEX_10 selects the last, 2130969917. Positions 5 and 6 repeat
     * STYLEABLE_9's values at positions 8 and 11.
     */
    public static final int[] STYLEABLE_12 = {
        16843091, 16843094, 16843287, 16843288, 2130968912, 2130968961, 2130968979, 2130969357,
        2130969384, 2130969385, 2130969917
    };
    /**
     * Two values. The second, 2130970666, is also position 4 of STYLEABLE_18.
     */
    public static final int[] STYLEABLE_13 = {
        16843103, 2130970666
    };
    /**
     * Six values, named by STYLEABLE_14_INDEX_0 to 5.
     */
    public static final int[] STYLEABLE_14 = {
        2130969480, 2130969563, 2130970850, 2130970907, 2130970908, 2130970909
    };
    /**
     * Fifteen values in rows of eight and seven, all named by STYLEABLE_15_INDEX_0 to 14.
     */
    public static final int[] STYLEABLE_15 = {
        16843287, 2130968694, 2130968695, 2130968696, 2130970085, 2130970263, 2130970264, 2130970466,
        2130970541, 2130970741, 2130970742, 2130970743, 2130970899, 2130970905, 2130970906
    };
    /**
     * Four values. STYLEABLE_16_INDEX_3 selects the last, 2130970902, and positions 0 and 2 have
     * no constant.
     */
    public static final int[] STYLEABLE_16 = {
        2130970086, 2130970087, 2130970901, 2130970902
    };
    /**
     * One value, and no constant in this class names a position in it.
     */
    public static final int[] STYLEABLE_17 = {
        16843049
    };
    /**
     * Six values, named by STYLEABLE_18_INDEX_0 to 5.
     */
    public static final int[] STYLEABLE_18 = {
        2130969688, 2130969705, 2130969727, 2130969728, 2130970666, 2130970965
    };
    /**
     * Two values, which repeat position 0 of STYLEABLE_5 and position 11 of STYLEABLE_9.
     */
    public static final int[] STYLEABLE_19 = {
        2130968813, 2130968979
    };
    /** TextContentView's attributes (R.styleable.TextContentView) and their positions. */
    public static final int[] TextContentView = R.styleable.TextContentView;
    /**
     * These positions are copied from R.styleable rather than written out. They index the
     * TextContentView array above and change along with R.
     */
    public static final int TextContentView_lineSpacingMultiplier = R.styleable.TextContentView_lineSpacingMultiplier;
    public static final int TextContentView_lineSpacingExtra = R.styleable.TextContentView_lineSpacingExtra;
    public static final int TextContentView_textColor = R.styleable.TextContentView_textColor;
    public static final int TextContentView_linkColor = R.styleable.TextContentView_linkColor;
    public static final int TextContentView_expandCollapseColor = R.styleable.TextContentView_expandCollapseColor;
    public static final int TextContentView_expandText = R.styleable.TextContentView_expandText;
    public static final int TextContentView_collapseText = R.styleable.TextContentView_collapseText;
    public static final int TextContentView_expandable = R.styleable.TextContentView_expandable;
    public static final int TextContentView_maxLines = R.styleable.TextContentView_maxLines;
    public static final int TextContentView_minLines = R.styleable.TextContentView_minLines;
    /**
     * contentSize is the last of the eleven TextContentView positions copied here.
     */
    public static final int TextContentView_contentSize = R.styleable.TextContentView_contentSize;

    // The tweet header's attributes (TweetHeaderView).
    public static final int[] tweetHeaderView = R.styleable.TweetHeaderView;
    /**
     * Each field replaces R's TweetHeaderView_tweetHeader prefix with tweetHeaderView. For
     * example, tweetHeaderViewBadge copies TweetHeaderView_tweetHeaderBadge, so search R by the
     * part after that prefix.
     */
    public static final int tweetHeaderViewNameColor = R.styleable.TweetHeaderView_tweetHeaderNameColor;
    public static final int tweetHeaderViewAlternateNameColor = R.styleable.TweetHeaderView_tweetHeaderAlternateNameColor;
    public static final int tweetHeaderViewTimestampColor = R.styleable.TweetHeaderView_tweetHeaderTimestampColor;
    public static final int tweetHeaderViewUsernameColor = R.styleable.TweetHeaderView_tweetHeaderUsernameColor;
    public static final int tweetHeaderViewBadgeTint = R.styleable.TweetHeaderView_tweetHeaderBadgeTint;
    public static final int tweetHeaderViewIconTint = R.styleable.TweetHeaderView_tweetHeaderIconTint;
    public static final int tweetHeaderViewNameLineSpacing = R.styleable.TweetHeaderView_tweetHeaderNameLineSpacing;
    public static final int tweetHeaderViewStackSpacing = R.styleable.TweetHeaderView_tweetHeaderStackSpacing;
    public static final int tweetHeaderViewStackUsername = R.styleable.TweetHeaderView_tweetHeaderStackUsername;
    public static final int tweetHeaderViewBadge = R.styleable.TweetHeaderView_tweetHeaderBadge;
    public static final int tweetHeaderViewIcon = R.styleable.TweetHeaderView_tweetHeaderIcon;
    public static final int tweetHeaderViewPencilIcon = R.styleable.TweetHeaderView_tweetHeaderPencilIcon;
    public static final int tweetHeaderViewAlternatePencilIcon = R.styleable.TweetHeaderView_tweetHeaderAlternatePencilIcon;
    public static final int tweetHeaderViewTimestampAlignStart = R.styleable.TweetHeaderView_tweetHeaderTimestampAlignStart;
    public static final int tweetHeaderViewShowTimestampNextToUsername = R.styleable.TweetHeaderView_tweetHeaderShowTimestampNextToUsername;
}
