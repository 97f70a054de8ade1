/*
 * An immutable value that holds a bandwidth limit and its BitrateOption, with equals and hashCode
 * computed over both. The constructor rejects a null publishParams with a NullPointerException
 * carrying the message "Null publishParams".
 */
package unnamed;

import java.util.Objects;

final class PublishLadderEntryImpl extends PublishLadderEntry {
    private final int bandwidthLimit;
    private final BitrateOption publishParams;

    PublishLadderEntryImpl(final int bandwidthLimit, final BitrateOption publishParams) {
        this.bandwidthLimit = bandwidthLimit;
        this.publishParams = Objects.requireNonNull(publishParams, "Null publishParams");
    }

    @Override
    public int bandwidthLimit() {
        return this.bandwidthLimit;
    }

    @Override
    public BitrateOption publishParams() {
        return this.publishParams;
    }

    @Override
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        // Any PublishLadderEntry can match, because the comparison goes through its accessors.
        // Another implementation with the same values therefore counts as equal.
        if (!(object instanceof PublishLadderEntry)) {
            return false;
        }
        final PublishLadderEntry that = (PublishLadderEntry) object;
        return this.bandwidthLimit == that.bandwidthLimit()
                && this.publishParams.equals(that.publishParams());
    }

    @Override
    public int hashCode() {
        // Combines the limit and the params hash with the multiplier 1000003 and XOR. Both inputs
        // come from the fields that equals compares, so equal entries always hash alike.
        return (this.bandwidthLimit ^ 1000003) * 1000003 ^ this.publishParams.hashCode();
    }

    @Override
    public String toString() {
        return "PublishLadderEntry{bandwidthLimit=" + this.bandwidthLimit + ", publishParams=" + this.publishParams + "}";
    }
}
