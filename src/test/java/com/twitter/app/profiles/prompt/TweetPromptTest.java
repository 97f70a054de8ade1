/*
 * Drives the tweet prompt end to end under Robolectric for one signed-in user. The test signs the
 * user in, writes a 40 by 30 PNG, builds the launch args from it, and starts the activity through
 * the args intent factory. It then checks the views and backs out. Finally it reads the "Scribe"
 * log lines for the args' page. drawnText reads the header's text by drawing it onto a recording
 * canvas, and the @After step invalidates the session that the test added.
 */
package com.twitter.app.profiles.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.twitter.media.ui.image.UserImageView;
import com.twitter.navigation.profile.TweetPromptContentViewArgs;
import com.twitter.ui.tweet.TweetHeaderView;
import com.twitter.util.user.UserIdentifier;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.ActivityArgsIntentFactory;
import unnamed.FileType;
import unnamed.MediaFile;
import unnamed.R;
import unnamed.TwitterUser;
import unnamed.UserSessionManager;
import unnamed.UserSessions;

@RunWith(RobolectricTestRunner.class)
public class TweetPromptTest {
    /**
     * Used for signing in and again in the expected log lines.
     */
    private static final UserIdentifier USER = UserIdentifier.fromId(42);

    /**
     * Runs after each test, even a failed one, so the session added for USER does not outlive it.
     */
    @After
    public void signOut() {
        UserSessionManager.get().getLifecycle(USER).invalidate();
    }

    /**
     * Started by its args for a new profile photo, the prompt shows the signed-in user's avatar, name and
     * @username, the prompt's text and the photo, and logs its impression; backing out logs the cancel
     * under the args' page and ends the screen.
     */
    @Test
    public void thePromptShowsTheUserTheTextAndThePhotoAndBackingOutLogsTheCancel() throws Exception {
        UserSessionManager.get().addUser(USER);
        // The name, username and image URL set here are the exact values asserted below.
        UserSessions.get().getCurrent().withUser(new TwitterUser.TwitterUserBuilder().setUserIdentifier(USER)
                .setName("Ann Example").setUsername("ann").setProfileImageUrl("https://example.com/ann.jpg").build());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Width 40 is the value checked on the shown bitmap, tying it to this file; the height
            // is not checked.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The page constant passed here is also the filter for the logged lines.
        TweetPromptContentViewArgs args = new TweetPromptContentViewArgs(new TweetPromptContentViewArgs.TweetPromptMedia.ProfilePhoto(
                MediaFile.decodeFile(photo, FileType.IMAGE)), R.string.tweet_prompt_post, TweetPromptContentViewArgs.PROFILE_TWEET_PREVIEW_PAGE);

        // setup() takes the activity through create, start and resume before any view is read.
        TweetPromptActivity prompt = Robolectric.buildActivity(TweetPromptActivity.class, ActivityArgsIntentFactory.get()
                .createIntent(RuntimeEnvironment.getApplication(), args)).setup().get();

        // The avatar is checked by its URL, not by pixels.
        assertEquals("https://example.com/ann.jpg", ((UserImageView) prompt.findViewById(R.id.user_image)).getImageUrl());
        // The header's text is only seen by drawing it, so the check expects exactly the name and
        // then "@ann".
        assertEquals(List.of("Ann Example", "@ann"), drawnText(prompt.findViewById(R.id.tweet_header)));
        assertEquals(prompt.getString(R.string.tweet_prompt_post), ((TextView) prompt.findViewById(R.id.prompt_text)).getText().toString());
        ImageView media = prompt.findViewById(R.id.media_image);
        assertTrue(media.isShown());
        assertEquals(40, ((BitmapDrawable) media.getDrawable()).getBitmap().getWidth());

        prompt.onBackPressed();
        assertTrue(prompt.isFinishing());
        List<String> logged = new ArrayList<>();
        // Only lines containing the page name are kept, so other Scribe output does not affect the
        // check.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Scribe")) {
            if (item.msg.contains(TweetPromptContentViewArgs.PROFILE_TWEET_PREVIEW_PAGE)) {
                logged.add(item.msg);
            }
        }
        // Order matters: the impression is expected under USER and the cancel under whatever
        // getCurrent() returns.
        assertEquals(List.of(USER + " profile_tweet_preview::::impression", UserIdentifier.getCurrent() + " profile_tweet_preview::::cancel"), logged);
    }

    /** The texts that the header draws. */
    private static List<String> drawnText(TweetHeaderView header) {
        List<String> drawn = new ArrayList<>();
        // Sizes are raised to at least 1 because createBitmap rejects zero; an unlaid-out header
        // of width 0 gets a 1 by 1 bitmap.
        header.draw(new Canvas(Bitmap.createBitmap(Math.max(header.getWidth(), 1), Math.max(header.getHeight(), 1), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                // Each override records only the drawn slice, start to end here, not the whole
                // text; drawText overloads taking a String are not overridden and go unrecorded.
                drawn.add(text.subSequence(start, end).toString());
            }

            @Override
            public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
                // For char arrays the slice is count characters from index.
                drawn.add(new String(text, index, count));
            }

            @Override
            public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y,
                    boolean isRtl, Paint paint) {
                drawn.add(text.subSequence(start, end).toString());
            }

            @Override
            public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y,
                    boolean isRtl, Paint paint) {
                drawn.add(new String(text, index, count));
            }
        });
        return drawn;
    }
}
