/*
 * Exercises TweetActionHandler's simple actions on a post: copy link with the download-only switch
 * on, share, and add/remove from folders. The first test combines the settings screens driven by
 * Screens with a StandInServer that answers the API host over HTTPS, so the post lookup the action
 * makes is served locally. The other two tests need only a bare activity and check the intent or
 * the folder event that the action produces.
 */
package com.torvonex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.torvonex.ekranlar.AeroWitterAyarlar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.BookmarkActionHandler2;
import unnamed.FolderAction;
import unnamed.Tweet2;
import unnamed.TweetActionHandler;
import unnamed.TweetActionType;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.RealBack.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PostActionsTest {

    @Test
    public void withTheDownloadSwitchOnCopyLinkStartsThePostsDownload() throws Exception {
        // A post with id 200 by alice, carrying one video with a single mp4 variant at 640x360.
        // The chooser built from it should list only that variant.
        String post = new JSONObject().put("id_str", "200").put("user", new JSONObject().put("screen_name", "alice"))
                .put("extended_entities", new JSONObject().put("media", new JSONArray().put(new JSONObject().put("type", "video")
                        .put("video_info", new JSONObject().put("variants", new JSONArray()
                                .put(new JSONObject().put("content_type", "video/mp4").put("url", "https://video.twimg.com/ext_tw_video/7/pu/vid/640x360/v.mp4"))))))).toString();
        // Only a request whose id query parameter is 200 gets the post, and anything else gets a
        // 404. A lookup for the wrong id therefore shows no chooser, and the wait below times out.
        try (StandInServer server = new StandInServer((host, path) -> "200".equals(Uri.parse(path).getQueryParameter("id"))
                ? StandInServer.Reply.of(200, post) : StandInServer.Reply.of(404, ""), "api.twitter.com")) {
            AeroWitterAyarlar activity = Screens.start();
            // Opens the downloads screen and turns on its download-only switch, which changes what
            // copy link does.
            Screens.clickRow(Screens.open(activity, "aero_indirmeler_baslik"), "aerowitter_sadece_indir");
            // Clears earlier dialogs so the wait below can only see a dialog raised by this
            // action.
            ShadowAlertDialog.reset();
            new TweetActionHandler(activity).performSimpleAction(TweetActionType.CopyLinkToTweet, new Tweet2.TweetBuilder().setTweetId(200).setUserId(7).build(), null);
            // The video chooser appears only after the background lookup returns, so the main
            // looper is run until a dialog with this title is the latest one.
            Screens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && "Choose a video".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
            // One item per variant; the single mp4 variant yields "640x360 mp4".
            assertArrayEquals(new CharSequence[]{"640x360 mp4"}, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
        }
    }

    @Test
    public void shareOffersThePostsLinkThroughTheShareChooser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Share needs the screen name to build the link: post 200 by alice becomes
        // .../alice/status/200.
        new TweetActionHandler(activity).performSimpleAction(TweetActionType.Share, new Tweet2.TweetBuilder().setTweetId(200).setUserId(7).setScreenName("alice").build(), null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The shared text is a newline followed by the link, and the test pins that exact form.
        assertEquals("\nhttps://twitter.com/alice/status/200", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void addRemoveFromFoldersGoesToTheFolderEventsWithThePostsId() {
        List<FolderAction> events = new ArrayList<>();
        // The two-argument constructor takes a BookmarkActionHandler2, whose callback here
        // collects each FolderAction into the list.
        new TweetActionHandler(Robolectric.buildActivity(Activity.class).setup().get(), new BookmarkActionHandler2(events::add))
                .performSimpleAction(TweetActionType.AddRemoveFromFolders, new Tweet2.TweetBuilder().setTweetId(200).setUserId(7).build(), null);
        // Exactly one event is expected, and it carries the post id as the string "200".
        assertEquals(List.of(new FolderAction.AddRemoveFromFolder("200")), events);
    }
}
