/*
 * Round-trips an AnimatedGifFile through its SERIALIZER and checks media equality, alt text and
 * URI.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaFileSerializerTest {

    @Test
    public void aGifReadsBackWithItsAltTextAndContentUri() {
        Uri contentUri = Uri.parse("content://media/external/images/7");
        AnimatedGifFile gif = new AnimatedGifFile(new File("/data/gif/7.gif"), Size3.of(320, 240), "a cat", contentUri);

        AnimatedGifFile read = ByteSerializer.deserialize(ByteSerializer.serialize(gif, AnimatedGifFile.SERIALIZER),
                AnimatedGifFile.SERIALIZER);

        assertTrue(read.equalsMedia(gif));
        assertEquals("a cat", read.getAltText());
        // getUri gives back the content URI passed in, not one built from the file path.
        assertEquals(contentUri, read.getUri());
    }
}
