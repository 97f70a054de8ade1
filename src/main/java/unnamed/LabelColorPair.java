/*
 * Value type that pairs a content color and a background color as packed longs. Equality compares
 * each color with ColorValues.isSameColor, and toString prints both through ColorValues.format.
 */
package unnamed;

public final class LabelColorPair {

    public final long content;
    public final long background;

    public LabelColorPair(long content, long background) {
        this.content = content;
        this.background = background;
    }

    @Override
    public final boolean equals(@NullableType Object other) {
        if (this == other) return true;
        if (!(other instanceof LabelColorPair)) return false;

        LabelColorPair otherPair = (LabelColorPair) other;
        if (!ColorValues.isSameColor(content, otherPair.content)) return false;
        return ColorValues.isSameColor(background, otherPair.background);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier mix; for example, a content hash of 1 and a background hash
        // of 2 give 1 * 31 + 2 = 33.
        return Long.hashCode(content) * 31 + Long.hashCode(background);
    }

    @NonNullType
    @Override
    public final String toString() {
        return "HorizonLabelColor(content=" + ColorValues.format(content) +
                ", background=" + ColorValues.format(background) + ")";
    }
}
