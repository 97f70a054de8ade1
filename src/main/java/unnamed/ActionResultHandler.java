/*
 * Routes a single result callback to one of seven handlers, picked by the kind given at
 * construction. In onResult the owner and the incoming result are cast to the types that branch
 * expects, so a kind paired with the wrong owner or result type fails with ClassCastException. The
 * branches handle a username update result, a monetization category selection, an image editor
 * tool event, a permission-gated launch, a muted-keyword result, a forwarded activity result, and
 * a reload. The handler itself keeps no state beyond the two final fields, and each branch acts
 * only on its owner.
 */
package unnamed;

import android.app.Activity;

import com.twitter.aeromod.av.monetization.MonetizationCategorySelectorResult;
import com.twitter.navigation.safety.MutedKeywordResult;
import com.twitter.util.user.UserIdentifier;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ActionResultHandler implements ResultConsumer {
    /**
     * Values 0 through 5 pick a named branch; any other value falls to the default reload branch.
     */
    public final int kind;
    /**
     * Its runtime type must match what the chosen kind casts it to.
     */
    public final Object owner;

    public ActionResultHandler(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        Object action = this.owner;
        switch (i) {
            case 0:
                UpdateUsernameController controller = (UpdateUsernameController) action;
                ApiRequest request = (UpdateUsernameRequest) obj;
                // getClass() here only makes a null controller fail with NullPointerException
                // before any work starts.
                controller.getClass();
                boolean success = request.getResult().success;
                UserInfo userInfo = controller.userInfo;
                EventNamespace namespace;
                int messageResId;
                // On success the user record is fetched again as well as logged; the failure path
                // only picks its event name and message.
                if (success) {
                    EventNamespace.Companion.getClass();
                    namespace = EventNamespace.Companion.create("settings", "update_username", "", "update_username", "success");
                    UserIdentifier userIdentifier = userInfo.getUserIdentifier();
                    HttpRequestController requestController = HttpRequestController.get();
                    FetchUserRequest.Builder builder = new FetchUserRequest.Builder();
                    ScreenContext context = controller.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    builder.context = context;
                    // Owner and target both come from userInfo, so the request asks for the
                    // current user's own record.
                    UserIdentifier owner = userInfo.getUserIdentifier();
                    Intrinsics.checkNotNullParameter(owner, "owner");
                    builder.owner = owner;
                    Intrinsics.checkNotNullParameter(userIdentifier, "userIdentifier");
                    builder.userIdentifier = userIdentifier;
                    m69 disposable = requestController.execute((FetchUserRequest) builder.build()).p(new UsernameUpdateCallback(0, controller), xyb.e);
                    // The returned handle is kept in controller.disposables with the controller's
                    // other subscriptions.
                    controller.disposables.c(disposable);
                    messageResId = 2131956427;
                } else {
                    EventNamespace.Companion.getClass();
                    namespace = EventNamespace.Companion.create("settings", "update_username", "", "update_username", "failure");
                    messageResId = 2131956426;
                }
                // Both paths reach this toast and the event log, differing only in the message id
                // and namespace chosen above.
                Toaster.get().show(messageResId, 0);
                LogEvent logEvent = new ClientEventLog(userInfo.getUserIdentifier());
                logEvent.eventName = namespace.toString();
                EventLogger.log(logEvent);
                return;
            case 1:
                MonetizationSettingsViewModel viewModel = (MonetizationSettingsViewModel) action;
                MonetizationCategorySelectorResult monetizationCategorySelectorResult = (MonetizationCategorySelectorResult) obj;
                viewModel.getClass();
                Set<Integer> selectedCategoryIds = monetizationCategorySelectorResult.getSelectedCategories();
                int mode = viewModel.selectionMode;
                MonetizationSettings.State state = viewModel.settings;
                // Mode 2 rewrites the primary categories; every other mode rewrites the secondary
                // ones, with 2 or 1 passed along to match.
                if (mode == 2) {
                    MonetizationSettings.State.replaceSelection(state.primaryCategories, selectedCategoryIds);
                    // The count passed on is the size after replacement, read from a snapshot of
                    // the updated set.
                    viewModel.updateSelectionCount(viewModel.primaryPreference, CollectionUtil.snapshot(state.primaryCategories).size(), 2);
                } else {
                    MonetizationSettings.State.replaceSelection(state.secondaryCategories, selectedCategoryIds);
                    viewModel.updateSelectionCount(viewModel.secondaryPreference, CollectionUtil.snapshot(state.secondaryCategories).size(), 1);
                }
                // Emitted after either branch so listeners see every change.
                viewModel.changeRelay.accept(NoValue.INSTANCE);
                return;
            case 2:
                ImageEditorActivity imageEditorActivity = (ImageEditorActivity) action;
                ToolEvent toolEvent = (ToolEvent) obj;
                // The event's contents are not read; any tool event selects entry 1.
                imageEditorActivity.toolSelector.select(1);
                return;
            case 3:
                PermissionRequestController permissionController = (PermissionRequestController) action;
                PermissionEvent permissionEvent = (PermissionEvent) obj;
                String[] permissions = PermissionRequestController.REQUIRED_PERMISSIONS;
                permissionController.getClass();
                // If the required permissions are already granted, the launch happens at once with
                // launchConfig; otherwise permissions are requested and nothing is launched here.
                if (PermissionUtil.get().hasPermissions(PermissionRequestController.REQUIRED_PERMISSIONS)) {
                    LaunchRequest launchRequest = LaunchRequests.create(permissionController.launchConfig, true);
                    permissionController.launcher.launch(launchRequest);
                    return;
                }
                permissionController.requestPermissions();
                return;
            case 4:
                MutedKeywordsController mutedKeywordsController = (MutedKeywordsController) action;
                MutedKeywordResult mutedKeywordResult = (MutedKeywordResult) obj;
                // The indicator is shown before the refresh starts; MutedKeywordsCallback receives
                // the keyword result when the refresh completes.
                mutedKeywordsController.progressIndicator.setVisible(true);
                AsyncUtils.whenComplete(mutedKeywordsController.repository.refresh(), new MutedKeywordsCallback(mutedKeywordsController, 1, mutedKeywordResult));
                return;
            case 5:
                ResultForwardingController resultController = (ResultForwardingController) action;
                ActivityResultData resultData = (ActivityResultData) obj;
                int requestCode = ResultForwardingController.REQUEST_CODE;
                resultController.getClass();
                // A result code of -1 is Activity.RESULT_OK. Any other code, or a missing data
                // Intent, closes with false; only OK with data is passed back.
                if (resultData.resultCode != -1 || resultData.data == null) {
                    resultController.close(false);
                    return;
                }
                action = resultController.activity;
                ((Activity) action).setResult(-1, resultData.data);
                ((Activity) action).finish();
                return;
            default:
                ReloadController reloadController = (ReloadController) action;
                NoValue noValue = (NoValue) obj;
                // The NoValue payload is ignored; every call dispatches the same stored
                // reloadEvent.
                reloadController.dispatcher.dispatch(reloadController.reloadEvent);
                return;
        }
    }
}
