/*
 * Boots the app under Robolectric with native graphics and starts activities only through launcher
 * entries that the package manager resolves for ACTION_MAIN and CATEGORY_LAUNCHER. The show method
 * lays the window out at 1080x1920, collects the visible texts depth-first, prints them and writes
 * a PNG screenshot. The tests check the main screen's four tabs and their order, the menu key and
 * back on its drawer, and two rows of the settings list.
 */
package com.twitter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.torvonex.ekranlar.AeroWitterAyarlar;
import com.twitter.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import unnamed.MainNavPagerAdapter;
import unnamed.TabIconIds;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as Android would: the application from the manifest, then its launcher activity,
 * the main screen. Prints the texts that the screen shows, in order, and saves a screenshot to
 * target/screen.png; the settings list, the manifest's other launcher entry, to
 * target/settings-screen.png. README's start command runs this test alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherShowsTheMainScreenWithItsTabs() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TwitterApplication);
        Activity activity = startLauncher(MainActivity.class);
        List<String> texts = show(activity, "screen.png");

        MainNavPagerAdapter tabs = ((MainActivity) activity).getPagerAdapter();
        // The texts check below is exact: any other visible non-empty text on the main screen, or
        // a different tab order, fails the test.
        assertEquals(4, tabs.getCount());
        assertEquals("Home", tabs.getFragment().title.toString());
        assertEquals(texts.toString(), Arrays.asList("Home", "Explore", "Communities", "Connect"), texts);
    }

    /** The menu key opens the drawer (NavigationKeyHandler), another key does not; back closes it. */
    @Test
    public void menuKeyOpensTheMainScreensDrawerAndBackClosesIt() throws Exception {
        MainActivity activity = (MainActivity) startLauncher(MainActivity.class);
        DrawerLayout drawer = activity.findViewById(com.twitter.aeromod.R.id.main_drawer_layout);
        // KEYCODE_N is not the menu key and must leave the drawer closed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N));
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // Opening is confirmed through the bottom bar's drawer item becoming active, not through
        // the drawer layout.
        assertTrue(activity.getBottomBarController().findItem(TabIconIds.drawerItem).isActive());

        // Back must close the drawer rather than leave the screen, so the activity must not be
        // finishing.
        activity.onBackPressed();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
    }

    /** The settings list, the launcher entry of its own that the settings layer's jobs start from. */
    @Test
    public void settingsLauncherShowsItsRows() throws Exception {
        Activity activity = startLauncher(AeroWitterAyarlar.class);
        List<String> texts = show(activity, "settings-screen.png");

        assertTrue(texts.toString(), texts.contains("Privacy"));
        assertTrue(texts.toString(), texts.contains("About"));
    }

    /** Starts the manifest's launcher entry of that activity, as Android starts it. */
    private static Activity startLauncher(Class<? extends Activity> type) throws Exception {
        // setPackage limits the query to this app's own launcher entries.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        String launcher = type.getName();
        // Fails with a message naming the class when no resolved entry has that activity name.
        assertTrue(launcher + " is no launcher entry", found.stream().anyMatch(entry -> entry.activityInfo.name.equals(launcher)));
        // setClassName makes the same MAIN/LAUNCHER intent explicit, so the activity receives the
        // intent a launcher would send.
        Activity activity = Robolectric.buildActivity(type, main.setClassName(RuntimeEnvironment.getApplication(), launcher)).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Prints the texts that the activity shows, in order, and saves its screenshot. */
    private static List<String> show(Activity activity, String screenshot) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at exact sizes so that views have bounds
        // before drawing. The bitmap below uses the same 1080x1920.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getName() + " shows:");
        for (String text : texts) {
            System.out.println(text);
        }
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The aeromod.build.dir system property picks the folder, else the relative "target". A
        // folder that does not exist makes FileOutputStream throw.
        File png = new File(System.getProperty("aeromod.build.dir", "target"), screenshot);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // For PNG the quality value 100 has no effect, since the format is lossless.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png);
        return texts;
    }

    /**
     * Walks the tree depth-first in child order, so texts come out in view-tree order. An
     * invisible or gone view is skipped with its whole subtree, and null or empty texts are
     * dropped.
     */
    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
