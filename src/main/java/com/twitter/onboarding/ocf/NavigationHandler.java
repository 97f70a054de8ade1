/*
 * Runs a flow's navigation requests. Each request goes to the NavigationController, and
 * observeEvents watches the Single of events it returns: it shows progress, dispatches the event
 * (start intents, run an action, show a message) and, when the Single ends, clears currentFlow and
 * hides progress. currentFlow holds the request in flight and is the value the saved state
 * records. All subscriptions go into one CompositeDisposable, which is cleared when the active
 * user group switcher completes. The handler also takes back presses and registers itself with
 * OwnerLogoutMonitor.
 */
package com.twitter.onboarding.ocf;

import com.twitter.onboarding.ocf.analytics.OcfEventReporter;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import unnamed.BackNavigationHandler;
import unnamed.CloseEvent;
import io.reactivex.Completable;
import unnamed.CompletableAction;
import unnamed.ErrorReporter;
import unnamed.Factory4;
import unnamed.FlowScoped;
import unnamed.InputAction;
import unnamed.IntentLauncher3;
import unnamed.LinkSource;
import unnamed.MessageEvent;
import unnamed.MessageThenEvent;
import unnamed.NavigateEvent;
import unnamed.NavigationController;
import unnamed.RunEvent;
import unnamed.Schedulers2;
import unnamed.ShowEvent;
import unnamed.StateNotifier;
import unnamed.UiLink;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;

@FlowScoped
public class NavigationHandler {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final NavigationController controller;
    private final IntentLauncher3 navigator;
    private final ProgressTracker progressTracker;
    private final Listener listener;
    private final OcfEventReporter reporter;
    private final ErrorReporter errorReporter;
    InputAction currentFlow;

    public interface Listener {
        void showMessage(String str);
    }

    /** Shows that a navigation is pending. */
    public interface ProgressTracker {
        void show();

        void hide();
    }

    public NavigationHandler(StateNotifier stateNotifier, NavigationController navigationController, IntentLauncher3 uiLinkIntentLauncher, ProgressTracker progressTracker2, Listener listener2, OcfEventReporter ocfEventReporter, OwnerLogoutMonitor ownerLogoutMonitor, ErrorReporter errorReporter2, CompletableAction activeUserGroupSwitcher, BackNavigationHandler backNavigationHandler) {
        this.controller = navigationController;
        this.navigator = uiLinkIntentLauncher;
        this.progressTracker = progressTracker2;
        this.listener = listener2;
        this.reporter = ocfEventReporter;
        this.errorReporter = errorReporter2;
        // stateNotifier receives this instance before the currentFlow check below. The field
        // starts null, so only a value present by that check can trigger the replay.
        stateNotifier.emitValue(this);
        backNavigationHandler.addCallback(this::handleBack);
        // a navigation restored from saved state is replayed
        if (this.currentFlow != null) {
            observeEvents(navigationController.retryPending());
        }
        ownerLogoutMonitor.setNavigationHandler(this);
        Objects.requireNonNull(this.disposables);
        activeUserGroupSwitcher.onCompleteRun(this.disposables::clear);
    }

    /**
     * Each event type is tested on its own rather than in an else-if chain. An event that is an
     * instance of several types is therefore handled by each matching branch in turn.
     */
    private void dispatchEvent(Factory4 navEvent) {
        Listener listener2;
        if (navEvent instanceof NavigateEvent) {
            NavigateEvent event = (NavigateEvent) navEvent;
            this.navigator.startIntent(event.intent, event.newTask);
        }
        if (navEvent instanceof ShowEvent) {
            this.navigator.startIntents(((ShowEvent) navEvent).intents);
        }
        if (navEvent instanceof RunEvent) {
            ((RunEvent) navEvent).action.run();
        }
        // A message needs a non-null listener. Without one, neither the message nor the event
        // chained by MessageThenEvent is dispatched.
        if ((navEvent instanceof MessageEvent) && (listener2 = this.listener) != null) {
            MessageEvent event2 = (MessageEvent) navEvent;
            listener2.showMessage(event2.message);
            if (event2 instanceof MessageThenEvent) {
                dispatchEvent(((MessageThenEvent) event2).next);
            }
        }
        if (navEvent instanceof CloseEvent) {
        }
    }

