/*
 * Turns a navigation input into the event that NavigationHandler dispatches, based on the type of
 * the input's link. Data, back and typed-string links go to the Navigator repository, and their
 * request is kept in the pending fields for retryPending. Every other link type is resolved
 * locally through AppRouter on the current TaskContext and clears the pending fields. flowState is
 * replaced whenever an activity result arrives, and canGoBack and isFlowFinished read the current
 * subtask from it.
 */
package com.twitter.onboarding.ocf;

import android.app.Activity;
import android.content.Intent;

import com.twitter.util.user.UserIdentifier;

import unnamed.ActivityResultHost;
import unnamed.ActivityResultListener;
import unnamed.AppRouter;
import unnamed.BackLink;
import unnamed.BaseStateHolder;
import unnamed.CloseEvent;
import unnamed.DataLink;
import unnamed.DeferredRouteAction;
import unnamed.ErrorReporter;
import unnamed.Factory4;
import unnamed.FlowRequest;
import unnamed.FlowScoped;
import unnamed.Function;
import unnamed.InputAction;
import unnamed.LinkSource;
import unnamed.MessageEvent;
import unnamed.MessageThenEvent;
import unnamed.NamedItem3;
import unnamed.NavigationController;
import unnamed.NavigationLink;
import unnamed.ObjectUtils;
import unnamed.OnboardingSubtask;
import unnamed.Result8;
import unnamed.SharedInstanceFactory;
import unnamed.StateNotifier;
import unnamed.StringIdentifier;
import unnamed.SubtaskLink;
import unnamed.TagValue;
import unnamed.Task3;
import unnamed.TaskContext;
import unnamed.TaskContextParser;
import unnamed.ThrowingConsumer2;
import unnamed.TypedString;
import io.reactivex.Single;

@FlowScoped
public class SubtaskOcfNavigationController implements NavigationController {
    InputAction pendingNavigation;
    private TaskContext flowState;
    private final Navigator repository;
    private final FlowTitleResolver titleResolver;
    private final AppRouter resultFactory;
    NavigationLink pendingLink;
    FlowRequest pendingRequest;

    public SubtaskOcfNavigationController(TaskContext flowState2, ActivityResultHost activityResultHost, AppRouter renderResultFactory, Navigator taskRepository, FlowTitleResolver titleResolver2, StateNotifier stateNotifier) {
        this.flowState = flowState2;
        this.resultFactory = renderResultFactory;
        this.repository = taskRepository;
        this.titleResolver = titleResolver2;
        stateNotifier.register(this);
        activityResultHost.addActivityResultListener(new ActivityResultListener() {
            @Override
            public void onResult(Activity activity, Intent data) {
                // The TaskContext carried by the returned intent replaces the whole flow state, so
                // later navigations and back checks read from it.
                SubtaskOcfNavigationController.this.flowState = TaskContextParser.fromIntent(data);
            }
        });
    }

    /**
     * On success, the kind of link that started the request picks the route. Back links reroute
     * the current state, and typed strings route deferred with the flag true. Data links route to
     * the returned task with the input recorded, or reroute the current state when that task has
     * no subtasks.
     */
    private Factory4 resolveResult(NavigationLink source, InputAction input, Result8<Task3, Navigator.Result> response) throws Exception {
        if (response.isSuccess()) {
            if (source instanceof BackLink) {
                return this.resultFactory.route(this.flowState);
            }
            if (source instanceof TypedString) {
                return this.resultFactory.routeDeferred(this.flowState, ((TypedString) source).value, true);
            }
            if (source instanceof DataLink) {
                Task3 resultTask = (Task3) response.getValue();
                if (resultTask.getSubtasks().isEmpty()) {
                    return this.resultFactory.route(this.flowState);
                }
                return this.resultFactory.routeForResult(this.flowState.withInputAction(input, null).withTask(resultTask));
            }
            ErrorReporter.report(new IllegalStateException("Handling unexpected sourceNavigationLink"));
            return SharedInstanceFactory.INSTANCE;
        }
        // A failed result ends the pending navigation, so the fields that retryPending replays are
        // cleared first.
        this.pendingRequest = null;
        this.pendingNavigation = null;
        this.pendingLink = null;
        String title = this.titleResolver.resolveTitle((Navigator.Result) response.getError());
        Navigator.Result result = (Navigator.Result) response.getError();
        // For example, error code 398 from CachedFlowRepository becomes ForwardResult and so gives
        // a message followed by routeWithCheck with true. Code 85 becomes ErrorResult and only
        // shows the message, and code 326 becomes a CloseEvent.
        if ((result instanceof Navigator.DoneResult) || (result instanceof Navigator.ProgressResult) || (result instanceof Navigator.ForwardResult)) {
            return new MessageThenEvent(title, this.resultFactory.routeWithCheck(this.flowState, true));
        }
        if (result instanceof Navigator.ClosedResult) {
            return new CloseEvent();
        }
        return new MessageEvent(title);
    }

    private void submitFlowRequest(InputAction input, Factory4 event) throws Exception {
        // The returned Single is subscribed with no handlers, so the flow request is sent without
        // waiting and its outcome is not used.
        this.repository.navigate(FlowRequest.create(this.flowState.getTask(), this.flowState.withInputAction(input, null).getInputActionMap())).subscribe();
    }

