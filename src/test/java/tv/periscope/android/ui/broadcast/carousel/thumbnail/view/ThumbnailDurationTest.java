/*
 * Checks the carousel thumbnail row in two ways: how its holder formats a duration as clock text,
 * and that a row rebound to another thumbnail ends up with that thumbnail's image whatever the
 * order the loads finish in. Each test builds the row by hand as a FrameLayout holding the four
 * child views the holder looks up by id. The second test replaces the image loader with a dynamic
 * proxy that records each load's listener under its URL. That lets the test finish the loads in
 * the order it chooses.
 */
package tv.periscope.android.ui.broadcast.carousel.thumbnail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.periscope.android.api.ThumbnailPlaylistItem;

import unnamed.ImageUrlLoader;
import unnamed.ViewIds3;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailDurationTest {

    /**
     * Gives a child view the id the holder finds it by and returns it, so creating, tagging and
     * adding fit in one expression.
     */
    private static View child(View view, int id) {
        view.setId(id);
        return view;
    }

    @Test
    public void aThumbnailShowsItsLengthOnTheClockWithHoursOnlyFromAnHourOn() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout item = new FrameLayout(context);
        TextView duration = new TextView(context);
        item.addView(child(new ImageView(context), ViewIds3.thumbnailImage));
        item.addView(child(duration, ViewIds3.durationText));
        item.addView(child(new ProgressBar(context), ViewIds3.progressBar));
        item.addView(child(new ImageView(context), ViewIds3.vodIcon));
        ThumbnailViewHolder holder = new ThumbnailViewHolder(item, view -> { }, null);

        // 65.9 seconds must read as 1:05, so the fraction is dropped, not rounded up to 1:06. 3723
        // seconds is 1 hour, 2 minutes and 3 seconds, so the hours show and the minutes get two
        // digits.
        holder.setDuration(65.9);
        assertEquals("1:05", duration.getText().toString());
        holder.setDuration(3723);
        assertEquals("1:02:03", duration.getText().toString());
    }

    /**
     * A thumbnail's row reused for another thumbnail while the first image still loads shows the
     * image of the thumbnail that it now holds, whichever load ends last.
     */
    @Test
    public void aReusedRowShowsTheImageOfTheThumbnailItNowHolds() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout item = new FrameLayout(context);
        ImageView image = new ImageView(context);
        item.addView(child(image, ViewIds3.thumbnailImage));
        item.addView(child(new TextView(context), ViewIds3.durationText));
        item.addView(child(new ProgressBar(context), ViewIds3.progressBar));
        item.addView(child(new ImageView(context), ViewIds3.vodIcon));
        Map<String, ImageUrlLoader.ImageLoadListener> loads = new HashMap<>();
        ImageUrlLoader loader = (ImageUrlLoader) Proxy.newProxyInstance(ImageUrlLoader.class.getClassLoader(),
                new Class<?>[] {ImageUrlLoader.class}, (proxy, method, args) -> {
                    // Every call on the proxy is taken to carry the URL as its second argument and
                    // the listener as its third. The load stays pending until the test calls
                    // onSuccess itself.
                    loads.put((String) args[1], (ImageUrlLoader.ImageLoadListener) args[2]);
                    return null;
                });
        ThumbnailPlaylistItem first = new ThumbnailPlaylistItem();
        first.url = "https://example.com/first.jpg";
        ThumbnailPlaylistItem second = new ThumbnailPlaylistItem();
        second.url = "https://example.com/second.jpg";
        ThumbnailPlaylistAdapter adapter = new ThumbnailPlaylistAdapter(view -> { }, Arrays.asList(first, second), loader);
        ThumbnailViewHolder holder = new ThumbnailViewHolder(item, view -> { }, loader);

        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        Bitmap secondImage = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        loads.get(second.url).onSuccess(secondImage);
        // The first thumbnail's load ends last, with a bitmap of another size, yet the row must
        // still show the second image.
        loads.get(first.url).onSuccess(Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888));

        assertSame(secondImage, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }
}
