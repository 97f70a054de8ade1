/*
 * Declares read-only getters for count, size, offset, scale factor, tags and visibility on a
 * PropertySource of AudioWaveform.
 */
package unnamed;

public interface Dimensions3 extends PropertySource<AudioWaveform> {
    int getCount();

    int getHeight();

    int getOffset();

    float getScaleFactor();

    String[] getTags();

    int getWidth();

    boolean isVisible();
}
