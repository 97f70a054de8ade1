/*
 * Robolectric tests of the media download task AeroWitterSenkronizasyon against a StandInServer
 * that answers post lookups on the API host from posts and file downloads from files. fetch runs
 * the task for one post id and waits for the dialog with the expected title, whose items list each
 * offered size and extension. Clicking an item saves that file under the public Download folder,
 * and awaitSaved detects this by the toast of the saved path. The tests cover photos, video
 * variants, an animated GIF, a missing post, a post without media and the subfolder setting.
 */
package com.torvonex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.torvonex.ekranlar.AeroWitterAyarlar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.RealBack.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MediaDownloadTest {

    private static final String VIDEOS = "https://video.twimg.com/ext_tw_video/7/pu/vid/";
    /** The posts and files that the stand-in API server answers from. */
    private final Map<String, String> posts = new HashMap<>();
    /**
     * Keyed by host then path with no scheme, the way the server lambda joins them.
     */
    private final Map<String, byte[]> files = new HashMap<>();

    private static JSONObject post(String id, JSONObject... media) throws Exception {
        JSONObject post = new JSONObject().put("id_str", id).put("user", new JSONObject().put("screen_name", "alice"));
        // A post with no media gets no extended_entities at all, which is the case that post 400
        // uses.
        return media.length == 0 ? post : post.put("extended_entities", new JSONObject().put("media", new JSONArray(media)));
    }

    private static JSONObject large(int w, int h) throws Exception {
        return new JSONObject().put("large", new JSONObject().put("w", w).put("h", h));
    }

    private static JSONObject variant(String type, String url) throws Exception {
        return new JSONObject().put("content_type", type).put("url", url);
    }

    private static AlertDialog fetch(AeroWitterAyarlar activity, String id, String title) throws InterruptedException {
        // Resetting first keeps a dialog from an earlier fetch from meeting the wait.
        ShadowAlertDialog.reset();
        // The cast hands the array over as the whole argument list, so the task receives id as its
        // one parameter.
        new AeroWitterSenkronizasyon(activity).execute((Object[]) new String[]{id});
        Screens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static File awaitSaved(String path) throws InterruptedException {
        File file = new File(Environment.getExternalStoragePublicDirectory("Download"), path);
        // The app reports a finished save by toasting the file's absolute path, so the wait ends
        // on that toast.
        Screens.await(() -> file.getAbsolutePath().equals(ShadowToast.getTextOfLatestToast()));
        return file;
    }

    @Test
    public void postsMediaIsOfferedAndSavedUnderTheDownloadFolders() throws Exception {
        posts.put("100", post("100",
                new JSONObject().put("type", "photo").put("media_url_https", "https://pbs.twimg.com/media/p1.jpg").put("url", "https://t.co/a").put("sizes", large(1200, 800)),
                new JSONObject().put("type", "photo").put("media_url_https", "https://pbs.twimg.com/media/p2.jpg").put("url", "https://t.co/b").put("sizes", large(900, 900))).toString());
        // Post 200 has two mp4 variants around an m3u8 playlist; the playlist is not offered, and
        // the two mp4s are listed by the size segment in their URLs.
        posts.put("200", post("200", new JSONObject().put("type", "video").put("video_info", new JSONObject().put("variants", new JSONArray()
                .put(variant("video/mp4", VIDEOS + "640x360/v.mp4"))
                .put(variant("application/x-mpegURL", "https://video.twimg.com/ext_tw_video/7/pu/pl/v.m3u8"))
                .put(variant("video/mp4", VIDEOS + "1280x720/v.mp4"))))).toString());
        // The GIF's only variant URL has no size segment, and its listed 480x270 matches
        // sizes.large.
        posts.put("300", post("300", new JSONObject().put("type", "animated_gif").put("sizes", large(480, 270))
                .put("video_info", new JSONObject().put("variants", new JSONArray().put(variant("video/mp4", "https://video.twimg.com/tweet_video/g.mp4"))))).toString());
        posts.put("400", post("400").toString());
        // Only the two files this test downloads are served; any other file path gets a 404.
        files.put("video.twimg.com/ext_tw_video/7/pu/vid/1280x720/v.mp4", "the 720p video".getBytes(StandardCharsets.UTF_8));
        files.put("pbs.twimg.com/media/p2.jpg", "the second photo".getBytes(StandardCharsets.UTF_8));

        try (StandInServer server = new StandInServer((host, path) -> {
            if (host.equals("api.twitter.com")) {
                String post = posts.get(Uri.parse(path).getQueryParameter("id"));
                // An unknown id gets a 404 whose error message the app shows in its error dialog.
                return post != null ? StandInServer.Reply.of(200, post)
                        : StandInServer.Reply.of(404, "{\"errors\":[{\"code\":144,\"message\":\"No status found with that ID.\"}]}");
            }
            byte[] file = files.get(host + path);
            return file != null ? new StandInServer.Reply(200, file) : StandInServer.Reply.of(404, "");
        }, "api.twitter.com", "video.twimg.com", "pbs.twimg.com")) {
            AeroWitterAyarlar activity = Screens.start();
            Application app = RuntimeEnvironment.getApplication();

            // Videos come largest first; without storage permission the app asks first, then saves.
            AlertDialog videos = fetch(activity, "200", "Choose a video");
            assertArrayEquals(new CharSequence[]{"1280x720 mp4", "640x360 mp4"}, shadowOf(videos).getItems());
            // No storage permission is granted yet, so picking the video starts the
            // AndroidMarshmallow activity to ask for it instead of saving.
            shadowOf(videos).clickOnItem(0);
            Intent ask = shadowOf(app).getNextStartedActivity();
            assertEquals(AndroidMarshmallow.class.getName(), ask.getComponent().getClassName());
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The grant is delivered by calling the result callback directly. The save then goes
            // ahead and writes the 720p file as X/alice_200_1.mp4: screen name, post id and a
            // number, under the default folder X.
            Robolectric.buildActivity(AndroidMarshmallow.class, ask).setup().get().onRequestPermissionsResult(74565,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals("the 720p video", new String(Files.readAllBytes(awaitSaved("X/alice_200_1.mp4").toPath()), StandardCharsets.UTF_8));

            // The subfolder comes from the downloads screen.
            Screens.type(Screens.open(activity, "aero_indirmeler_baslik"), "aero_videoaltklasor", "Saved");
            AlertDialog photos = fetch(activity, "100", "Choose a photo");
            assertArrayEquals(new CharSequence[]{"1200x800 jpg", "900x900 jpg"}, shadowOf(photos).getItems());
            // Permission is already held, so the second photo is saved straight away, with a file
            // name ending in 2.
            shadowOf(photos).clickOnItem(1);
            assertEquals("the second photo", new String(Files.readAllBytes(awaitSaved("Saved/alice_100_2.jpg").toPath()), StandardCharsets.UTF_8));

            assertArrayEquals(new CharSequence[]{"480x270 mp4"}, shadowOf(fetch(activity, "300", "Choose a video")).getItems());
            // Post 999 is missing, so the error dialog repeats the server's message after a fixed
            // lead-in.
            assertEquals("The server answered: No status found with that ID.", shadowOf(fetch(activity, "999", "Download error")).getMessage().toString());
            assertEquals("This post has no photo, video or GIF.", shadowOf(fetch(activity, "400", "Download error")).getMessage().toString());
        }
    }

    @Test
    public void aPngPhotoIsOfferedAsPngAndAVideoLinkOfAnotherLayoutIsLeftOut() throws Exception {
        posts.put("500", post("500", new JSONObject().put("type", "photo").put("media_url_https", "https://pbs.twimg.com/media/p3.png").put("url", "https://t.co/c").put("sizes", large(800, 600))).toString());
        posts.put("600", post("600", new JSONObject().put("type", "video").put("video_info", new JSONObject().put("variants", new JSONArray()
                .put(variant("video/mp4", "https://video.twimg.com/ext_tw_video/7/pu/v.mp4"))
                .put(variant("video/mp4", VIDEOS + "640x360/v.mp4"))))).toString());

        // This server answers only post lookups on the API host, which is enough because no file
        // is downloaded here.
        try (StandInServer server = new StandInServer((host, path) ->
                StandInServer.Reply.of(200, posts.get(Uri.parse(path).getQueryParameter("id"))), "api.twitter.com")) {
            AeroWitterAyarlar activity = Screens.start();
            // The photo's extension is taken from its media URL, so a png is offered as png.
            assertArrayEquals(new CharSequence[]{"800x600 png"}, shadowOf(fetch(activity, "500", "Choose a photo")).getItems());
            // The first variant has no size segment in its path and is left out, so only the
            // 640x360 mp4 remains.
            assertArrayEquals(new CharSequence[]{"640x360 mp4"}, shadowOf(fetch(activity, "600", "Choose a video")).getItems());
        }
    }
}
