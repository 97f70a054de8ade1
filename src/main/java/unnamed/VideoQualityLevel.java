/*
 * Lists quality levels, each pairing a level number with a float threshold; getLevelCount reports
 * how many constants exist.
 */
package unnamed;

/**
 * Quality levels, each with a numeric level and a threshold.
 */
public enum VideoQualityLevel {
    UNKNOWN(0, 0.0f),
    /**
     * VERY_LOW and LOW share 12.5, so a threshold alone does not identify a level.
     */
    VERY_LOW(1, 12.5f),
    LOW(2, 12.5f),
    MEDIUM_LOW(3, 50.0f),
    MEDIUM(4, 87.5f),
    MEDIUM_HIGH(5, 250.0f),
    HIGH(6, 1250.0f),
    VERY_HIGH(7, 2500.0f);

    private final int level;
    private final float threshold;
    /**
     * Computed from values() at class initialization; with eight constants it is 8.
     */
    private static final int LEVEL_COUNT = VideoQualityLevel.values().length;

    VideoQualityLevel(int level, float threshold) {
        this.level = level;
        this.threshold = threshold;
    }

    public static int getLevelCount() {
        return LEVEL_COUNT;
    }

    public int getLevel() {
        return level;
    }

    public float getThreshold() {
        return threshold;
    }

}
