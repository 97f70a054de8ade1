/*
 * The first field is the attribute array handed to obtainStyledAttributes. Each of the others is
 * the index of one attribute in the TypedArray that call returns, read as, for example,
 * typedArray.getColor(TwitterButton_textColor, fallback).
 */
package unnamed

/** The attributes of a button style that ButtonStyler applies (R.styleable.TwitterButton). */
object ButtonStyleable {
    /**
     * Must be the same array that the indexes below refer to, or they point at the wrong
     * attributes.
     */
    @JvmField val TwitterButton: IntArray = R.styleable.TwitterButton
    @JvmField val TwitterButton_textColor = R.styleable.TwitterButton_textColor
    @JvmField val TwitterButton_backgroundColor = R.styleable.TwitterButton_backgroundColor
    @JvmField val TwitterButton_strokeColor = R.styleable.TwitterButton_strokeColor
    @JvmField val TwitterButton_rippleColor = R.styleable.TwitterButton_rippleColor
    @JvmField val TwitterButton_cornerRadius = R.styleable.TwitterButton_cornerRadius
    @JvmField val TwitterButton_hasStroke = R.styleable.TwitterButton_hasStroke
    @JvmField val TwitterButton_strokeWidth = R.styleable.TwitterButton_strokeWidth
    @JvmField val TwitterButton_useRippleColor = R.styleable.TwitterButton_useRippleColor
    @JvmField val TwitterButton_iconSize = R.styleable.TwitterButton_iconSize
}
