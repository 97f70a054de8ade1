/*
 * Enumerates the share options offered from the browser, each with a lookup key, an isDirect flag
 * marking the composer-opening actions, and a string resource for its label. fromKey maps a stored
 * key back to a constant, falling back to UNKNOWN, and isAvailable drops UNKNOWN and, unless app
 * actions are requested, the direct ones. The constants override either createIntent, building a
 * new-task intent for a composer, or perform, acting on the URL at once; the base versions do
 * nothing and return null.
 */
package com.twitter.browser;

import android.content.Context;
import android.content.Intent;

import unnamed.ActionLabelsH;
import unnamed.AndroidUtils;
import unnamed.BrowserStrings;
import unnamed.ComposerActivityArgs;
import unnamed.DirectMessageIntents;
import unnamed.DmComposeArgs;
import unnamed.DvProvider;
import unnamed.EventNamespace;
import unnamed.EventNamespaces;
import unnamed.Metrics;
import unnamed.ShareChooserConfiguration;
import unnamed.ShareChooserOpener;
import unnamed.SharedLink;
import unnamed.ToastStrings;

public enum ShareAction {
    SHARE_VIA_TWEET("share_via_tweet", true, BrowserStrings.shareViaTweet) {
        @Override
        protected Intent createIntent(Context context, String url) {
            // The composer text is the URL preceded by a single space, and drafts are disabled for
            // this compose.
            ComposerActivityArgs args = new ComposerActivityArgs()
                    .setText(" " + url, 0)
                    .setSource("chrome_menu")
                    .setAllowDrafts(false);
            // setFlags replaces any flags the factory put on the intent, whereas SHARE_VIA_DM
            // below adds to them with addFlags.
            return DvProvider.getDv()
                    .createComposerIntent(context, args)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    },

    SHARE_VIA_DM("share_via_dm", true, ActionLabelsH.shareViaDm) {
        @Override
        protected Intent createIntent(Context context, String url) {
            // The URL goes on its own line after a newline, and the keyboard is shown when the
            // composer opens.
            return DirectMessageIntents.get()
                    .createComposeIntent(context,
                            new DmComposeArgs.Builder()
                                    .setText("\n" + url)
                                    .setFromShare(true)
                                    .setShowKeyboard(true)
                                    .build())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    },

    COPY_LINK("copy_link", false, BrowserStrings.copyLink) {
        @Override
        protected void perform(Context context, String url) {
            // A null URL makes this a no-op; otherwise the URL is copied and
            // ToastStrings.linkCopied is recorded with a count of 1.
            if (url != null) {
                AndroidUtils.copyToClipboard2(context, url);
                Metrics.get().record(ToastStrings.linkCopied, 1);
            }
        }
    },

    SHARE("share_link", false, BrowserStrings.shareLink) {
        @Override
        protected void perform(Context context, String url) {
            if (url != null) {
                ShareChooserConfiguration configuration =
                    new ShareChooserConfiguration.ShareChooserConfigurationBuilder()
                            .setFromService(true).build();
                // Only the first namespace part is set, to "chrome"; the other three are empty.
                EventNamespace namespace = EventNamespaces.create("chrome", "", "", "");
                ShareChooserOpener.open(context, new SharedLink(url), namespace, configuration);
            }
        }
    },

    /**
     * UNKNOWN has an empty key and label resource 0, so getLabel would fail on it with
     * Resources.NotFoundException; isAvailable always excludes it.
     */
    UNKNOWN("", false, 0);

    public final String key;
    /**
     * True for the two composer actions, which isAvailable offers only when app actions are
     * included.
     */
    public final boolean isDirect;
    protected final int labelRes;

    ShareAction(String key, boolean isDirect, int labelRes) {
        this.key = key;
        this.isDirect = isDirect;
        this.labelRes = labelRes;
    }

    /**
     * Linear scan over values(). A null or unrecognised key matches nothing and yields UNKNOWN,
     * and an empty key matches UNKNOWN's own key, so both paths end there.
     */
    public static ShareAction fromKey(String key) {
        for (ShareAction shareAction : values()) {
            if (shareAction.key.equals(key)) {
                return shareAction;
            }
        }
        return UNKNOWN;
    }

    public String getLabel(Context context) {
        return context.getString(labelRes);
    }

    protected void perform(Context context, String url) {}

    protected Intent createIntent(Context context, String url) {
        return null;
    }

    public boolean isAvailable(boolean includeAppActions) {
        // For example, SHARE_VIA_DM with false gives false, SHARE_VIA_DM with true gives true, and
        // COPY_LINK gives true either way.
        return this != UNKNOWN && (!isDirect || includeAppActions);
    }
}
