package unnamed;

/**
 * Where an MP4 file splits: the range of its first segment, the file's total length, and the
 * range of its video data.
 */
public final class SplitResult {
    public final long firstStart;
    public final long firstEnd;
    public final long totalLength;
    public final long videoStart;
    public final long videoLength;

    public SplitResult(long firstStart, long firstEnd, long totalLength, long videoStart, long videoLength) {
        this.firstStart = firstStart;
        this.firstEnd = firstEnd;
        this.totalLength = totalLength;
        this.videoStart = videoStart;
        this.videoLength = videoLength;
    }
}
