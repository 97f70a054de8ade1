package unnamed;

import android.media.MediaFormat;

/**
 * A track's {@link MediaFormat} as the media transcoder reads it: the platform's keys with the
 * defaults that the transcoder assumes when a key is missing, and what the transcoder learns about
 * the track beside them (a live source, its longest group of pictures, whether it starts on a key
 * frame).
 */
public class MediaFormatWrapper {

    private final MediaFormat format;
    private boolean live;
    private int maxGop;
    private boolean keyFrameStart;

    public MediaFormatWrapper(MediaFormat format) {
        this.format = format;
    }

    public MediaFormat getFormat() {
        return format;
    }

    public MediaFormat toMediaFormat() {
        return format;
    }

    public String getMime() {
        return format.getString(MediaFormat.KEY_MIME);
    }

    public String getMimeType() {
        return getMime();
    }

    public int getWidth() {
        return getInt(MediaFormat.KEY_WIDTH, 0);
    }

    public int getHeight() {
        return getInt(MediaFormat.KEY_HEIGHT, 0);
    }

    public int getChannelCount() {
        return getInt(MediaFormat.KEY_CHANNEL_COUNT, 0);
    }

    public int getSampleRate() {
        return getInt(MediaFormat.KEY_SAMPLE_RATE, 0);
    }

    /** The frame rate, or the given default when the format has none. */
    public int getFrameRate(int defaultValue) {
        if (!format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            return defaultValue;
        }
        try {
            return format.getInteger(MediaFormat.KEY_FRAME_RATE);
        } catch (ClassCastException e) {
            return Math.round(format.getFloat(MediaFormat.KEY_FRAME_RATE));
        }
    }

    /** The frame rate under the name that the codec factory and the video transcoder read it by. */
    public int getFeature(int defaultValue) {
        return getFrameRate(defaultValue);
    }

    /** The duration in microseconds; -1 when unknown. */
    public long getDurationUs() {
        return format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : -1L;
    }

    public int getBitrate() {
        return getInt(MediaFormat.KEY_BIT_RATE, 0);
    }

    public void setBitrate(int bitrate) {
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
    }

    public int getMaxInputSize(int defaultValue) {
        return getInt(MediaFormat.KEY_MAX_INPUT_SIZE, defaultValue);
    }

    /** The AAC profile; 0 when the format names none. */
    public int getAacProfile() {
        return getInt(MediaFormat.KEY_AAC_PROFILE, 0);
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    /** The longest group of pictures (frames between key frames); 0 until it is known. */
    public int getMaxGop() {
        return maxGop;
    }

    public void setMaxGop(int maxGop) {
        this.maxGop = maxGop;
    }

    /** Whether the track starts on a key frame; not assumed until it is known. */
    public boolean isKeyFrameStart() {
        return keyFrameStart;
    }

    public void setKeyFrameStart(boolean keyFrameStart) {
        this.keyFrameStart = keyFrameStart;
    }

    private int getInt(String key, int defaultValue) {
        return format.containsKey(key) ? format.getInteger(key) : defaultValue;
    }

    @Override
    public String toString() {
        return String.valueOf(format);
    }
}
