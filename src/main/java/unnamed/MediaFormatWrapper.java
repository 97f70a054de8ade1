package unnamed;

import android.media.MediaFormat;

/**
 * Getters return a default instead of throwing when a key is missing or has another type. Setters
 * write straight into the wrapped format.
 */
public class MediaFormatWrapper {
    private final MediaFormat format;

    public MediaFormatWrapper(MediaFormat format) {
        this.format = format;
    }

    private int getIntOr(String key, int defaultValue) {
        // MediaFormat.getInteger throws for a missing key, so presence is checked first. The catch
        // covers a value of another type.
        if (format.containsKey(key)) {
            try {
                return format.getInteger(key);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    private long getLongOr(String key, long defaultValue) {
        if (format.containsKey(key)) {
            try {
                return format.getLong(key);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    private String getStringOr(String key, String defaultValue) {
        // This has no presence check, because getString returns null for a missing key and null
        // maps to the default.
        try {
            final String value = format.getString(key);
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private void setInt(String key, int value) {
        format.setInteger(key, value);
    }

    public void setKeyFrameStart(boolean isKeyFrameStart) {
        // The "twt-" keys are app-defined flags stored as 1 or 0. They read back true only for 1,
        // so any other value reads false.
        setInt("twt-key-frame-start", isKeyFrameStart ? 1 : 0);
    }

    public void setLive(boolean isLive) {
        setInt("twt-is-live", isLive ? 1 : 0);
    }

    public void setMaxGop(int maxGopMs) {
        setInt("twt-max-gop", maxGopMs);
    }

    public void clearRotation() {
        // Rotation is overwritten with 0, not removed from the format.
        setInt(MediaFormat.KEY_ROTATION, 0);
    }

    public int getAacProfile() {
        return getIntOr(MediaFormat.KEY_AAC_PROFILE, 0);
    }

    public int getEncoderDelay() {
        return getIntOr(MediaFormat.KEY_ENCODER_DELAY, 0);
    }

    public int getBitrate() {
        return getIntOr(MediaFormat.KEY_BIT_RATE, 0);
    }

    public int getChannelCount() {
        // Defaults to 1 channel, while the other numeric getters default to 0.
        return getIntOr(MediaFormat.KEY_CHANNEL_COUNT, 1);
    }

    public long getDurationUs() {
        return getLongOr(MediaFormat.KEY_DURATION, 0);
    }

    public int getFeature(int feature) {
        return MediaFormatFeatures.getFeature(format, feature);
    }

    public int getHeight() {
        return getIntOr(MediaFormat.KEY_HEIGHT, 0);
    }

    public MediaFormat getFormat() {
        return format;
    }

    public int getLevel() {
        return getIntOr(MediaFormat.KEY_LEVEL, 0);
    }

    public int getMaxBitrate() {
        return getIntOr(MediaFormat.KEY_MAX_BIT_RATE, 0);
    }

    public int getMaxGop() {
        return getIntOr("twt-max-gop", 0);
    }

    public int getMaxInputSize(int defaultValue) {
        return getIntOr(MediaFormat.KEY_MAX_INPUT_SIZE, defaultValue);
    }

    public String getMime() {
        // Returns an empty string, not null, when no mime type is set.
        return getStringOr(MediaFormat.KEY_MIME, "");
    }

    public int getProfile() {
        return getIntOr(MediaFormat.KEY_PROFILE, 0);
    }

    public int getSampleRate() {
        return getIntOr(MediaFormat.KEY_SAMPLE_RATE, 0);
    }

    public int getWidth() {
        return getIntOr(MediaFormat.KEY_WIDTH, 0);
    }

    public boolean isKeyFrameStart() {
        return getIntOr("twt-key-frame-start", 0) == 1;
    }

    public boolean isLive() {
        return getIntOr("twt-is-live", 0) == 1;
    }

    public void setEncoderDelay(int encoderDelay) {
        setInt(MediaFormat.KEY_ENCODER_DELAY, encoderDelay);
    }

    public void setBitrate(int bitrate) {
        setInt(MediaFormat.KEY_BIT_RATE, bitrate);
    }

    public void setFeature(int feature) {
        MediaFormatFeatures.setFeature(format, feature);
    }
}
