/*
 * Shows a dialog of actions and carries out the one the user taps. Creating the fragment registers
 * it as its own item listener. Setup builds a BirdwatchActionHandler from the component's
 * navigator, but only when a host activity exists. A tap rebuilds an ActionDialogBuilder from
 * dialogArgs, the same way createDialogBuilder does, so the lookup sees the same item list that
 * was shown.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import com.twitter.birdwatch.navigation.BirdwatchHomePageActivityArgs;

import java.util.Objects;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActionDialogFragment extends BaseDialogFragment implements DialogItemClickListener {

    /**
     * Stays null if setup ran without a host activity, and taps are then ignored.
     */
    @Nullable
    public BirdwatchActionHandler presenter;

    @Override
    public final void onCreateFragment(@Nullable Bundle bundle) {
        super.onCreateFragment(bundle);
        // Sends item taps from the base dialog back into onDialogItemClick.
        itemClickListener = this;
    }

    @Override
    public final void onSetupDialog() {
        if (getHostActivity() != null) {

            presenter = new BirdwatchActionHandler(requireComponent().getNavigator());
        }
    }

    @Override
    public final void onDialogItemClick(@NonNull Dialog dialog, int checkedItem, int requestCode) {
        ActionDialogBuilder dialogManager = new ActionDialogBuilder(dialogArgs);
        // The action is found by requestCode, not checkedItem. An unknown code gives null and the
        // tap does nothing.
        DialogAction action = dialogManager.getItems().getItem(requestCode);
        if (action != null) {
            BirdwatchActionHandler presenter = this.presenter;
            if (presenter != null) {
                int actionId = action.actionId;
                // actionId 1 submits a request for the signed-in user, 2 opens the Birdwatch home
                // page, and any other id does nothing.
                if (actionId != 1) {
                    if (actionId == 2) {
                        presenter.navigator.start(BirdwatchHomePageActivityArgs.INSTANCE);
                    }
                } else {
                    BirdwatchActionRequest request = new BirdwatchActionRequest(UserAccount.get().getUserIdentifier());
                    AsyncResult result = HttpRequestController.get().submitAsync(request);
                    IndexedCallback onSuccess = new IndexedCallback(6, presenter);
                    ErrorReporter errorReporter = ErrorReporter.get();
                    Objects.requireNonNull(errorReporter);
                    // Both callbacks are tagged with index 6. Success goes to the presenter and
                    // failures go to the shared error reporter.
                    result.subscribe(onSuccess, new IndexedErrorCallback(6, errorReporter));
                }
            }
        }
    }

    @NonNull
    @Override
    public final DialogBuilder createDialogBuilder() {
        return new ActionDialogBuilder(dialogArgs);
    }
}
