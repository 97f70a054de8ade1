package unnamed;

import java.math.BigInteger;

import tv.periscope.model.chat.MessageType;

/**
 * Holds one entry's rank, two optional big integers and optional text, plus a mutable position,
 * and reduces them to a single long.
 */
public abstract class NumericValue {
    private long position;
    /**
     * Rank, big values and text are final. Only position can change after construction, through
     * setPosition.
     */
    private final long rank;
    private final BigInteger bigValue;
    private final BigInteger altBigValue;
    private final String textValue;

    protected NumericValue(long rank, BigInteger primary, BigInteger secondary, String text) {
        this.rank = rank;
        this.bigValue = primary;
        this.altBigValue = secondary;
        this.textValue = text;
    }

    public BigInteger getBigValue() {
        return bigValue;
    }

    // Prefers a positive primary value, then the text value, then the secondary value.
    public long resolveLong() {
        // compareTo returning -1 means zero is below the primary, so zero or negative primaries
        // fall through. With primary 0, text null and secondary 5, the result is Clock.toLong(5);
        // with all three null it is 0.
        if (bigValue != null && BigInteger.ZERO.compareTo(bigValue) <= -1) {
            return Clock.toLong(bigValue);
        } else if (textValue != null) {
            NtpTimeConverter ntpTimeConverter = NtpTimeConverter.INSTANCE;
            return ntpTimeConverter.parsePdtToMillis(textValue);
        } else if (altBigValue != null) {
            return Clock.toLong(altBigValue);
        } else {
            return 0L;
        }
    }

    public BigInteger getAltBigValue() {
        return altBigValue;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public String getTextValue() {
        return textValue;
    }

    public long getRank() {
        return rank;
    }

    abstract MessageType toChatItem();
}
