package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TweetTest {

    @Test
    public void aBuiltPostShowsItsTextWithoutTheTrailingMediaLinkAndKeepsItThroughAParcel() {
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
        assertEquals(TweetFlags.HAS_PHOTO, tweet.flags & (TweetFlags.HAS_PHOTO | TweetFlags.HAS_VIDEO));
        assertFalse(tweet.canShare());

        Parcel parcel = Parcel.obtain();
        tweet.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Tweet read = Tweet.CREATOR.createFromParcel(parcel);

        assertEquals(tweet, read);
        assertEquals(tweet.displayRange, read.displayRange);
        assertEquals(tweet.flags, read.flags);
        assertFalse(read.canShare());
    }
}
