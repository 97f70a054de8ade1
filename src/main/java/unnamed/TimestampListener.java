package unnamed;

/**
 * Receives a timestamp.
 */
public interface TimestampListener {
    /**
     * Called with a single long value per notification.
     */
    void onTimestamp(long animationStartElapsedRealtimeMillis);
}
