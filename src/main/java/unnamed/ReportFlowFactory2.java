/*
 * Static provider methods for a report flow, each forwarding its arguments unchanged to the
 * ReportFlowModule method of matching name and returning its result. Several depend on one another
 * through shared types: ReportFlowArgs comes from a Fragment and then feeds the user id, target
 * id, actor and view providers. These methods add no checks of their own.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.twitter.report.subsystem.ReportFlowWebViewResult;
import com.twitter.util.user.UserIdentifier;

public final class ReportFlowFactory2 {
    public static DialogCreator<ProfileActionButtons.ClickHandler, ScribeAssociation2, ProfileActionButtons> provideReportFlowController(ReportFlowConfig iViewTextStyleProvider, Session scopedIntentFactory) {
        return ReportFlowModule.reportFlowController(iViewTextStyleProvider, scopedIntentFactory);
    }

    /**
     * The user id, target id and actor below are all read from the same ReportFlowArgs.
     */
    public static UserIdentifier provideReportFlowUserId(ReportFlowArgs args) {
        return ReportFlowModule.reportFlowUserId(args);
    }

    public static String provideReportTargetId(ReportFlowArgs args) {
        return ReportFlowModule.reportTargetId(args);
    }

    public static ScribeAssociation2 provideReportFlowActor(ReportFlowArgs args) {
        return ReportFlowModule.reportFlowActor(args);
    }

    public static AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult> provideReportFlowResultLauncher(Navigator<?> navigator) {
        return ReportFlowModule.reportFlowResultLauncher(navigator);
    }

    /**
     * Source of the ReportFlowArgs that the other providers here take as input.
     */
    public static ReportFlowArgs provideReportFlowArgs(Fragment fragmentArgs) {
        return ReportFlowModule.reportFlowArgs(fragmentArgs);
    }

    public static UserScopedCache provideReportFlowSession(Context context, UserIdentifier ownerId) {
        return ReportFlowModule.reportFlowSession(context, ownerId);
    }

    public static CachedDataSource<Long, ReportTime> provideReportTimeMap(ReportTimeSource clickAction) {
        return ReportFlowModule.reportTimeMap(clickAction);
    }

    public static ItemAdapter<ReportItem> provideReportFlowAdapter(TextItemBinder imageClickListener, CompletableAction reportFlowListener) {
        return ReportFlowModule.reportFlowAdapter(imageClickListener, reportFlowListener);
    }

    /**
     * Needs both a Session and ReportFlowArgs, so it depends on the args provider above.
     */
    public static LinkClickListener provideReportFlowView(Activity activity, Session user, ReportFlowArgs args, Navigator<?> networkAdapter) {
        return ReportFlowModule.reportFlowView(activity, user, args, networkAdapter);
    }
}
