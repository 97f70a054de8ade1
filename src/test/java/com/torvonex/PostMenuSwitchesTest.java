/*
 * Checks how ActionItemTitleMapper titles the copy-link menu item as the downloads screen's
 * switches change. The mapper is built once, yet each apply reflects the latest click, so it reads
 * the saved settings at apply time rather than at construction.
 */
package com.torvonex;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceFragment;

import com.torvonex.ekranlar.AeroWitterAyarlar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ActionItemTitleMapper;
import unnamed.ExternalAppItems;
import unnamed.TweetActionType;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.RealBack.class)
public class PostMenuSwitchesTest {

    @Test
    public void theDownloadsScreensSwitchesNameTheCopyLinkAction() {
        AeroWitterAyarlar activity = Screens.start();
        ActionItemTitleMapper titles = new ActionItemTitleMapper(activity);
        ExternalAppItems.ActionItemViewData copyLink = new ExternalAppItems.ActionItemViewData(TweetActionType.CopyLinkToTweet, "", 0);
        // With both switches off, the default title shows.
        assertEquals("Copy link to post", titles.apply(copyLink).getTitle());

        PreferenceFragment downloads = Screens.open(activity, "aero_indirmeler_baslik");
        Screens.clickRow(downloads, "aerowitter_sadece_kopyala");
        assertEquals("Copy link", titles.apply(copyLink).getTitle());
        // The download switch goes before the copy switch.
        Screens.clickRow(downloads, "aerowitter_sadece_indir");
        // With both switches on, download takes precedence, and the promoted copy-link action
        // follows the same rule.
        assertEquals("Download media", titles.apply(copyLink).getTitle());
        assertEquals("Download media", titles.apply(new ExternalAppItems.ActionItemViewData(TweetActionType.PromotedCopyLinkTo, "", 0)).getTitle());
    }
}
