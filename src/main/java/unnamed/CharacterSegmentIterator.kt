/*
 * Finds the span of one user-perceived character before or after a text offset, using a
 * locale-specific java.text.BreakIterator. setText must run before either lookup, since lengths
 * come from the base class text and boundaries come from the iterator. Each lookup first moves a
 * mid-character offset to a boundary, then steps one boundary further, returning the pair through
 * rangeOf or null.
 */
package unnamed

import java.text.BreakIterator
import java.util.Locale

public open class CharacterSegmentIterator private constructor(locale: Locale) : TextSpanBase() {

    private lateinit var impl: BreakIterator

    public companion object {

        /**
         * Built on the first create call and handed back to every later caller.
         */
        private var sInstance: CharacterSegmentIterator? = null

        public fun create(locale: Locale): CharacterSegmentIterator {
            if (sInstance == null) {
                sInstance = CharacterSegmentIterator(locale)
            }
            return sInstance as CharacterSegmentIterator
        }
    }



    init {
        initIterator(locale)
    }

    private fun initIterator(locale: Locale) {
        impl = BreakIterator.getCharacterInstance(locale)
    }

    /**
     * Example: with text "abc" and offset 2, 2 is already a boundary, preceding gives 1, so the
     * result is rangeOf(1, 2); empty text or offset 0 gives null.
     */
    public override fun getPreviousIndices(offset: Int): IntArray? {
        val length: Int = getText().length
        if (length <= 0) {
            return null
        }
        if (offset <= 0) {
            return null
        }
        var current = if (offset > length) length else offset
        // Move back to the nearest character boundary
        while (!impl.isBoundary(current)) {
            current = impl.preceding(current)
            if (current == BreakIterator.DONE) {
                return null
            }
        }
        val preceding = impl.preceding(current)
        if (preceding == BreakIterator.DONE) {
            return null
        }
        return rangeOf(preceding, current)
    }

    public override fun getNextIndices(offset: Int): IntArray? {
        val length: Int = getText().length
        if (length <= 0) {
            return null
        }
        if (offset >= length) {
            return null
        }
        var current = if (offset < 0) 0 else offset
        // Move forward to the nearest character boundary
        while (!impl.isBoundary(current)) {
            current = impl.following(current)
            if (current == BreakIterator.DONE) {
                return null
            }
        }
        val following = impl.following(current)
        if (following == BreakIterator.DONE) {
            return null
        }
        return rangeOf(current, following)
    }

    /**
     * Keeps the base text and impl in step, because the lookups depend on both.
     */
    public override fun setText(text: String) {
        super.setText(text)
        impl.setText(text)
    }
}
