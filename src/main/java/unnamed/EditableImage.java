package unnamed;

import android.net.Uri;

import java.io.IOException;

/**
 * An image picked for a post or a profile, with the edits made to it before upload: the crop (relative to
 * the image, {@link CropRect#FULL} when uncropped), the rotation in degrees and the name it was picked under.
 * Its alt text is its file's.
 */
public class EditableImage extends MediaItem3<MediaFileRef> {
    public static final Serializer2<EditableImage> SERIALIZER = Serializer.INSTANCE;
    private final String mediaName;
    private CropRect cropRect = CropRect.FULL;
    private int rotation;

    public EditableImage(MediaFileRef file, Uri uri, MediaSource3 config, String mediaName) {
        super(file, uri, config);
        this.mediaName = mediaName;
    }

    public EditableImage(MediaFileRef file, MediaSource3 config) {
        this(file, file.getUri(), config, null);
    }

    /** A copy with the same file, crop and rotation. */
    public EditableImage(EditableImage other) {
        this(other.file, other.getUri(), other.getConfig(), other.mediaName);
        this.cropRect = other.cropRect;
        this.rotation = other.rotation;
    }

    @Override
    public EditableImage copy() {
        return new EditableImage(this);
    }

    /** The aspect ratio of the image as it will be sent: cropped, then rotated. */
    @Override
    public float getDuration() {
        return getEditedSize().getAspectRatio();
    }

    /** The size in pixels after the crop and the rotation. */
    public Size3 getEditedSize() {
        Size3 size = file.size;
        Size3 cropped = Size3.ofFloats(size.getWidth() * cropRect.getWidth(), size.getHeight() * cropRect.getHeight());
        return cropped.rotated(rotation);
    }

    public boolean isEdited() {
        return rotation % 360 != 0 || !CropRect.FULL.equals(cropRect);
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getAltText() {
        return file.getAltText();
    }

    public void setAltText(String altText) {
        file.setAltText(altText);
    }

    public CropRect getCropRect() {
        return cropRect;
    }

    public void setCropRect(CropRect cropRect) {
        this.cropRect = cropRect != null ? cropRect : CropRect.FULL;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = ((rotation % 360) + 360) % 360;
    }

    public Uri getImageUri() {
        return file.getUri();
    }

    public long getFileSize() {
        return file.getFileSize();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof EditableImage && isSameMedia((EditableImage) o)
                && rotation == ((EditableImage) o).rotation && cropRect.equals(((EditableImage) o).cropRect);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * super.hashCode() + cropRect.hashCode()) + rotation;
    }

    public static class Serializer extends ObjectSerializer2<EditableImage> {
        public static final Serializer INSTANCE = new Serializer();

        Serializer() {
            super(1);
        }

        @Override
        protected EditableImage deserialize(Input input, int revision) throws IOException, ClassNotFoundException {
            // Read in the order serialize writes: file, uri, source, name, crop, rotation.
            MediaFileRef file = input.readNotNullObject(MediaFileRef.serializer);
            Uri uri = input.readNotNullObject(UriSerializer.INSTANCE);
            MediaSource3 source = input.readNotNullObject(MediaSource3.SERIALIZER);
            EditableImage image = new EditableImage(file, uri, source, input.readString());
            image.setCropRect(input.readNullable(CropRect.SERIALIZER));
            image.setRotation(input.readInt());
            return image;
        }

        @Override
        protected void serialize(Output output, EditableImage image) throws IOException {
            output.writeNotNullObject(image.file, MediaFileRef.serializer);
            output.writeNotNullObject(image.getUri(), UriSerializer.INSTANCE);
            output.writeNotNullObject(image.getConfig(), MediaSource3.SERIALIZER);
            output.writeString(image.mediaName)
                    .writeNullable(image.cropRect, CropRect.SERIALIZER)
                    .writeInt(image.rotation);
        }
    }
}
