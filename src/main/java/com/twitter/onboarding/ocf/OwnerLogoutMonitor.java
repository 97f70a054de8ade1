/*
 * Ends an owner-session flow when the signed-in user changes. It remembers the owner's identifier
 * and, on every view resume, navigates to a terminate-flow link if the flow started on an
 * OwnerSessionSubtask and the owner is no longer the current user. NavigationHandler supplies
 * itself through setNavigationHandler, and until then the check does nothing. Both lifecycle
 * subscriptions are disposed together on destroy.
 */
package com.twitter.onboarding.ocf;

import com.twitter.util.user.UserIdentifier;

import unnamed.ConstantFunction;
import unnamed.FlowScoped;
import unnamed.InputAction;
import unnamed.LinkSource;
import unnamed.OnboardingSubtask;
import unnamed.OwnerSessionSubtask;
import unnamed.Preconditions2;
import unnamed.StateNotifier;
import unnamed.TaskContext;
import unnamed.UiLink;
import unnamed.ViewLifecycle2;
import io.reactivex.disposables.CompositeDisposable;

@FlowScoped
public class OwnerLogoutMonitor {
    UserIdentifier ownerId;
    private NavigationHandler navigationHandler;
    private final boolean requiresOwnerCheck;

    public OwnerLogoutMonitor(ViewLifecycle2 viewLifecycle, StateNotifier stateNotifier, TaskContext flowState) {
        stateNotifier.emitValue(this);
        // ownerId is still null here unless stateNotifier.emitValue set it above; only in that
        // case is the current user taken as the owner.
        this.ownerId = Preconditions2.defaultIfNull(this.ownerId, UserIdentifier.getCurrent());
        // The owner check is decided once, from the subtask current at construction; later subtask
        // changes do not alter it.
        this.requiresOwnerCheck = isOwnerSession(flowState.getCurrentSubtask());
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.addAll(viewLifecycle.observeResume().subscribe(event -> onAccountChanged(event)),
                viewLifecycle.observeDestroy().subscribe(event -> disposeSubscription(disposable, event)));
    }

    private static InputAction terminateFlow() {
        // A LinkSource link reaches the controller's routeWithCheck branch, the same path
        // cancelFlow uses.
        return new InputAction(new UiLink(new LinkSource(), "terminate-flow"));
    }

    private void onAccountChanged(ConstantFunction event) throws Exception {
        if (this.requiresOwnerCheck && !UserIdentifier.isCurrentUser(this.ownerId) && this.navigationHandler != null) {
            this.navigationHandler.navigateTo(terminateFlow());
        }
    }

    private static void disposeSubscription(CompositeDisposable subscriptions, ConstantFunction constantFunction) throws Exception {
        subscriptions.dispose();
    }

    private static boolean isOwnerSession(OnboardingSubtask subtask) {
        return subtask instanceof OwnerSessionSubtask;
    }

    public void setNavigationHandler(NavigationHandler navigationHandler2) {
        this.navigationHandler = navigationHandler2;
    }
}
