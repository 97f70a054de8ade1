/*
 * Builds navigation events for moving between onboarding flows: a NavigateEvent for an intent to
 * start, and a RunEvent for deferred work. Intents for a new flow come from intentFactory, carry
 * the TaskContext, and hold baseIntent under extra_original_intent, which getOriginalIntent reads
 * back. routeWithCheck returns to baseIntent with clear-top and single-top flags and adds an
 * OcfResult when the current subtask is a ResultSubtask. The deferred methods wrap launchAndReport
 * and openUri in lambdas, so that work happens only when the RunEvent runs.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.twitter.app.common.base.IntentArgs;
import com.twitter.onboarding.ocf.common.OcfModalPlaceholderActivity;

/**
 * Delegate for requesting navigation between onboarding flows.
 */
public class TaskRouter {

    private final IntentLauncher3 navigator;
    private final Mapper2<TaskContext, Intent> intentFactory;
    private final Navigator<?> resultSender;
    private final TweetDetailSource errorReporter;
    private final Intent baseIntent;

    public TaskRouter(IntentLauncher3 c2ToastProvider,
                      Mapper2<TaskContext, Intent> intentFactory,
                      Navigator<?> resultSender,
                      TweetDetailSource errorReporter,
                      Intent baseIntent) {
        this.navigator = c2ToastProvider;
        this.intentFactory = intentFactory;
        this.resultSender = resultSender;
        this.errorReporter = errorReporter;
        this.baseIntent = baseIntent;
    }

    public static Intent getOriginalIntent(Intent intent) {
        // Returns null when the intent has no such extra.
        return intent.getParcelableExtra("extra_original_intent");
    }

    /**
     * Relaunches the base intent when requested, then opens the given link.
     */
    private void launchAndReport(boolean success, String desc) {
        if (success) {
            // setFlags changes baseIntent itself and returns it, so these flags stay on the shared
            // field for later calls.
            navigator.startIntent(baseIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP), true);
        }
        // The link is opened whether or not the relaunch happened.
        errorReporter.open(desc);
    }

    private void openUri(StringIdentifier uri) {
        // The value is parsed as a Uri and set as the data of an intent with no component or
        // action.
        final Intent intent = new Intent().setData(Uri.parse(uri.value));
        resultSender.navigate(new IntentArgs(intent));
    }

    public void attachOriginal(Intent intent, TaskContext flowData) {
        TaskContextIntents.put(intent, flowData);
        // Stores the base intent itself as the extra, so the receiver can get it back through
        // getOriginalIntent.
        intent.putExtra("extra_original_intent", baseIntent);
    }

    public Factory4 createLaunchResult(TaskContext flowData) {
        // Gets the same clear-top and single-top flags as the return path before the flow data and
        // the original intent are attached.
        final Intent intent = intentFactory.apply(flowData).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        attachOriginal(intent, flowData);
        return new NavigateEvent(intent, true);
    }

    public Factory4 route(TaskContext flowData) {
        // Plain routing skips the placeholder-activity check.
        return routeWithCheck(flowData, false);
    }

    /**
     * Returns to the base intent, passing back the current subtask's result when it has one.
     */
    public Factory4 routeWithCheck(TaskContext flowData,
                                                               boolean b) {
        // Changes and reuses the baseIntent field itself rather than a copy.
        final Intent v4Intent = baseIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (b) {
            // When b is true, baseIntent needs an explicit component, because getComponent()
            // returns null otherwise.
            final String className = v4Intent.getComponent().getClassName();
            // Only an intent that targets OcfModalPlaceholderActivity gets prepared by
            // OcfArgsBundle.
            if (className.equals(OcfModalPlaceholderActivity.class.getName())) {
                OcfArgsBundle.prepare(v4Intent);
            }
        }

        final OnboardingSubtask currentSubtask = flowData.getCurrentSubtask();
        if (currentSubtask instanceof ResultSubtask) {
            final ResultSubtask ocfSubtask = (ResultSubtask) currentSubtask;
            // Assumes a ResultSubtask's input is a ResultSubtaskInput; its data becomes the result
            // put on the intent.
            final OcfResult result = new OcfResult(((ResultSubtaskInput) ocfSubtask.getInput()).data);
            new ResultIntentCodec().putResult(v4Intent, result);
        }
        return new NavigateEvent(v4Intent, true);
    }

    public Factory4 routeDeferred(final TaskContext flowData,
                                                              final String str,
                                                              final boolean b) {
        // b and str are captured now but used only when the event runs: b decides whether
        // baseIntent is relaunched before str is opened.
        return new RunEvent(() -> launchAndReport(b, str));
    }

    public Factory4 openUriDeferred(final StringIdentifier uri) {
        return new RunEvent(() -> openUri(uri));
    }

    public Factory4 routeForResult(final TaskContext flowData) {
        final Intent intent = intentFactory.apply(flowData);
        attachOriginal(intent, flowData);
        // Unlike createLaunchResult, this sets no flags and builds the NavigateEvent without the
        // true argument.
        return new NavigateEvent(intent);
    }
}
