/*
 * Builds a post's action controller on a live activity, with a logged-out session and a database,
 * then checks its copy-link action twice. With the stored switch on, the action item carries the
 * first copy-link icon variant. With it off, showing the menu sheet and clicking that action's row
 * puts the post's status URL on the clipboard. The row's position is taken from the controller's
 * item list, so the test expects the sheet to list its items in the same order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TweetActionsControllerTest {

    @Test
    public void theCopyLinkActionTakesItsIconFromTheSwitchesAndItsRowGoesToTheHandler() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show the sheet later.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The downloads screen's switch (PostMenuSwitchesTest sets it through the screen); the
        // controller reads it when it first loads.
        host.getSharedPreferences("com.twitter.aeromod_preferences", 0).edit().putBoolean("aerowitter_sadece_indir", true).commit();
        Session session = Session.LOGGED_OUT_SESSION;
        DatabaseHelper2 database = new DatabaseHelper2(host, session.getUserIdentifier(), null, new SharedPreferencesStore(host), null, null, null,
                (context, name, version, callback) -> new SqliteHelperImpl(context, name, null, version, callback), null, null);
        Tweet2 post = new Tweet2.TweetBuilder().setTweetId(200).setUserId(7).build();
        TweetActionsController controller = new TweetActionsController(post, new BoundedQueue(), host, new TweetActionHandler(host), null, null,
                ShareLauncher2.create(), new TweetLimitedActions.Factory(new LimitedActionsConfig(), session.getUserIdentifier()), null,
                new TweetActionsController.TweetActionsOptions.TweetActionsOptionsBuilder().setShowShareActions(true).setUseMenuSheet(true).build(),
                CompletableAction.NEVER, session, database);

        List<TweetActionType> types = new ArrayList<>();
        for (ActionItem2 item : controller.actionItems) {
            types.add(item.getActionType());
        }
        // indexOf gives -1 when the action is absent, hence the check before the value is used as
        // a row index.
        int copyLink = types.indexOf(TweetActionType.CopyLinkToTweet);
        assertTrue(copyLink >= 0);
        assertEquals(ActionStringIds.COPY_LINK_VARIANT_ONE, controller.actionItems.get(copyLink).getSheetItem().getDrawableRes());

        // With the switches off, the chosen row copies the post's link.
        host.getSharedPreferences("com.twitter.aeromod_preferences", 0).edit().putBoolean("aerowitter_sadece_indir", false).commit();
        controller.show(host.getSupportFragmentManager());
        // show() goes through the fragment manager, which commits asynchronously. Idling the main
        // looper lets the dialog fragment be created before findDialogFragment looks it up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AlertDialog sheet = (AlertDialog) ((ActionSheet3) TweetActionsController.findDialogFragment(host.getSupportFragmentManager())).getDialog();
        assertEquals(host.getString(ResourceIds38.COPY_LINK), sheet.getListView().getAdapter().getItem(copyLink).toString());
        sheet.getListView().performItemClick(null, copyLink, copyLink);
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Tweet2.buildStatusUrl(200, post.getTitle()), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
