/*
 * Read-only view of a stream's id and time values, plus a match check against channel info.
 */
package unnamed;

public interface StreamTimestamps {
    String getId();

    long getStartTime();

    long getEndTime();

    long getLastUpdate();

    long getDuration();
    
    boolean matches(final ChannelInfo p0);
}
