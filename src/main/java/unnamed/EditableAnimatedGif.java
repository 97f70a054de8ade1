/*
 * Wraps a picked animated GIF file, its content uri and its media source as one item of post
 * media. It is stored by a serializer that reads the fields back in the same order it writes them.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

/** An animated GIF picked for a post; its alt text is its file's. */
public class EditableAnimatedGif extends MediaItem3<AnimatedGifFile> {
    /**
     * A single shared serializer instance, typed as the Serializer2 that media items are stored
     * with.
     */
    public static final Serializer2<EditableAnimatedGif> SERIALIZER = Serializer.INSTANCE;

    public EditableAnimatedGif(AnimatedGifFile file, Uri uri, MediaSource3 config) {
        super(file, uri, config);
    }

    @Override
    public EditableAnimatedGif copy() {
        // The copy shares the same file object, so alt text set on either the copy or the original
        // is seen by both.
        return new EditableAnimatedGif(file, getUri(), getConfig());
    }

    /** The aspect ratio of the GIF. */
    @Override
    public float getDuration() {
        return file.size.getAspectRatio();
    }

    public String getAltText() {
        return file.getAltText();
    }

    public void setAltText(String altText) {
        file.setAltText(altText);
    }

    public static class Serializer extends ObjectSerializer2<EditableAnimatedGif> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        protected EditableAnimatedGif deserialize(Input input, int revision) throws IOException, ClassNotFoundException {
            // Read in the order serialize writes: file, uri, source.
            AnimatedGifFile file = input.readNotNullObject(AnimatedGifFile.SERIALIZER);
            Uri uri = input.readNotNullObject(UriSerializer.INSTANCE);
            return new EditableAnimatedGif(file, uri, input.readNotNullObject(MediaSource3.SERIALIZER));
        }

        @Override
        protected void serialize(Output output, EditableAnimatedGif gif) throws IOException {
            // The writes must stay in the same order as the reads in deserialize; any new field
            // has to be added at the same position in both.
            output.writeNotNullObject(gif.file, AnimatedGifFile.SERIALIZER);
            output.writeNotNullObject(gif.getUri(), UriSerializer.INSTANCE);
            output.writeNotNullObject(gif.getConfig(), MediaSource3.SERIALIZER);
        }
    }
}
