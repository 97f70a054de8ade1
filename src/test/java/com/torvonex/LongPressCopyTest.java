/*
 * Checks the post text view's long-press copy and its remeasuring. The first test binds a post to
 * a TextContentView through the view delegate factory and long-presses to copy its text. It then
 * flips the general screen's switch and expects the press to be declined and the clipboard left as
 * it was. The second test remeasures with unchanged exact specs.
 */
package com.torvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.FrameLayout;

import com.torvonex.ekranlar.AeroWitterAyarlar;
import com.twitter.ui.widget.TextContentView;
import com.twitter.util.user.UserIdentifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AttributeMap;
import unnamed.Tweet2;
import unnamed.ViewDelegateFactory2;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.RealBack.class)
public class LongPressCopyTest {

    @Test
    public void aLongPressCopiesThePostsTextUntilTheGeneralScreensSwitchTurnsItOff() {
        AeroWitterAyarlar activity = Screens.start();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        TextContentView text = new TextContentView(activity, null);
        new FrameLayout(activity).addView(text);
        Tweet2 tweet = new Tweet2.TweetBuilder().setTweetId(100).setUserId(7).setEntitySet(new AttributeMap("The post's text")).build();
        // Binding through the delegate factory gives the view the post's text, which the long
        // press then copies.
        ViewDelegateFactory2.DELEGATE_FACTORY.create(text).bind(tweet, UserIdentifier.fromId(42));

        assertTrue(text.performLongClick());
        assertEquals("The post's text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        PreferenceFragment general = Screens.open(activity, "aerowitter_genel");
        // Clicking this row turns long-press copy off; the clipboard is then seeded, so an
        // unchanged value shows that nothing was copied.
        Screens.clickRow(general, "aero_uzun_dokun_kopyala");
        clipboard.setPrimaryClip(ClipData.newPlainText("", "before"));
        // With copy off, performLongClick returns false, so the press is not handled.
        assertFalse(text.performLongClick());
        assertEquals("before", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The post's text view, given new text and measured again at the same exact size, shows the new text. */
    @Test
    public void newTextIsShownWhenThePostsTextViewKeepsItsExactSize() {
        TextContentView text = new TextContentView(RuntimeEnvironment.getApplication(), null);
        int width = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        text.setText("The first post");
        text.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The height spec is made exact at the height the first text measured to, so the second
        // measure gets the same specs the view already has and only the text differs.
        int height = View.MeasureSpec.makeMeasureSpec(text.getMeasuredHeight(), View.MeasureSpec.EXACTLY);

        text.setText("The second post");
        text.measure(width, height);
        assertEquals("The second post", text.getLayout().getText().toString());
    }
}
