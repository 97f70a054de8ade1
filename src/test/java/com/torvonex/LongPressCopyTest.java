package com.torvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.preference.PreferenceFragment;
import android.widget.FrameLayout;

import com.torvonex.ekranlar.AeroWitterAyarlar;
import com.twitter.ui.widget.TextContentView;
import com.twitter.util.user.UserIdentifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        ViewDelegateFactory2.DELEGATE_FACTORY.create(text).bind(tweet, UserIdentifier.fromId(42));

        assertTrue(text.performLongClick());
        assertEquals("The post's text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        PreferenceFragment general = Screens.open(activity, "aerowitter_genel");
        Screens.clickRow(general, "aero_uzun_dokun_kopyala");
        clipboard.setPrimaryClip(ClipData.newPlainText("", "before"));
        assertFalse(text.performLongClick());
        assertEquals("before", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
