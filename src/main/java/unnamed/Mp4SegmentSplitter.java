/*
 * For a given position, finds the span of the first MP4 segment and a video span by walking the
 * segments from last to first and subtracting their offsets from the position. split returns a
 * SplitResult only when a segment at or before a video/mp4 one yields a non-empty span, and null
 * otherwise.
 */
package unnamed;

import java.util.List;

final class Mp4SegmentSplitter {
    public final long totalLength;
    public final List<Mp4SegmentSplitter.Mp4Segment> segments;

    public Mp4SegmentSplitter(long totalLength, List<Mp4Segment> segments) {
        this.totalLength = totalLength;
        this.segments = segments;
    }

    public SplitResult split(long position) {
        // Fewer than two segments cannot yield a split, so null is returned at once.
        if (this.segments.size() < 2) {
            return null;
        }
        long firstStart = -1L;
        long firstEnd = -1L;
        long videoStart = -1L;
        long videoLength = -1L;
        boolean pendingVideo = false;

        // Walks the segments backwards, turning the position into the offset of each segment.
        for (int index = this.segments.size() - 1; index >= 0; index--) {
            Mp4SegmentSplitter.Mp4Segment segment = this.segments.get(index);
            // The flag stays set until it is used, so a video segment whose span is empty passes
            // it on to the next earlier segment.
            pendingVideo |= "video/mp4".equals(segment.mimeType);
            long end;
            // Example: segments A (end 100) and B (video, start 300) at position 1000. B gives end
            // 1000 and position 700, recording video start 700 and length 300; A then gives end
            // 700-100=600 and position 0, so the first span runs from 0 to 600.
            if (index == 0) {
                end = position - segment.endOffset;
                position = 0L;
            } else {
                end = position;
                position = position - segment.startOffset;
            }

            if (pendingVideo && position != end) {
                videoLength = end - position;
                videoStart = position;
                pendingVideo = false;
            }

            if (index == 0) {
                firstStart = position;
                firstEnd = end;
            }
        }

        if (videoStart != -1L && videoLength != -1L && firstStart != -1L && firstEnd != -1L) {
            return new SplitResult(firstStart, firstEnd, this.totalLength, videoStart, videoLength);
        }
        return null;
    }

    public static final class Mp4Segment {
        public final String mimeType;
        public final String label;
        public final long startOffset;
        public final long endOffset;

        public Mp4Segment(String mimeType, String label, long startOffset, long endOffset) {
            this.mimeType = mimeType;
            this.label = label;
            this.startOffset = startOffset;
            this.endOffset = endOffset;
        }
    }
}
