/*
 * Builds posts from text, hashtag and media entities, then checks the resulting display range,
 * flags and share permission, and that a parcel round trip keeps them. A trailing media link is
 * cut from the displayed text and its entity dropped from the display metadata, while hashtags
 * stay. A flagged post can share only when its permissions carry details and include share.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TweetTest {

    @Test
    public void aBuiltPostShowsItsTextWithoutTheTrailingMediaLinkAndKeepsItThroughAParcel() {
        // The hashtag spans offsets 7 to 12 ("#view") and the link spans 13 to 29, the text's end.
        // Cutting the link and the space before it leaves "Sunset #view".
        String text = "Sunset #view https://t.co/abc";
        HashTag tag = new HashTag.Builder().setText("view").setStart(7).setEnd(12).build();
        ActionEntity photo = new ActionEntity.Builder().setId(5).setType(ActionEntity.MediaType.IMAGE)
                .setUrl("https://t.co/abc").setStart(13).setEnd(29).build();
        AttributeMap entities = new AttributeMap(text, new EntityMetadata.Builder().add(tag).add(photo).createInstance());
        CachedUser user = new CachedUser.Builder().setUserId(42).setScreenName("sky").build();

        Tweet tweet = new Tweet.Builder().setTweetId(7).setUser(user).setText(text).setEntities(entities)
                .setFlagged(true).build();

        assertEquals("Sunset #view", tweet.displayRange.getText());
        assertEquals(1, tweet.displayRange.getMetadata().hashtags.size());
        assertTrue(tweet.displayRange.getMetadata().media.isEmpty());
        // Masking both media bits isolates them; a photo entity is expected to set only HAS_PHOTO.
        assertEquals(TweetFlags.HAS_PHOTO, tweet.flags & (TweetFlags.HAS_PHOTO | TweetFlags.HAS_VIDEO));
        assertFalse(tweet.canShare());

        Parcel parcel = Parcel.obtain();
        tweet.writeToParcel(parcel, 0);
        // Writing left the position at the end, so it is rewound to 0 before reading.
        parcel.setDataPosition(0);
        Tweet read = Tweet.CREATOR.createFromParcel(parcel);

        assertEquals(tweet, read);
        assertEquals(tweet.displayRange, read.displayRange);
        assertEquals(tweet.flags, read.flags);
        assertFalse(read.canShare());
    }

    @Test
    public void aFlaggedPostKeepsOnlyPermissionsWithDetailsAndFlagsMediaThatRunsIntoOtherEntities() {
        String text = "#look https://t.co/abc";
        // The hashtag's end, 10, lies past the video link's start, 6, so the media overlaps it;
        // bit 16 is expected set for that overlap.
        HashTag tag = new HashTag.Builder().setText("look").setStart(0).setEnd(10).build();
        ActionEntity video = new ActionEntity.Builder().setId(5).setType(ActionEntity.MediaType.VIDEO)
                .setUrl("https://t.co/abc").setStart(6).setEnd(22).build();
        AttributeMap entities = new AttributeMap(text, new EntityMetadata.Builder().add(tag).add(video).createInstance());
        CachedUser user = new CachedUser.Builder().setUserId(42).setScreenName("sky").build();

        Tweet allowed = new Tweet.Builder().setTweetId(8).setUser(user).setText(text).setEntities(entities)
                .setFlagged(true).setPermissions(new Permissions(true, 0, Collections.singletonList(Permissions.SHARE)))
                .build();
        Tweet withoutDetails = new Tweet.Builder().setTweetId(9).setUser(user).setText(text).setEntities(entities)
                .setFlagged(true).setPermissions(new Permissions(false, 0, null)).build();

        assertTrue(allowed.canShare());
        assertFalse(withoutDetails.canShare());
        assertEquals(16, allowed.flags & 16);
        assertEquals(TweetFlags.HAS_VIDEO, allowed.flags & (TweetFlags.HAS_PHOTO | TweetFlags.HAS_VIDEO));
        // Only "#look" is displayed: the video link starting at 6 is cut along with the space
        // before it.
        assertEquals("#look", allowed.displayRange.getText());
    }
}
