/*
 * Round-trips draft attachments holding an edited image, a trimmed video and a trimmed recording
 * through DraftAttachment.SERIALIZER. It reads the media back with getMedia for the state it was
 * stored in. The edits are checked through values derived from them, so each must survive the
 * bytes and be applied again on read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DraftAttachmentSerializerTest {

    @Test
    public void aDraftsEditedImageReadsBackThroughTheMediaRegistry() {
        MediaFileRef file = MediaFileRef.create(new File("/data/draft/1.jpg"), Size3.of(400, 200));
        MediaItem3 media = MediaItem3.create(file, Uri.parse("content://media/1"), MediaSource3.GALLERY, null, "1.jpg");
        // MediaItem3.create is expected to give an EditableImage for this file; the cast fails the
        // test otherwise.
        EditableImage image = (EditableImage) media;
        image.setCropRect(CropRect.of(0f, 0f, 0.5f, 1f));
        image.setRotation(-90);
        image.setAltText("a bridge");
        DraftAttachment attachment = new DraftAttachment(image);

        DraftAttachment read = ByteSerializer.deserialize(
                ByteSerializer.serialize(attachment, DraftAttachment.SERIALIZER), DraftAttachment.SERIALIZER);

        assertEquals(attachment, read);
        EditableImage readImage = (EditableImage) read.getMedia(DraftAttachment.STATE_EDITABLE);
        // The -90 set before writing reads back as 270, that is -90 plus a full turn of 360.
        assertEquals(270, readImage.getRotation());
        assertEquals("a bridge", readImage.getAltText());
        // The crop keeps half the width and all the height, 0.5 times 400 by 1 times 200, giving
        // 200 by 200; as a square it is unchanged by the quarter turn.
        assertEquals(Size3.of(200, 200), readImage.getEditedSize());
        assertTrue(readImage.isEdited());
    }

    @Test
    public void aPendingAttachmentGivesNoMediaAndAVideoKeepsItsTrim() {
        VideoFile file = VideoFile.create(new File("/data/draft/2.mp4"), Size3.of(640, 360), 10_000, 800_000);
        EditableVideo video = (EditableVideo) MediaItem3.create(file, file.getUri(), MediaSource3.LOCAL, null, null);
        video.setTrimRange(2_000, 12_000);
        DraftAttachment pending = new DraftAttachment(video.getUri(), video.getContentUri(), FileType.VIDEO,
                MediaSource3.LOCAL, video, DraftAttachment.STATE_PENDING);

        DraftAttachment read = ByteSerializer.deserialize(
                ByteSerializer.serialize(pending, DraftAttachment.SERIALIZER), DraftAttachment.SERIALIZER);

        // Stored as pending, the attachment gives no media for the loaded state, only for the
        // pending state it was created with.
        assertNull(read.getMedia(DraftAttachment.STATE_LOADED));
        EditableVideo readVideo = (EditableVideo) read.getMedia(DraftAttachment.STATE_PENDING);
        // 8_000 is less than the 10_000 between the trim bounds of 2_000 and 12_000, so the
        // trimmed duration is not just their difference.
        assertEquals(8_000, readVideo.getTrimmedDurationMs());
        assertTrue(readVideo.isTrimNeeded());
    }

    @Test
    public void aDraftsTrimmedRecordingReadsBack() {
        File path = new File("/data/draft/3.m4a");
        AudioFile file = new AudioFile(path, new AudioRecordingData(path, AudioConfigs.INSTANCE.getDefaultAudioConfig(),
                Collections.emptyList(), 30, TimeUnit.SECONDS), Size3.ZERO);
        EditableAudio audio = new EditableAudio(5_000, 20_000, true, file, file.getUri(), MediaSource3.LOCAL);

        DraftAttachment read = ByteSerializer.deserialize(
                ByteSerializer.serialize(new DraftAttachment(audio), DraftAttachment.SERIALIZER), DraftAttachment.SERIALIZER);

        EditableAudio readAudio = (EditableAudio) read.getMedia(DraftAttachment.STATE_EDITABLE);
        // 20_000 minus 5_000 from the bounds passed to EditableAudio gives 15_000.
        assertEquals(15_000, readAudio.getTrimmedDurationMs());
        assertTrue(readAudio.isTrimmed());
        // The recording data's 30 seconds is 30_000 milliseconds.
        assertEquals(30_000, readAudio.getAudioFile().getAudioRecordingData().getDurationMillis());
    }

    /** Two recordings in different files are two different audio files. */
    @Test
    public void recordingsInDifferentFilesDiffer() {
        File first = new File("/data/draft/4.m4a");
        File second = new File("/data/draft/5.m4a");
        AudioFile one = new AudioFile(first, new AudioRecordingData(first, AudioConfigs.INSTANCE.getDefaultAudioConfig(),
                Collections.emptyList(), 30, TimeUnit.SECONDS), Size3.ZERO);
        AudioFile other = new AudioFile(second, new AudioRecordingData(second, AudioConfigs.INSTANCE.getDefaultAudioConfig(),
                Collections.emptyList(), 30, TimeUnit.SECONDS), Size3.ZERO);

        // The files differ only in their paths, with the same config, list, length and size, so
        // equality has to depend on the file.
        assertNotEquals(one, other);
    }
}
