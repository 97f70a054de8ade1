/*
 * Creates a new ResizingTranscoder per call from the boolean argument and the mode set at
 * construction, ignoring the image format.
 */
package unnamed;

public class ResizingTranscoderProvider implements TranscoderProvider {
    private final int mode;

    public ResizingTranscoderProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public Transcoder createImageTranscoder(ImageFormatInfo imageFormat, boolean b) {
        return new ResizingTranscoder(b, mode);
    }
}