    private Function<Result8<Task3, Navigator.Result>, Factory4> resolveWith(final NavigationLink link, final InputAction input) {
        return response -> resolveResult(link, input, response);
    }

    private ThrowingConsumer2<Factory4> onNavigationResult(final InputAction input) {
        return event -> submitFlowRequest(input, event);
    }

    @Override
    public boolean isFlowFinished() {
        return this.flowState.getCurrentSubtask().getInput().getType() == 4;
    }

    @Override
    public boolean canGoBack() {
        // Going back is allowed when the flow is finished (input type 4), or when the input type
        // is not 2 and either this is the first task of the flow or the current subtask is not the
        // task's first one. For example, type 1 on the first subtask of a later task gives false.
        OnboardingSubtask task = this.flowState.getCurrentSubtask();
        boolean hasBackHandler = task.getInput().getType() != 2;
        boolean isFirstTaskInFlow = this.flowState.isFirstTaskInFlow();
        boolean inCurrentTask = ObjectUtils.equals(this.flowState.getTask().getFirstSubtaskId(), task.subtaskId);
        return isFlowFinished() || (hasBackHandler && (isFirstTaskInFlow || !inCurrentTask));
    }

    @Override
    public Single<Factory4> resolveNavigation(InputAction input, String title) {
        Task3 task = this.flowState.getTask();
        NavigationLink source = input.uiLink.link;
        // These three link types need the server. Their request, input and link are kept so that a
        // recreated controller can replay them through retryPending.
        if ((source instanceof DataLink) || (source instanceof BackLink) || (source instanceof TypedString)) {
            FlowRequest createRequest = FlowRequest.create(task, this.flowState.withInputAction(input, title).getInputActionMap());
            this.pendingRequest = createRequest;
            this.pendingNavigation = input;
            this.pendingLink = source;
            return this.repository.navigate(createRequest).map(resolveWith(source, input));
        }
        this.pendingRequest = null;
        this.pendingNavigation = null;
        this.pendingLink = null;
        if (source instanceof SubtaskLink) {
            SubtaskLink subtaskRequest = (SubtaskLink) source;
            OnboardingSubtask firstSubtask = task.findSubtask(subtaskRequest.subtaskId);
            if (firstSubtask == null) {
                return Single.just(SharedInstanceFactory.INSTANCE);
            }
            // A subtask already in the input map, or the current one, counts as a return. History
            // is then popped or trimmed back to it instead of a new entry being pushed through
            // routeForResult.
            boolean intendsToReturnHere = this.flowState.getInputActionMap().containsKey(firstSubtask.subtaskId) || firstSubtask.subtaskId.equals(this.flowState.getCurrentSubtask().subtaskId);
            if (!intendsToReturnHere) {
                return Single.just(this.resultFactory.routeForResult(this.flowState.withInputAction(input, title).navigateTo(firstSubtask.subtaskId, subtaskRequest.subtaskInput)));
            }
            // With popUntil, the input is not added to the state; only the trimHistoryTo path
            // records it with withInputAction.
            return Single.just(this.resultFactory.createLaunchResult((subtaskRequest.popUntil ? this.flowState.popUntil(firstSubtask) : this.flowState.trimHistoryTo(firstSubtask).withInputAction(input, title)).navigateTo(firstSubtask.subtaskId, subtaskRequest.subtaskInput)));
        } else if (source instanceof DeferredRouteAction) {
            // Deferred routes and base-state links still send the input to the server: once the
            // local event is produced, doOnSuccess posts it through submitFlowRequest.
            return Single.just(this.resultFactory.routeDeferred(this.flowState, ((DeferredRouteAction) source).value, true)).doOnSuccess(onNavigationResult(input));
        } else {
            if (source instanceof BaseStateHolder) {
                return Single.just(this.resultFactory.route(this.flowState)).doOnSuccess(onNavigationResult(input));
            }
            if (source instanceof StringIdentifier) {
                return Single.just(this.resultFactory.openUriDeferred((StringIdentifier) source));
            }
            if (source instanceof TagValue) {
                return Single.just(this.resultFactory.routeDeferred(this.flowState, ((TagValue) source).value, false));
            }
            if (source instanceof LinkSource) {
                // The flag passed is true when the current user is not logged in, as for the
                // cancel and terminate links built with LinkSource.
                return Single.just(this.resultFactory.routeWithCheck(this.flowState, !UserIdentifier.isCurrentlyLoggedIn(UserIdentifier.getCurrent())));
            }
            if (!(source instanceof NamedItem3)) {
                // Unknown link types resolve to SharedInstanceFactory.INSTANCE, as a missing
                // subtask does.
                return Single.just(SharedInstanceFactory.INSTANCE);
            }
            return Single.just(this.resultFactory.routeDeferred(this.flowState, ((NamedItem3) source).value, false));
        }
    }

    @Override
    public Single<Factory4> retryPending() {
        FlowRequest flowRequest = this.pendingRequest;
        if (flowRequest == null || this.pendingNavigation == null || this.pendingLink == null) {
            // never().singleOrError() neither emits nor fails, so a subscriber waits until it is
            // disposed.
            return io.reactivex.Observable.<Factory4>never().singleOrError();
        }
        return this.repository.navigate(flowRequest).map(resolveWith(this.pendingLink, this.pendingNavigation));
    }
}
