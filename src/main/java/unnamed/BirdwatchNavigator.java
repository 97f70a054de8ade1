/*
 * Builds the two-item tab list for the Birdwatch screens and turns a tab choice into navigation
 * through the injected Navigator. The profile path is asynchronous: the request dispatcher fetches
 * the profile, and only a non-null result is opened.
 */
package unnamed;

import android.content.Context;

import com.twitter.navigation.birdwatch.BirdwatchHomePageActivityArgs;
import com.twitter.navigation.birdwatch.BirdwatchWebViewContentViewArgs;

import java.util.List;

public class BirdwatchNavigator {
    private final Context context;
    private final Navigator<?> navigator;

    public BirdwatchNavigator(final Context context, final Navigator<?> navigator) {
        this.context = context;
        this.navigator = navigator;
    }

    /**
     * The ints given to each item (2 for home, 1 for history) match the values that onTabSelected
     * branches on, so changing one means changing the other.
     */
    public static List<ActionSheetItem2> createTabs(final Context context) {
        final ActionList result = ActionList.create();
        result.add(new ActionSheetItem2(BirdwatchIcons.home, 2, context.getString(BirdwatchStrings.home)));
        result.add(new ActionSheetItem2(BirdwatchIcons.history, 1, context.getString(BirdwatchStrings.history)));
        return (List<ActionSheetItem2>) result.build();
    }

    /**
     * A null profile opens nothing. It is reported to the error reporter as an
     * IllegalStateException instead.
     */
    private void openUserProfile(final BirdwatchUserProfile birdwatchUserProfile) {
        if (birdwatchUserProfile != null) {
            this.navigator.open(BirdwatchWebViewContentViewArgs.createHistoryArgs(birdwatchUserProfile.alias));
            return;
        }
        ErrorReporter.getInstance().report(new IllegalStateException("Invalid null birdwatch user profile result"));
    }

    // Tab 1 loads the user's profile and opens its history, tab 2 opens the home page.
    public void onTabSelected(final int n) {
        // Any value other than 1 or 2 falls through to the return and is ignored.
        if (n != 1) {
            if (n == 2) {
                this.navigator.open(BirdwatchHomePageActivityArgs.INSTANCE);
            }
            return;
        }
        final BirdwatchProfileRequest request = new BirdwatchProfileRequest(AppState.get().getUserIdentifier());
        // A failed request goes to the error reporter, and no navigation happens.
        RequestDispatcher.getInstance().executeForResult(request).subscribe(profile -> openUserProfile(profile), ErrorReporter.getInstance()::report);
    }
}
