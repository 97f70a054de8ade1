/*
 * Checks where PlayerView places its media image when the player sits away from its parent's
 * origin. The player is built from attributes that give it a default drawable. An image is added
 * from a file address that does not exist, so the test depends only on layout and not on the image
 * loading. After the player is measured exactly at 200 by 200 and laid out at (30, 40), its first
 * child must cover it from (0, 0) to (200, 200).
 */
package com.twitter.media.ui.video;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ImageRequest;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class PlayerViewTest {

    /** Laid out away from its parent's corner, the player still has its image fill it from its own corner. */
    @Test
    public void theImageFillsThePlayerWhereverItsParentPlacesIt() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.defaultDrawable, "@drawable/placeholder_icon")
                .build();
        PlayerView player = new PlayerView(context, attrs);
        // The file does not exist, so the image never loads and only its view's layout is tested.
        player.addMediaImage(context, ImageRequest.fromUrl("file:///missing.jpg"));

        player.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // The bounds 30 to 230 and 40 to 240 give the same 200 by 200 size as the measure specs,
        // with only the position moved.
        player.layout(30, 40, 230, 240);

        View image = player.getChildAt(0);
        // Child bounds are relative to the player, so the image starts at 0 and not at 30 or 40 if
        // it is placed from the player's own corner.
        assertEquals(0, image.getLeft());
        assertEquals(0, image.getTop());
        assertEquals(200, image.getRight());
        assertEquals(200, image.getBottom());
    }
}
