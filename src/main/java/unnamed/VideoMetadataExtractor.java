/*
 * Scans the video track of a data source once. From it, it derives the longest run of non-key
 * frames, whether the first sample is a key frame, and an average bitrate, then copies these onto
 * a format. Calls must go setDataSource, then extract, then applyTo. Calling applyTo first writes
 * the defaults 0 and true and leaves the bitrate unset. A source without a video track also keeps
 * those defaults.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.media.MediaCodec;

import com.twitter.media.util.transcode.TranscoderException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Extracts metadata from the data source and applies the extracted metadata to the provided format.
 */
public class VideoMetadataExtractor {
    private static final String TAG = "qgd";

    private MediaDataSource dataSource;
    private final TranscoderLogger logger;
    private int maxGopSize = 0;
    private boolean keyFrameStart = true;
    private int bitrate = 0;

    public VideoMetadataExtractor(TranscoderLogger logger) {
        this.logger = logger;
    }

    @SuppressLint("DisallowedMethod")
    private void extractMetadata(MediaDataSource dataSource) throws TranscoderException {
        if (!dataSource.getTrackTypes().contains(TrackType.VIDEO)) {
            return;
        }

        final long extractionStart = System.currentTimeMillis();

        // The size comes from the track format's getMaxInputSize, called with 64 * 1024. One
        // buffer is reused for every sample.
        ByteBuffer buffer = ByteBuffer.allocate(dataSource.getFormat(TrackType.VIDEO).getMaxInputSize(64 * 1024));
        boolean shouldRun = true;
        long startTimestamp = 0;
        long endTimestamp = 0;
        long totalSize = 0;
        int gopSize = 0;

        while (shouldRun) {
            MediaCodec.BufferInfo info = dataSource.readSampleData(TrackType.VIDEO, buffer);

            // A negative sample size ends the scan before that sample is counted.
            if (info.size < 0) {
                break;
            }

            // gopSize counts the non-key frames since the last key frame. For example, the
            // sequence K P P K P reaches 2 at the second K, and the trailing 1 leaves the maximum
            // at 2.
            if ((info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) == 0) {
                gopSize++;
            } else {
                maxGopSize = Math.max(maxGopSize, gopSize);
                gopSize = 0;
            }

            endTimestamp = info.presentationTimeUs;

            // Start values are taken from the first sample. A zero-size first sample keeps
            // totalSize at 0, so the next sample resets them again.
            if (totalSize == 0) {
                keyFrameStart = (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) == MediaCodec.BUFFER_FLAG_KEY_FRAME;
                startTimestamp = endTimestamp;
            }
            totalSize += info.size;

            shouldRun = !dataSource.isEndOfStream(TrackType.VIDEO);

            ((Buffer) buffer).position(0);
        }

        maxGopSize = Math.max(maxGopSize, gopSize);
        // For example, 1,000,000 bytes spanning 2,000,000 microseconds gives 8,000,000 bits over 2
        // seconds, which is 4,000,000. A single timestamp, or timestamps that do not increase,
        // gives 0.
        bitrate = endTimestamp > startTimestamp
                ? (int) ((totalSize * 8.0) / ((endTimestamp - startTimestamp) / 1000000.0)) : 0;

        final long extractionEnd = System.currentTimeMillis();
        logger.log(TAG, "Metadata Extraction Duration: " + (extractionEnd - extractionStart) + " ms");
        logger.log(TAG, "Key Frame Start: " + keyFrameStart);
        logger.log(TAG, "Max GoP Size: " + maxGopSize);
        logger.log(TAG, "Video Bitrate: " + bitrate);
    }

    public void extract() throws TranscoderException {
        // extract fails when setDataSource has not been called.
        if (dataSource == null) {
            throw new TranscoderException(true, "No DataSource set", null);
        }
        extractMetadata(dataSource);
    }

    public MediaFormatWrapper applyTo(MediaFormatWrapper format) {
        format.setMaxGop(maxGopSize);
        format.setKeyFrameStart(keyFrameStart);

        // A bitrate of 0 means none was measured, so the format keeps its own.
        if (bitrate > 0) {
            format.setBitrate(bitrate);
        }

        return format;
    }

    public void setDataSource(MediaDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
