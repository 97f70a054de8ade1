/*
 * Immutable pair of two long values, timeUs and position, with value-based equals, hashCode and
 * toString; ZERO holds 0 for both.
 */
package unnamed;

public final class PlaybackPosition {

    public static final PlaybackPosition ZERO = new PlaybackPosition(0, 0);

    public final long timeUs;
    public final long position;

    public PlaybackPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackPosition other = (PlaybackPosition) obj;
        return timeUs == other.timeUs && position == other.position;
    }

    @Override
    public int hashCode() {
        // Casting to int keeps only the low 32 bits, so high bits are lost; for example, timeUs 0
        // and 4294967296 both contribute 0, although equals still tells them apart.
        int result = (int) timeUs;
        result = 31 * result + (int) position;
        return result;
    }

    @Override
    public String toString() {
        return "[" + "timeUs=" + timeUs + ", " + "position=" + position + "]";
    }
}
