/*
 * Drives the image screen under Robolectric against a local HTTP server that serves one PNG,
 * checking the loaded state, the failed-load state, the menu items and the save path.
 * startImageHost encodes the PNG into the png buffer before each test, and the save test later
 * compares the stored file's length with that buffer's size. Each test builds the screen, then
 * polls with await, which sleeps and idles the main looper so that work posted back from the
 * download reaches the views. menu rebuilds the options menu whenever its enabled states are read,
 * and answerPermission routes Save through the permission screen and hands its result back.
 */
package com.twitter.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.ParcelFileDescriptor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.sun.net.httpserver.HttpServer;
import com.twitter.permissions.PermissionRequestActivity;
import com.twitter.media.ui.image.MediaImageView;
import com.twitter.navigation.profile.BaseImageActivityArgs;
import com.twitter.navigation.profile.ImageActivityArgs;
import com.twitter.navigation.profile.ImageActivityEditResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityArgsIntentFactory;
import unnamed.ArgsDecoder;
import unnamed.R;

/**
 * Native graphics mode makes Bitmap compress, decode and getPixel do real pixel work, which the
 * circle checks at (10,10) and (0,0) depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActivityTest {
    /**
     * Bound to port 0 so the system picks a free port; address is then built from the port
     * actually bound.
     */
    private HttpServer server;
    private String address;
    /**
     * Shared by the server handler, which streams it, and by the save test, which compares the
     * stored file's length with its size.
     */
    private final ByteArrayOutputStream png = new ByteArrayOutputStream();

    /** A stand-in image host on the loopback address: a 40x20 red PNG at /avatar.png, nothing else. */
    @Before
    public void startImageHost() throws Exception {
        // A 40 by 20 bitmap, so a square crop of it is 20 by 20, the size the first test expects.
        Bitmap red = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/avatar.png");
            // A length of -1 tells the server there is no body, so any path other than /avatar.png
            // gets an empty 404; that is what makes /gone.png fail to load.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            // Closing the response stream ends the exchange; for a found path exactly png.size()
            // bytes are written, matching the length sent in the headers.
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    png.writeTo(out);
                }
            }
        });
        server.start();
        address = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopImageHost() {
        // Stops at once, without waiting for exchanges still open.
        server.stop(0);
    }

    /**
     * Started as its callers start it, the screen fetches the image, crops it to a circle, and offers Share
     * (with the address) and Save, and Open hands the address to the browser; an image that fails to load shows
     * the load-failed text and leaves Share and Save off, and the action button ends the screen with the edit result.
     */
    @Test
    public void showsTheFetchedImageCroppedToACircleOrTheLoadFailedText() throws InterruptedException {
        String url = address + "/avatar.png";
        // Built through ActivityArgsIntentFactory, as callers build the screen's intent, with the
        // image address as both the Uri and the text shared.
        Activity screen = Robolectric.buildActivity(ImageActivity.class, ActivityArgsIntentFactory.get()
                .createIntent(RuntimeEnvironment.getApplication(), new ImageActivityArgs(Uri.parse(url), url, true))).setup().get();
        MediaImageView image = screen.findViewById(R.id.image);
        // The progress bar going INVISIBLE is the sign that loading has finished and the drawable
        // is in place.
        await(() -> screen.findViewById(R.id.progress_bar).getVisibility() == View.INVISIBLE);
        Bitmap shown = ((BitmapDrawable) image.getImageView().getDrawable()).getBitmap();
        // Worked example: the 40x20 red image cropped to a circle gives a 20x20 bitmap; the centre
        // (10,10) lies inside the circle and stays red, while the corner (0,0) lies outside it and
        // is transparent.
        assertEquals(20, shown.getWidth());
        assertEquals(20, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(10, 10));
        assertEquals(Color.TRANSPARENT, shown.getPixel(0, 0));
        Menu menu = menu(screen);
        // The Share item's intent wraps the real share intent under EXTRA_INTENT, so the address
        // is read from the inner intent.
        Intent share = menu.findItem(R.id.share).getIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(menu.findItem(R.id.share).isEnabled());
        assertTrue(menu.findItem(R.id.save).isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.action_container).getVisibility());
        shadowOf(screen).clickMenuItem(R.id.open);
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());

        // Built from raw extras through ArgsDecoder.toBundle instead of the factory, pointing at
        // /gone.png, which the server answers with an empty 404.
        Activity failed = Robolectric.buildActivity(ImageActivity.class, new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)
                .putExtras(ArgsDecoder.toBundle(new BaseImageActivityArgs(Uri.parse(address + "/gone.png"), null, 0, null, null,
                        false, 0, R.string.image_open)))).setup().get();
        // The failure arrives after the download attempt returns, so the toast is polled for
        // rather than read at once.
        await(() -> "The image could not be loaded.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(menu(failed).findItem(R.id.share).isEnabled());
        assertFalse(menu(failed).findItem(R.id.save).isEnabled());
        // Tapping the action button must finish the screen with RESULT_OK and an
        // ImageActivityEditResult that decodes from the result extras.
        failed.findViewById(R.id.action_button).performClick();
        assertTrue(failed.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(failed).getResultCode());
        assertNotNull(ArgsDecoder.decode(shadowOf(failed).getResultIntent().getExtras(), ImageActivityEditResult.class));
    }

    /**
     * Save asks for the storage permission through the permission screen: granted, the downloaded image is stored
     * through the device's media store and the screen says so; denied, nothing is stored.
     */
    @Test
    public void saveStoresTheImageOnceTheStoragePermissionIsGranted() throws Exception {
        // Registers MediaStoreStandIn under the media authority so the screen's media store calls
        // reach it; stored is static and is reset so a file from an earlier test cannot satisfy
        // the checks.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        MediaStoreStandIn.stored = null;
        String url = address + "/avatar.png";
        Activity screen = Robolectric.buildActivity(ImageActivity.class, ActivityArgsIntentFactory.get()
                .createIntent(RuntimeEnvironment.getApplication(), new ImageActivityArgs(Uri.parse(url), url, false))).setup().get();
        await(() -> screen.findViewById(R.id.progress_bar).getVisibility() == View.INVISIBLE);

        // Denial comes first: one idle lets any follow-up run, and stored must still be null
        // because no file was opened.
        answerPermission(screen, PackageManager.PERMISSION_DENIED);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MediaStoreStandIn.stored);

        // A grant must end in the saved toast, a stored file the same length as the served PNG,
        // and Save disabled afterwards.
        answerPermission(screen, PackageManager.PERMISSION_GRANTED);
        await(() -> "Image saved.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(png.size(), MediaStoreStandIn.stored.length());
        assertFalse(menu(screen).findItem(R.id.save).isEnabled());
    }

    /** Taps Save and answers the permission screen that it opens as the user does. */
    private static void answerPermission(Activity screen, int answer) {
        shadowOf(screen).clickMenuItem(R.id.save);
        // Save starts the permission screen for a result, and the shadow records that intent so
        // the prompt can be built from it.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        PermissionRequestActivity prompt = Robolectric.buildActivity(PermissionRequestActivity.class, asked.intent).setup().get();
        String[] permissions = shadowOf(prompt).getLastRequestedPermission().requestedPermissions;
        // The prompt's own result code and intent are then fed back to the screen with
        // receiveResult, as the system would deliver them.
        prompt.onRequestPermissionsResult(1, permissions, new int[] {answer});
        shadowOf(screen).receiveResult(asked.intent, shadowOf(prompt).getResultCode(), shadowOf(prompt).getResultIntent());
    }

    /** The device's media store, as far as a save reaches it: a new item is a file that the save writes, found by its path. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static so the test can read it without a handle on the provider instance; it stays null
         * until openFile runs.
         */
        static File stored;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert stores nothing; it only hands back a Uri with an item id appended, which the
            // save later opens.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                // Each openFile creates a fresh temp file, so stored always names the file most
                // recently opened.
                stored = File.createTempFile("saved", ".png");
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
            // parseMode turns the mode string passed by the caller into the flags that open needs.
            return ParcelFileDescriptor.open(stored, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Reports one row changed without storing anything.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query answers one row holding the path of the stored file, whatever is
            // selected; the row has a single value, so it fits a one-column projection.
            MatrixCursor item = new MatrixCursor(projection);
            item.addRow(new Object[] {stored.getPath()});
            return item;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** The screen's options menu as the window shows it: created, then prepared. */
    private static Menu menu(Activity screen) {
        // A PopupMenu is used only as a source of a real Menu tied to the screen.
        Menu menu = new PopupMenu(screen, screen.getWindow().getDecorView()).getMenu();
        screen.onCreateOptionsMenu(menu);
        // Prepare runs after create because it is where the enabled states are set, as the window
        // itself does.
        screen.onPrepareOptionsMenu(menu);
        return menu;
    }

    /**
     * Polls up to 200 times, 25 ms apart, so about 5 seconds, idling the main looper each time;
     * the final assertion fails the test if the condition never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
