/*
 * Setters for audio and playback settings: band level, enabled, looping, a float matrix, rate,
 * playing and volume.
 */
package unnamed;

public interface AudioEffectsControl {
    void setBandLevel(int proficiency, float value);

    void setEnabled(boolean enabled);

    void setLooping(boolean looping);

    void setMatrix(float[] matrix);

    void setPlaybackRate(float speed);

    void setPlaying(boolean playing);

    void setVolume(float volume);
}
