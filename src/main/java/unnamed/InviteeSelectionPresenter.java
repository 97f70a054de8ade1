/*
 * Drives a pre-broadcast screen where the title text carries mentions of invitees and a broadcast
 * is started through the broadcast controller. bind and subscribeEvents attach handlers to view,
 * controller, repository, permission and threshold streams, keeping them in bindDisposables and
 * stateDisposables; unbind clears both groups, reset clears only the controller group.
 * stateSubject holds an optional selection state: empty values surface through
 * observeSearchRequests, present ones through observeResult, and repository search results are
 * pushed back into it. The title drives suggestions, the invitee filter and whether the invite and
 * start controls are enabled, together with isTitleLocked from onGoLiveStateChanged.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import tv.periscope.android.api.Invitee;
import tv.periscope.android.ui.broadcaster.prebroadcast.PreBroadcastState;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Scheduler;

public class InviteeSelectionPresenter implements PreBroadcastPresenter {

    private final PreBroadcastState prebroadcastConfig;
    private final TwitterUser settings;
    private final ScreenTracker tracker;
    private final AnimatedPanelView stateSource;
    /**
     * Starts with an empty optional. As a BehaviorSubject it replays that value, so a new
     * subscriber to observeSearchRequests gets one event at once, while observeResult stays silent
     * until a present state is pushed.
     */
    private final BehaviorSubject<NullableOptional<SelectionState>> stateSubject;
    private final PreBroadcastView view;
    private final ViewHolder overlayView;
    private final InviteeProvider permissions;
    private final BroadcastController broadcastController;
    private final UserRepository userRepository;
    private final MentionEditorListener inviteHelper;
    /**
     * Holds the group created in bind. It is cleared at the start of each bind and on unbind, so a
     * second bind replaces the subscriptions instead of stacking them.
     */
    private final CompositeDisposable bindDisposables;
    /**
     * Holds the controller-related group from subscribeEvents. It is cleared by subscribeEvents
     * itself, by unbind and by reset.
     */
    private final CompositeDisposable stateDisposables;
    private final Scheduler scheduler;
    private final Resources resources;
    private final ThresholdChecker visibilityState;
    private final BroadcastAnalytics analytics;
    private Locale locale;
    /**
     * Latest list emitted by the invitee provider; refreshInvitees filters it against usernames
     * taken from the title. It starts empty, so any filtering before the first emission shows
     * nothing.
     */
    private List<InviteeEntry> invitees;
    /**
     * Mirrors GoLiveState.isBroadcastEnabled and is one of the two conditions for enabling invites
     * in updateEnabledState.
     */
    private boolean isTitleLocked;

    public InviteeSelectionPresenter(PreBroadcastView view,
                                     ViewHolder overlayView,
                                     AnimatedPanelView stateSource,
                                     UserRepository userRepository,
                                     ScreenTracker tracker,
                                     InviteeProvider permissions,
                                     PsEventSource psObservableSource,
                                     BroadcastController broadcastController,
                                     MentionEditorListener inviteHelper,
                                     TwitterUser tweet,
                                     Locale locale,
                                     Scheduler scheduler,
                                     RequestContext requestContext,
                                     PreBroadcastState prebroadcastConfig,
                                     Resources resources,
                                     ThresholdChecker visibilityState,
                                     BroadcastAnalytics analytics) {
        this.view = view;
        this.overlayView = overlayView;
        this.stateSource = stateSource;
        this.userRepository = userRepository;
        this.tracker = tracker;
        this.permissions = permissions;
        this.broadcastController = broadcastController;
        this.settings = tweet;
        this.locale = locale;
        this.inviteHelper = inviteHelper;
        this.scheduler = scheduler;
        this.prebroadcastConfig = prebroadcastConfig;
        this.resources = resources;
        this.visibilityState = visibilityState;
        this.analytics = analytics;

        // Starting false keeps invites disabled until onGoLiveStateChanged reports broadcasting as
        // enabled.
        this.isTitleLocked = false;
        this.invitees = ImmutableList2.empty();
        this.stateSubject = BehaviorSubject.createDefault(NullableOptional.empty());
        this.bindDisposables = new CompositeDisposable();
        this.stateDisposables = new CompositeDisposable();

        // The title is applied during construction, before bind, so bind's first updateSuggestions
        // call already sees it.
        String prefilledTitle = Preconditions2.orEmptyString((requestContext.details.title));
        this.view.setTitle(prefilledTitle);
    }

    /**
     * Binds the broadcast controller and installs a fresh group of its subscriptions. View streams
     * are moved onto scheduler; the controller streams are delivered on whatever thread they emit
     * on.
     */
    private void subscribeEvents() {
        broadcastController.bind();

        CompositeDisposable subs = new CompositeDisposable();
        // Clearing disposes the previous group before the new one is added, so calling this twice
        // leaves a single live set.
        stateDisposables.clear();
        stateDisposables.add(subs);

        subs.addAll(view.observeTitleChanges()
                .observeOn(scheduler)
                .subscribe(this::onStartBroadcast),
                view.observeRetryClicks()
                        .observeOn(scheduler)
                        .subscribe(this::onRetry),
                broadcastController.observeSearchQueries()
                        .subscribe(this::onSearchQuery),
                broadcastController.observeKeyboardToggles()
                        .subscribe(this::onKeyboardToggle),
                broadcastController.observeDisconnects()
                        .subscribe(this::onDisconnected));
    }

    @SuppressWarnings("unused")
    private void onStartBroadcast(ConstantFunction evt) throws Exception {
        // Title, audience and options are read from the view when the event arrives, not captured
        // at subscription time.
        broadcastController.startBroadcast(view.getTitle(), view.getAudience(), view.getOptions());
    }

    @SuppressWarnings("unused")
    private void onRetry(ConstantFunction evt) throws Exception {
        view.reload();
    }

    private void onSearchQuery(String query) throws Exception {
        inviteHelper.handleQuery(view, query);
    }

    @SuppressWarnings("unused")
    private void onDisconnected(ConstantFunction evt) throws Exception {
        view.showDisconnected();
        view.hideProgress();
    }


    @SuppressWarnings("unused")
    private void onTitleSubmitted(Boolean evt) throws Exception {
        view.hideKeyboard();
        view.collapse();
    }


    @SuppressWarnings("unused")
    private void onCancel(ConstantFunction e) throws Exception {
        view.hideKeyboard();
    }

    @SuppressWarnings("unused")
    private void onHeaderTapped(ConstantFunction e) throws Exception {
        view.toggleHeader();
    }

    @SuppressWarnings("unused")
    private void onKeyboardToggle(ConstantFunction e) throws Exception {
        view.clearFocus();

        view.resetSearch();
    }

    @SuppressWarnings("unused")
    private void onRefreshRequested(ConstantFunction e) throws Exception {
        refreshInvitees();
    }

    /**
     * get is reached only through observeResult, which filters for present values first, so an
     * empty optional never arrives here.
     */
    private static SelectionResult unwrapValue(NullableOptional<SelectionState> optional)
            throws Exception {
        return optional.get().getResult();
    }

    /**
     * Exact string membership on the stored username; this is also used through the public
     * containsInvitee.
     */
    private static boolean matchesInvitee(Set<String> usernames, InviteeEntry invite) {
        return usernames.contains(invite.username);
    }

    private void onInviteAdded(InviteeEntry invite) {
        // The title returned by formatMention replaces the current title, and analytics records
        // the invite under the "live" context.
        view.setTitle(inviteHelper.formatMention(view.getTitle(), invite.username));
        analytics.trackInvite("live", invite.username);
    }

    private void onInviteeRemoved(InviteeEntry invite) {
        // The title is rewritten through buildQuery with the removed username, using the view's
        // current title as input.
        view.setTitle(inviteHelper.buildQuery(view.getTitle(), invite.username));
    }

    @SuppressWarnings("unused")
    private void bindSearchInput(CompositeDisposable subs, ConstantFunction event) throws Exception {
        // Searches with the subject's current value and pushes each result back into the same
        // subject, which re-drives observeResult and observeSearchRequests. The subscription joins
        // the bind group passed in, so unbind disposes it.
        subs.add(userRepository.search(stateSubject.getValue())
                .subscribe(stateSubject::onNext));
    }

    private void setInvitees(List<InviteeEntry> invites) {
        invitees = invites;
    }

    private void setLocale(Locale locale) {
        this.locale = locale;
    }

    private void setOverlayVisible(boolean isVisible) {
        if (isVisible) {
            // INVISIBLE rather than GONE keeps the overlay's layout space reserved while it is
            // hidden.
            overlayView.setVisibility(View.VISIBLE);
        } else {
            overlayView.setVisibility(View.INVISIBLE);
        }
    }

    private void refreshInvitees() {
        // Suggestions and the invite enabled state are updated from the current title first.
        // Usernames parsed from that title then select the invitees to show. For example, if
        // extractUsernames returns {"a","b"} and the stored invitees are a and c, only a is shown.
        String query = view.getTitle();
        view.updateSuggestions(query, locale);
        updateEnabledState();

        Set<String> usernames = inviteHelper.extractUsernames(query);
        Set<InviteeEntry> filtered = SetBuilder.copyOf(
                MapChecks.filter(invitees, invite -> matchesInvitee(usernames, invite)));

        view.showFilteredInvitees(filtered);
        // The view's selection is pushed to the helper only after the filtered list is displayed.
        inviteHelper.updateSelection(view.getSelection());
    }

    private void setSubtitle(String subtitle) {
        view.setSubtitle(subtitle);
    }

    private void applyLiveState(boolean valid) {
        // An invalid state collapses the view and cancels the broadcast before the start button is
        // recomputed.
        if (!valid) {
            view.collapse();
            broadcastController.cancel();
        }
        view.setStartEnabled(isStartEnabled(valid));
    }

    /**
     * Traced cases: a valid state with title "x" gives true; an invalid state whose title has no
     * mentions gives true; a valid state with an empty title gives false; an invalid state with
     * mentions gives false.
     */
    private boolean isStartEnabled(boolean stateValid) {
        final boolean needTitle =
                !view.getTitle().isEmpty() && stateValid;
        final boolean needInvitees =
                !inviteHelper.hasMentions(view.getTitle()) && !stateValid;
        return needTitle || needInvitees;
    }

    private void updateEnabledState() {
        // Both conditions must hold: while isTitleLocked is false, invites stay disabled whatever
        // the title contains.
        final boolean enabled = isTitleLocked && (inviteHelper.hasMentions(view.getTitle()));
        view.setInviteEnabled(enabled);
    }

    @Override
    public String getTitle() {
        return view.getTitle();
    }

    @Override
    public void bind() {
        // Runs first, so the controller is bound and its subscriptions are live before the
        // view-side handlers below are attached.
        subscribeEvents();

        view.bindSettings(settings);

        // load is called before observeInvitees is subscribed further down; whether emissions made
        // in between reach setInvitees depends on the provider.
        permissions.load();
        tracker.start();

        view.setOffset(prebroadcastConfig.getOffset());

        view.updateSuggestions(view.getTitle(), locale);

        CompositeDisposable subscriptions = new CompositeDisposable();
        // The same clear-then-add pattern as subscribeEvents keeps repeated bind calls from
        // duplicating handlers.
        bindDisposables.clear();
        bindDisposables.add(subscriptions);
        // The search-request handler is given this same group, so searches it starts are disposed
        // with the rest. Invitee emissions are stored in invitees before the view shows them, and
        // their errors go to ErrorReporter.report.
        subscriptions.addAll(
                view.observeTitleChanges()
                        .observeOn(scheduler)
                        .subscribe(this::onRefreshRequested),
                view.observeCancelClicks()
                        .observeOn(scheduler)
                        .subscribe(this::onCancel),
                view.observeLocale()
                        .subscribe(this::setLocale),
                view.observeLiveState()
                        .subscribe(v -> this.applyLiveState(v)),
                view.observeSearchRequests()
                        .subscribe(e -> this.bindSearchInput(subscriptions, e)),
                view.observeInviteeAdded()
                        .subscribe(this::onInviteAdded),
                view.observeInviteeRemoved()
                        .subscribe(this::onInviteeRemoved),
                view.observeHeaderClicks()
                        .subscribe(this::onHeaderTapped),
                view.observeSelectionChanges()
                        .subscribe(view::applySelectionChange),
                userRepository.observeTitleSubmitted()
                        .subscribe(this::onTitleSubmitted),
                stateSubject
                        .subscribe(view::renderState),
                visibilityState.observeThresholdReached()
                        .subscribe(this::setOverlayVisible),
                permissions.observeInvitees()
                        .observeOn(scheduler)
                        .doOnNext(this::setInvitees)
                        .subscribe(view::showInvitees, ErrorReporter::report));
    }

    @Override
    public void unbind() {
        // Unlike reset, this also disposes the subscriptions made by bind.
        broadcastController.unbind();
        bindDisposables.clear();
        stateDisposables.clear();
    }

    @Override
    public void onGoLiveStateChanged(GoLiveState state) {
        // The lock must be updated before updateEnabledState reads it a few lines below.
        isTitleLocked = state.isBroadcastEnabled();
        String prebroadcastTitle =
                StateTitleResolver.INSTANCE.titleFor(resources, state);
        view.setHeaderTitle(prebroadcastTitle);
        updateEnabledState();
        // When locked, the subtitle is cleared with null. Otherwise it shows the title resolved
        // for the Hint state.
        if (isTitleLocked) {
            setSubtitle(null);
        } else {
            String title = StateTitleResolver.INSTANCE.titleFor(resources,
                            GoLiveState.Hint.INSTANCE);
            setSubtitle(title);
        }
    }

    @Override
    public io.reactivex.Observable<SelectionResult> observeResult() {
        // Emits only present states, unwrapped to their result. Because the subject replays its
        // latest value, a late subscriber gets the current result when one is present.
        return stateSubject
                .filter(NullableOptional::isPresent)
                .map(InviteeSelectionPresenter::unwrapValue);
    }

    @Override
    public io.reactivex.Observable<ConstantFunction> observeSearchRequests() {
        // Emits once per empty state, including the initial default and each value pushed by
        // reset.
        return stateSubject
                .filter(NullableOptional::isEmpty)
                .map(ConstantFunction.asMapper());
    }

    @Override
    public io.reactivex.Observable<ConstantFunction> observePanelSettled() {
        // skipWhile drops the true values seen at subscription, then filter passes only later true
        // values. For example, true, true, false, true emits once, for the final true.
        return stateSource.observeIsAnimating()
                .skipWhile(BooleanPredicates.isTrue())
                .filter(BooleanPredicates.isTrue())
                .map(ConstantFunction.asMapper());
    }

    @Override
    public io.reactivex.Observable<Boolean> observeToggleChanges() {
        return view.observeToggleChanges();
    }

    @Override
    public io.reactivex.Observable<ConstantFunction> observeDoneClicks() {
        return view.observeDoneClicks();
    }

    @Override
    public io.reactivex.Observable<ConstantFunction> observeHeaderClicks() {
        return view.observeHeaderClicks();
    }

    @Override
    public void setTopic(String topic) {

    }

    @Override
    public void focusInput() {
        view.focusInput();
    }

    @Override
    public void showGuests(List<Invitee> guests) {
        view.showGuests(guests);

    }

    @Override
    public void refresh() {

    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public List<String> getTopicIds() {
        return Collections.emptyList();
    }

    @Override
    public List<String> getNoteIds() {
        return Collections.emptyList();
    }

    @Override
    public void applySizingHint(SizingHint sizingHint) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setVisible(boolean show) {

    }

    @Override
    public void release() {

    }

    @Override
    public void setNoteId(String noteId) {

    }

    @Override
    public io.reactivex.Observable<ConstantFunction> observeCloseRequests() {
        // Observable.empty completes at once without emitting, so close is never requested from
        // here.
        return io.reactivex.Observable.empty();
    }

    public void dismiss() {
        view.dismiss();
    }

    public void show() {
        view.show();
    }

    public void reset() {
        // The empty value makes observeSearchRequests emit again and holds back observeResult
        // until a new state arrives. After that the controller is unbound and its group disposed,
        // while bind's group stays active.
        stateSubject.onNext(NullableOptional.empty());
        view.setTitle("");
        broadcastController.unbind();
        stateDisposables.clear();
    }

    /**
     * Public static access to the same exact username match used by refreshInvitees.
     */
    public static boolean containsInvitee(Set<String> usernames, InviteeEntry invite) {
        return matchesInvitee(usernames, invite);
    }
}
