/*
 * Maps hardware key codes to shortcut actions and builds the keyboard shortcut help group that
 * lists them. Both the lookup table and the help group come from the ShortcutAction enum, skipping
 * constants whose key code is KEYCODE_UNKNOWN. A new constant with a real key code is therefore
 * both handled and listed.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.KeyboardShortcutInfo;

import java.util.List;

public class KeyboardShortcuts {
    private static final SparseArray<ShortcutAction> SHORTCUTS_BY_CODE;

    static {
        // Filled once in the static initializer; NONE is left out because its key code is
        // KEYCODE_UNKNOWN.
        SHORTCUTS_BY_CODE = new SparseArray<>();
        for (ShortcutAction action : ShortcutAction.values()) {
            if (action.keyCode != KeyEvent.KEYCODE_UNKNOWN) {
                SHORTCUTS_BY_CODE.put(action.keyCode, action);
            }
        }
    }

    public static ShortcutAction fromKeyCode(int keyCode) {
        // A code with no mapped action yields NONE rather than null; for example, KEYCODE_J gives
        // NAVIGATION_NEXT and KEYCODE_Z gives NONE.
        return SHORTCUTS_BY_CODE.get(keyCode, ShortcutAction.NONE);
    }

    public static List<KeyboardShortcutGroup> buildShortcutGroups(Context context, int groupNameResId) {
        final String groupName = context.getString(groupNameResId);
        KeyboardShortcutGroup group = new KeyboardShortcutGroup(groupName);
        for (ShortcutAction shortcutAction : ShortcutAction.values()) {
            // Constants whose label resource is 0 are also kept out of the help group.
            if (shortcutAction.keyCode != KeyEvent.KEYCODE_UNKNOWN
                    && shortcutAction.labelResId != 0) {
                String name = context.getString(shortcutAction.labelResId);
                // A modifier mask of 0 lists the shortcut as the bare key with no modifier.
                KeyboardShortcutInfo shortcutInfo = new KeyboardShortcutInfo(name, shortcutAction.keyCode, 0);
                group.addItem(shortcutInfo);
            }
        }
        // The result is a one-element list holding the single group.
        return CollectionUtils.singletonList(group);
    }

    public enum ShortcutAction {
        /**
         * NONE is the fallback for unmapped codes and is never put in the table or the group.
         */
        NONE(0, KeyEvent.KEYCODE_UNKNOWN),

        // tweet manipulation
        TWEET_LIKE(R.string.tweet_like, KeyEvent.KEYCODE_L),
        TWEET_RETWEET(R.string.tweet_retweet, KeyEvent.KEYCODE_T),
        TWEET_REPLY(R.string.tweet_reply, KeyEvent.KEYCODE_R),
        TWEET_DM(R.string.tweet_dm, KeyEvent.KEYCODE_M),
        TWEET_MUTE_USER(R.string.tweet_mute_user, KeyEvent.KEYCODE_U),
        TWEET_BLOCK_USER(R.string.tweet_block_user, KeyEvent.KEYCODE_X),
        TWEET_OPEN_DETAILS(R.string.tweet_open_details, KeyEvent.KEYCODE_ENTER),

        // navigation
        NAVIGATION_NEXT(R.string.navigation_next, KeyEvent.KEYCODE_J),
        NAVIGATION_PREVIOUS(R.string.navigation_previous, KeyEvent.KEYCODE_K),
        NAVIGATION_NEW_TWEET(R.string.navigation_new_tweet, KeyEvent.KEYCODE_N);

        /**
         * String resource for the help label; 0 means the action gets no entry in the group.
         */
        public final int labelResId;
        public final int keyCode;

        ShortcutAction(int labelResId, int keyCode) {
            this.labelResId = labelResId;
            this.keyCode = keyCode;
        }
    }
}