    private void observeEvents(Single<Factory4> remoteSignals) {
        showProgress();
        // doFinally runs on success, error and disposal alike, so currentFlow is reset and
        // progress is hidden however the Single ends.
        this.disposables.add(remoteSignals.doFinally(() -> resetCurrent()).subscribe(navEvent -> dispatchEvent(navEvent)));
    }

    private void navigateNow(InputAction request) throws Exception {
        navigateTo(request);
    }

    private void resetCurrent() throws Exception {
        this.currentFlow = null;
        hideProgress();
    }

    private void onNavigationError(InputAction request, Throwable throwable) throws Exception {
        ErrorReporter.onError(throwable);
        navigateTo(request);
    }

    public boolean canGoBack() {
        return this.controller.canGoBack();
    }

    public void navigateDelayed(InputAction request, int delayMs) {
        showProgress();
        // This timer is added to disposables, so clearing them cancels it; navigateNow
        // shows progress again.
        this.disposables.add(Completable.timer(delayMs, TimeUnit.MILLISECONDS).observeOn(Schedulers2.mainThread()).subscribe(() -> navigateNow(request)));
    }

    /**
     * Returns true when the controller cannot go back, and also when the flow is finished, after
     * starting cancelFlow. It returns false only when going back is possible and the flow is not
     * finished, after calling clearReporter.
     */
    public boolean handleBack() {
        boolean willExit = !this.controller.canGoBack();
        if (!willExit) {
            clearReporter();
            if (this.controller.isFlowFinished()) {
                cancelFlow();
                return true;
            }
        }
        return willExit;
    }

    /**
     * The LinkSource link makes SubtaskOcfNavigationController answer with routeWithCheck, passing
     * whether the current user is not logged in.
     */
    public void cancelFlow() {
        navigateTo(new InputAction(new UiLink(new LinkSource(), "cancel_flow_back_navigation")));
    }

    public void navigateTo(InputAction request) {
        navigateWithTitle(request, null);
    }

    public void navigateWithTitle(InputAction request, String title) {
        this.reporter.reportClick(request);
        // currentFlow is set before subscribing, so state saved while the request is pending
        // records it.
        this.currentFlow = request;
        observeEvents(this.controller.resolveNavigation(request, title));
    }

    public void navigateToAction(UiLink uiLink) {
        navigateTo(new InputAction(uiLink));
    }

    public void hideProgress() {
        ProgressTracker progressTracker2 = this.progressTracker;
        if (progressTracker2 != null) {
            progressTracker2.hide();
        }
    }

    public boolean isFlowFinished() {
        return this.controller.isFlowFinished();
    }

    public void navigateWithTimeout(Single<InputAction> singleRequest, int timeoutMs, InputAction timeoutRequest) {
        showProgress();
        // If singleRequest neither emits nor fails within timeoutMs (the timer runs on the main
        // thread), the timeout error goes to onNavigationError, which reports it and navigates to
        // timeoutRequest instead. For example, with 3000 ms and a request ready at 5000 ms,
        // timeoutRequest is used.
        this.disposables.add(singleRequest.timeout(timeoutMs, TimeUnit.MILLISECONDS, Schedulers2.mainThread()).subscribe(this::navigateTo, throwable -> onNavigationError(timeoutRequest, throwable)));
    }

    public void clearReporter() {
        this.reporter.reportLoaded();
    }

    public void showProgress() {
        ProgressTracker progressTracker2 = this.progressTracker;
        if (progressTracker2 != null) {
            progressTracker2.show();
        }
    }
}
