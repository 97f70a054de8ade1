/*
 * Represents one media item together with its edit state: trim range, output and preview files,
 * sizes, pending overlay edits, tags, an edit session and several flags. Setters and public fields
 * change this state. copy, contentEquals and hashCode all walk the same fields. Serializer writes
 * the state in a version-17 layout and can still read every older version. toTask returns an
 * Action that deletes the temporary source, the media file and the edit session file.
 */
package unnamed;

import android.net.Uri;

import com.twitter.util.serialization.util.OptionalFieldException;

import io.reactivex.functions.Action;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class MediaAttachment extends MediaItem3<MediaFileSource> implements ListenerHolder, ItemSource
{
    /**
     * Stores a Size3 as width then height ints, so read must consume them in the same order.
     */
    private static final Serializer2<Size3> sizeSerializer = new ObjectSerializer2<Size3>()
    {
        @Override
        protected Size3 read(Input input, int version) throws IOException
        {
            return Size3.of(input.readInt(), input.readInt());
        }

        @Override
        protected void write(Output output, Size3 size) throws IOException
        {
            output.writeInt(size.getWidthPixels());
            output.writeInt(size.getHeightPixels());
        }
    };
    /**
     * Shared instance of the nested Serializer, which writes version 17.
     */
    public static final Serializer2<MediaAttachment> serializer
            = Serializer.INSTANCE;
    /**
     * Overlay edits kept in the order added; they are compared and hashed as a list, so that order
     * matters for equality.
     */
    private List<ComposerOverlay> pendingEdits = new ArrayList();
    private boolean isAnimated = false;
    private boolean isSensitive = false;
    private AttachmentListener attachmentInfo;
    public CaptureVideoScribeMetadata mediaMetadata;
    /**
     * Bounds of the trim range. The constructor seeds them from
     * PageRanges.rangeOf(file.pageCount), and getDuration2 returns end minus start.
     */
    public int startPosition;
    public int endPosition;
    /**
     * Paths to a preview file and a processed media file; both start null and back getPreviewUri
     * and getMediaUri.
     */
    private File previewFile;
    private File mediaFile;
    private Size3 sourceSize;
    private Size3 targetSize;
    private Size3 thumbnailSize;
    private Size3 cropSize;
    public boolean isPreview;
    public boolean isOriginal;
    private boolean isTemporary;
    /**
     * Set of SensitiveMediaCategory values, exposed through getItems and shared by reference with
     * copies.
     */
    private Set<SensitiveMediaCategory> taggedUsers;
    private MediaFileRef editSession;

    public MediaAttachment(MediaFileSource input, Uri uri, MediaSource3 source)
    {
        // No edit session and not temporary, so sourceSize stays null.
        this(input, uri, source, null, false);
    }

    public MediaAttachment(MediaFileSource file, Uri uri, MediaSource3 source, MediaFileRef ref,
                           boolean isTemporary)
    {
        super(file, uri, source);
        // rangeOf receives the file's page count, and its start and end become the default trim
        // range.
        PageRanges.ViewConfigurationBuilder args1 = PageRanges.rangeOf(file.pageCount);
        this.startPosition = args1.getStart();
        this.endPosition = args1.getEnd();
        this.previewFile = null;
        this.mediaFile = null;
        this.taggedUsers = SetBuilder.newHashSet();
        this.editSession = ref;
        // Here sourceSize comes only from the edit session; without one, getDuration falls back to
        // the file's own size.
        this.sourceSize = ref != null ? ref.size : null;
        this.isTemporary = isTemporary;
    }

    /**
     * Runs through the Action from toTask. It deletes the source file only when the attachment is
     * temporary, then the media file and the edit session file if present. The results of delete
     * are not checked.
     */
    private void noop() throws Exception
    {
        if (this.isTemporary()) {
            this.file.file.delete();
        }

        File file = this.getMediaFile();
        BaseMediaFile editSession = this.getEditSession();
        if (file != null) {
            file.delete();
        }

        if (editSession != null) {
            editSession.file.delete();
        }

    }

    public void addPendingEdit(ComposerOverlay ez)
    {
        this.pendingEdits.add(ez);
    }

    /**
     * Two attachments match when isSameMedia holds and the trim range, flags, listener, metadata,
     * preview and media files, edits, sizes, tags and edit session all match.
     */
    public boolean contentEquals(MediaAttachment object)
    {
        return this == object || object != null && this.isSameMedia(object) && object.startPosition == this.startPosition && object.endPosition == this.endPosition && object.isPreview == this.isPreview && ObjectUtils.equal(object.attachmentInfo, this.attachmentInfo) && ObjectUtils.equal(object.mediaMetadata, this.mediaMetadata) && ObjectUtils.equal(object.previewFile, this.previewFile) && ObjectUtils.equal(object.mediaFile, this.mediaFile) && object.pendingEdits.equals(this.pendingEdits) && ObjectUtils.equal(object.targetSize, this.targetSize) && ObjectUtils.equal(object.thumbnailSize, this.thumbnailSize) && ObjectUtils.equal(object.cropSize, this.cropSize) && object.isOriginal == this.isOriginal && IterablesUtil.equalsIterables(object.taggedUsers, this.taggedUsers) && ObjectUtils.equal(object.editSession, this.editSession) && ObjectUtils.equal(object.sourceSize, this.sourceSize) && object.isTemporary == this.isTemporary && object.isAnimated == this.isAnimated && object.isSensitive == this.isSensitive;
    }

    public int getDuration2()
    {
        // Example: startPosition 5 and endPosition 20 give 15.
        return this.endPosition - this.startPosition;
    }

    public File getMediaFile()
    {
        return this.mediaFile;
    }

    public Uri getMediaUri()
    {
        // Null when no media file is set; otherwise a file URI for that file.
        return this.mediaFile != null ? Uri.fromFile(this.mediaFile) : null;
    }

    public Size3 getTargetSize()
    {
        return this.targetSize;
    }

    @Override
    public Set<SensitiveMediaCategory> getItems()
    {
        // Returns the live set rather than a copy, so changes made by a caller alter this
        // attachment.
        return this.taggedUsers;
    }

    public Size3 getThumbnailSize()
    {
        return this.thumbnailSize;
    }

    public Size3 getCropSize()
    {
        return this.cropSize;
    }

    @Override
    public void setListener(AttachmentListener value)
    {
        this.attachmentInfo = value;
    }

    public List<ComposerOverlay> getPendingEdits()
    {
        // Also the live list; only copy() gives a separate list.
        return this.pendingEdits;
    }

    @Override
    public AttachmentListener getListener()
    {
        return this.attachmentInfo;
    }

    public MediaFileRef getEditSession()
    {
        return this.editSession;
    }

    @Override
    public boolean equals(Object value)
    {
        // Equality is content equality. hashCode mixes the same fields, so a field added to one
        // must also be added to the other.
        return this == value || value instanceof MediaAttachment && this.contentEquals((MediaAttachment)value);
    }

    public File getPreviewFile()
    {
        return this.previewFile;
    }

    @Override
    public MediaItem3 copy()
    {
        // The constructor derives sourceSize again from editSession rather than copying
        // this.sourceSize. It also seeds the trim range again, which the next lines overwrite.
        MediaAttachment media = new MediaAttachment(this.file, this.getUri(),
                this.getConfig(), this.editSession, this.isTemporary);
        media.startPosition = this.startPosition;
        media.endPosition = this.endPosition;
        media.isPreview = this.isPreview;
        media.attachmentInfo = this.attachmentInfo;
        media.mediaMetadata = this.mediaMetadata;
        media.previewFile = this.previewFile;
        media.mediaFile = this.mediaFile;
        // A new list, so edits added to the copy do not reach this attachment; taggedUsers below
        // is shared, not copied.
        media.pendingEdits = new ArrayList(this.pendingEdits);
        media.targetSize = this.targetSize;
        media.thumbnailSize = this.thumbnailSize;
        media.isOriginal = this.isOriginal;
        media.cropSize = this.cropSize;
        media.taggedUsers = this.taggedUsers;
        media.isAnimated = this.isAnimated;
        media.isSensitive = this.isSensitive;
        return media;
    }

    public Uri getPreviewUri()
    {
        return this.previewFile != null ? Uri.fromFile(this.previewFile) : null;
    }

    public boolean isTemporary()
    {
        return this.isTemporary;
    }

    @Override
    public int hashCode()
    {
        // Each step is hash = 31 * hash + field, starting from the superclass hash; int overflow
        // simply wraps.
        int hash = super.hashCode();
        hash = 31 * hash + this.startPosition;
        hash = 31 * hash + this.endPosition;
        hash = 31 * hash + ObjectUtils.hashBoolean(this.isPreview);
        hash = 31 * hash + ObjectUtils.hash(this.attachmentInfo);
        hash = 31 * hash + ObjectUtils.hash(this.mediaMetadata);
        hash = 31 * hash + ObjectUtils.hash(this.previewFile);
        hash = 31 * hash + ObjectUtils.hash(this.mediaFile);
        hash = 31 * hash + this.pendingEdits.hashCode();
        hash = 31 * hash + ObjectUtils.hash(this.targetSize);
        hash = 31 * hash + ObjectUtils.hash(this.thumbnailSize);
        hash = 31 * hash + ObjectUtils.hashBoolean(this.isOriginal);
        hash = 31 * hash + ObjectUtils.hash(this.cropSize);
        hash = 31 * hash + ObjectUtils.hashIterable(this.taggedUsers);
        hash = 31 * hash + ObjectUtils.hash(this.editSession);
        hash = 31 * hash + ObjectUtils.hash(this.sourceSize);
        hash = 31 * hash + ObjectUtils.hashBoolean(this.isTemporary);
        hash = 31 * hash + ObjectUtils.hashBoolean(this.isAnimated);
        hash = 31 * hash + ObjectUtils.hashBoolean(this.isSensitive);
        return hash;
    }

    public boolean isAnimated()
    {
        return this.isAnimated;
    }

    @Override
    public Action toTask()
    {
        // Deletion waits until the caller runs the returned Action.
        return () -> this.noop();
    }

    public boolean isSensitive()
    {
        return this.isSensitive;
    }

    public boolean isTrimNeeded()
    {
        // Example: with pageCount 10, a range of 0 to 10 and a default page size of 15, the result
        // is false. Moving startPosition to 2 or endPosition to 8 gives true, and so does a range
        // longer than the page size.
        int pageSize = PageRanges.getDefaultPageSize();
        return this.startPosition > 0
                || this.endPosition < this.file.pageCount
                || this.endPosition - this.startPosition > pageSize;
    }

    public void setTemporary(boolean value)
    {
        this.isTemporary = value;
    }

    public void setMediaFile(File value)
    {
        this.mediaFile = value;
    }

    public void setTargetSize(Size3 value)
    {
        this.targetSize = value;
    }

    public void setThumbnailSize(Size3 value)
    {
        this.thumbnailSize = value;
    }

    @Override
    public float getDuration()
    {
        // Returns an aspect ratio, using sourceSize when it is set and the file's size otherwise.
        return this.sourceSize != null
                ? this.sourceSize.aspectRatio()
                : this.file.size.aspectRatio();
    }

    public void setAnimated(boolean value)
    {
        this.isAnimated = value;
    }

    public void setSensitive(boolean value)
    {
        this.isSensitive = value;
    }

    public void setCropSize(Size3 value)
    {
        this.cropSize = value;
    }

    public void setTaggedUsers(Set<SensitiveMediaCategory> value)
    {
        this.taggedUsers = value;
    }

    /**
     * Later fields sit after the fixed prefix, and read gates each one on the stored version, so
     * older data still loads.
     */
    protected static class Serializer extends ObjectSerializer2<MediaAttachment>
    {
        static final Serializer INSTANCE = new Serializer();

        private Serializer()
        {
            super(17);
        }

        @Override
        protected MediaAttachment read(Input input, int version) throws IOException,
                ClassNotFoundException
        {
            MediaFileSource file = MediaFileSource.serializer.deserialize(input);
            String value = input.readString();
            // The position ints follow the file and the config name; they are applied to the
            // attachment only at the end.
            int startPosition = input.readInt();
            int endPosition = input.readInt();
            // Version 1 data has no preview flag, so it defaults to false without reading a byte.
            boolean isPreview = version >= 2 && input.readBoolean();
            File defaultFile = null;

            Uri uri;
            // A failed read yields null here, and a null URI falls back to the file's own URI
            // below.
            try {
                String uriString = input.readNullableString();
                uri = uriString != null ? Uri.parse(uriString) : null;
            } catch (IOException e) {
                uri = null;
            }

            if (uri == null) {
                uri = file.toUri();
            }

            MediaSource3 config1 = null;

            try {
                config1 = MediaSource3.serializer.readNullable(input);
            } catch (IOException e) {
                // without a stored config it is rebuilt from its name below
            }

            // When no stored config could be read, one is looked up by the name read first. value
            // is then reused for paths, so this lookup must come before them.
            MediaSource3 config = config1 != null ? config1 : MediaSource3.fromName(value);
            MediaAttachment media = new MediaAttachment(file, uri, config);
            try {
                media.setListener(AttachmentListener.serializer.readNullable(input));
            } catch (OptionalFieldException e) {
                // the listener is optional
            }

            if (version >= 3) {
                media.mediaMetadata
                        = input.readOptional(CaptureVideoScribeMetadata.CaptureVideoScribeMetadataSerializer.INSTANCE);
            }

            if (version >= 4) {
                value = input.readNullableString();
                media.previewFile = value != null ? new File(value) : null;
            }

            // Versions 5 through 8 carry a list with no matching field; it is read and discarded
            // to keep the later fields aligned.
            if (version >= 5 && version < 9) {
                input.read(CollectionSerializers.listSerializer(BaseClassSerializers.serializer));
            }

            if (version >= 6) {
                value = input.readNullableString();
                // defaultFile is null, so a missing path leaves mediaFile null.
                media.mediaFile = value != null ? new File(value) : defaultFile;
            }

            if (version >= 7) {
                Serializer2 editsSerializer
                        = CollectionSerializers.listSerializer(ComposerOverlay.SERIALIZER);
                // Copied into an ArrayList so that later addPendingEdit calls append to this
                // instance's own list.
                media.pendingEdits = new ArrayList((Collection)input.read(editsSerializer));
            }

            if (version >= 8) {
                media.targetSize = (Size3)input.readOptional(sizeSerializer);
            }

            if (version >= 10) {
                media.thumbnailSize = (Size3)input.readOptional(sizeSerializer);
            }

            if (version >= 11) {
                media.taggedUsers
                        = SetBuilder.copyOf(input.readOptional(CollectionSerializers.setSerializer(SensitiveMediaCategory.getCompanionSerializer())));
            }

            if (version >= 12) {
                media.editSession = MediaFileRef.serializer.readNullable(input);
            }

            if (version >= 13) {
                media.sourceSize = (Size3)input.readOptional(sizeSerializer);
            }

            if (version >= 14) {
                // Flags are stored as single bytes, and any nonzero byte reads as true.
                media.isTemporary = input.readByte() != 0;
            }

            // From version 15 two flag bytes follow, animated first and then sensitive.
            if (version >= 15) {
                media.isAnimated = input.readByte() != 0;
                media.isSensitive = input.readByte() != 0;
            }

            if (version >= 16) {
                media.cropSize = (Size3)input.readOptional(sizeSerializer);
            }

            // Version 17, the one write produces, ends with the original flag.
            if (version >= 17) {
                media.isOriginal = input.readByte() != 0;
            }

            // Set last because the constructor above seeded the range from the page count; these
            // lines restore the stored values.
            media.startPosition = startPosition;
            media.endPosition = endPosition;
            media.isPreview = isPreview;
            return media;
        }

        @Override
        protected void write(Output output, MediaAttachment media) throws IOException
        {
            MediaFileSource.serializer.serialize(output, media.file);
            // Writes every field in the version-17 order that read expects: name, range, preview
            // flag, URI, config, listener, metadata, paths, edits, target and thumbnail sizes,
            // tags, edit session, source size, three flag bytes, crop size and the original flag.
            // Reordering any call breaks reading.
            output.writeString(media.getConfig().getName()).writeInt(media.startPosition).writeInt(
                    media.endPosition).writeBoolean(media.isPreview).writeString(
                    media.getUri().toString()).write(media.getConfig(),
                    MediaSource3.serializer).write(media.getListener(),
                    AttachmentListener.serializer).write(media.mediaMetadata,
                    CaptureVideoScribeMetadata.CaptureVideoScribeMetadataSerializer.INSTANCE).writeString(
                    media.previewFile != null
                            ? media.previewFile.getPath()
                            : null).writeString(
                    media.mediaFile != null
                            ? media.mediaFile.getPath()
                            : null).write(media.getPendingEdits(),
                    CollectionSerializers.listSerializer(ComposerOverlay.SERIALIZER)).write(
                    media.getTargetSize(), MediaAttachment.sizeSerializer).write(media.getThumbnailSize(),
                    MediaAttachment.sizeSerializer).write(media.taggedUsers,
                    CollectionSerializers.setSerializer(SensitiveMediaCategory.getCompanionSerializer())).write(
                    media.editSession, MediaFileRef.serializer).write(media.sourceSize,
                    MediaAttachment.sizeSerializer).writeByte(media.isTemporary ? (byte)1 : 0).writeByte(
                    media.isAnimated ? (byte)1 : 0).writeByte(
                    media.isSensitive ? (byte)1 : 0).write(media.getCropSize(),
                    MediaAttachment.sizeSerializer).writeByte(media.isOriginal ? (byte)1 : 0);
        }
    }
}
