package unnamed;

import android.net.Uri;

import java.io.IOException;

import io.reactivex.functions.Action;

/**
 * A video picked or recorded for a post, with the part of it that is kept (the trim range, in ms) and
 * the still image that an edit session made of it. A temporary video (one the app recorded) is deleted
 * by its clean-up task.
 */
public class EditableVideo extends MediaItem3<VideoFile> {
    public static final Serializer2<EditableVideo> SERIALIZER = Serializer.INSTANCE;
    private final MediaFileRef editSession;
    private final boolean isTemporary;
    private int trimStartMs;
    private int trimEndMs;

    public EditableVideo(VideoFile file, Uri uri, MediaSource3 config, MediaFileRef editSession,
                         boolean isTemporary) {
        super(file, uri, config);
        this.editSession = editSession;
        this.isTemporary = isTemporary;
        this.trimStartMs = 0;
        this.trimEndMs = file.pageCount;
    }

    @Override
    public EditableVideo copy() {
        EditableVideo copy = new EditableVideo(file, getUri(), getConfig(), editSession, isTemporary);
        copy.setTrimRange(trimStartMs, trimEndMs);
        return copy;
    }

    /** The aspect ratio of the video. */
    @Override
    public float getDuration() {
        return file.size.getAspectRatio();
    }

    /** Keeps start to end (ms), clamped to the video's length. */
    public void setTrimRange(int startMs, int endMs) {
        trimStartMs = Math.max(0, Math.min(startMs, file.pageCount));
        trimEndMs = Math.max(trimStartMs, Math.min(endMs, file.pageCount));
    }

    public int getTrimStartMs() {
        return trimStartMs;
    }

    public int getTrimEndMs() {
        return trimEndMs;
    }

    public int getTrimmedDurationMs() {
        return trimEndMs - trimStartMs;
    }

    /** Whether less than the whole video is kept. */
    public boolean isTrimNeeded() {
        return trimStartMs > 0 || trimEndMs < file.pageCount;
    }

    public MediaFileRef getEditSession() {
        return editSession;
    }

    public boolean isTemporary() {
        return isTemporary;
    }

    /** Deletes the recorded file when it is temporary, and the edit session's image. */
    @Override
    public Action toTask() {
        return () -> {
            if (isTemporary) {
                file.file.delete();
            }
            if (editSession != null) {
                editSession.file.delete();
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof EditableVideo && isSameMedia((EditableVideo) o)
                && trimStartMs == ((EditableVideo) o).trimStartMs && trimEndMs == ((EditableVideo) o).trimEndMs;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * super.hashCode() + trimStartMs) + trimEndMs;
    }

    public static class Serializer extends ObjectSerializer2<EditableVideo> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        protected EditableVideo deserialize(Input input, int revision) throws IOException, ClassNotFoundException {
            // Read in the order serialize writes: file, uri, source, edit session, temporary, trim range.
            VideoFile file = input.readNotNullObject(VideoFile.SERIALIZER);
            Uri uri = input.readNotNullObject(UriSerializer.INSTANCE);
            MediaSource3 source = input.readNotNullObject(MediaSource3.SERIALIZER);
            MediaFileRef editSession = input.readNullable(MediaFileRef.serializer);
            EditableVideo video = new EditableVideo(file, uri, source, editSession, input.readBoolean());
            video.setTrimRange(input.readInt(), input.readInt());
            return video;
        }

        @Override
        protected void serialize(Output output, EditableVideo video) throws IOException {
            output.writeNotNullObject(video.file, VideoFile.SERIALIZER);
            output.writeNotNullObject(video.getUri(), UriSerializer.INSTANCE);
            output.writeNotNullObject(video.getConfig(), MediaSource3.SERIALIZER);
            output.writeNullable(video.editSession, MediaFileRef.serializer)
                    .writeBoolean(video.isTemporary)
                    .writeInt(video.trimStartMs)
                    .writeInt(video.trimEndMs);
        }
    }
}
