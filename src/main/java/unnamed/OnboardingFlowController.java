/*
 * Starts an onboarding flow request, optionally bounded by a timeout, and turns the outcome into
 * navigation. A returned task is routed to an intent and launched; if there is no task, a
 * configured fallback intent is launched; otherwise an error is shown. When a timeout is set, a
 * timeout or any other failure becomes an error result, so the subscriber receives a value. The
 * subscription is kept in a disposable set that is cleared on destroy, so a late result launches
 * nothing after teardown.
 */
package unnamed;

import android.content.Intent;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class OnboardingFlowController extends ViewDelegateBase {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ActivityViewHolder view;
    private final ErrorNavigator navigator;
    private final com.twitter.onboarding.ocf.Navigator ocfFlow;
    private final TaskRouter router;
    private final Intent fallbackIntent;
    /**
     * Zero or negative turns off both the timeout and its error mapping in startRequest.
     */
    private final int timeoutSeconds;
    private final Scheduler scheduler;

    public OnboardingFlowController(ViewLifecycle2 viewLifecycle, Scheduler scheduler, ActivityViewHolder loadingView, ErrorNavigator navigator, com.twitter.onboarding.ocf.Navigator ocf, TaskRouter router, LaunchConfig launchConfig) {
        super(viewLifecycle);

        view = loadingView;
        this.navigator = navigator;
        this.ocfFlow = ocf;
        this.router = router;
        fallbackIntent = launchConfig.intent;
        timeoutSeconds = launchConfig.timeout;
        this.scheduler = scheduler;

        // The loading view is shown as soon as the controller is built, before any request starts.
        setContentView(loadingView.getView());
    }

    /**
     * Only timeouts are logged as an analytics event, and other errors go to ErrorReporter. Both
     * cases return an error result of ProgressResult(-1), so the subscriber gets a value instead of an error.
     */
    private static Result8 onRequestError(FlowRequest request, Throwable throwable) throws Exception {
        if (throwable instanceof TimeoutException) {
            // The welcome flow is logged under splash_screen in place of the request's source.
            Analytics.getInstance().log(new ClientEventLog("onboarding", "welcome".equals(request.flowName) ? "splash_screen" : request.source, request.flowName, "request", "timeout"));
        } else {
            ErrorReporter.report(throwable);
        }
        return Result8.ofError(new com.twitter.onboarding.ocf.Navigator.ProgressResult(-1));
    }

    private void onRequestResult(FlowRequest request, Result8 result) throws Exception {
        if (result.isPresent()) {
            openResult((Task3) result.get());
        } else if (fallbackIntent != null) {
            Analytics.getInstance().log(new ClientEventLog("onboarding", request.source, request.flowName, "request", "fallback"));
            view.launchIntent(fallbackIntent);
        } else {
            Analytics.getInstance().log(new ClientEventLog("onboarding", request.source, request.flowName, "request", "error"));
            navigator.showError(R.string.generic_error);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes any pending request, so its result callback never runs after
        // destruction.
        disposables.clear();
        super.onDestroy();
    }

    public void startRequest(FlowRequest flowRequest) {
        Single<Result8<Task3, com.twitter.onboarding.ocf.Navigator.Result>> request = ocfFlow.navigate(flowRequest);
        // For example, a timeout of 10 makes the request fail with TimeoutException after 10
        // seconds on the given scheduler, and onErrorReturn maps that failure to an error result.
        if (timeoutSeconds > 0) {
            request = request
                    .timeout(timeoutSeconds, TimeUnit.SECONDS, scheduler)
                    .onErrorReturn(e -> onRequestError(flowRequest, e));
        }
        disposables.add(
                request.subscribe((Consumer<Result8>) result -> onRequestResult(flowRequest, result))
        );
    }

    public void openResult(Task3 result) {
        // The task is marked as the first in its flow before the subtask check below reads it.
        TaskContext taskContext = new TaskContext.TaskContextBuilder()
                .withTask(result)
                .withFirstTaskInFlow(true)
                .build2();
        // A task that opens on the flow's result step (no screen shows it) returns with its result to the intent that started the flow.
        NavigateEvent routeResult = (NavigateEvent) (taskContext.getCurrentSubtask() instanceof ResultSubtask ? router.route(taskContext) : router.routeForResult(taskContext));
        view.launchIntent(routeResult.intent);
    }

    public static class LaunchConfig {

        public final Intent intent;
        /**
         * Timeout in seconds; zero or less means the request runs with no timeout.
         */
        public final int timeout;

        public LaunchConfig(Intent intent, int timeout) {
            this.intent = intent;
            this.timeout = timeout;
        }
    }
}
