package unnamed;

public interface TextFormatter2 {
    /**
     * Turns a MediaTrack into a String.
     */
    String format(MediaTrack input);
}
