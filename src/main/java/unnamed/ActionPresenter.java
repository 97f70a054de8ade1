/*
 * Wires an ActionState and an ActionDetailView to a BaseCardPresenter flow controller. subscribe3
 * subscribes to the state's item, toggle and flag streams, to the view's consume and retry signals
 * and to an internal text subject, and sends each emission to a private handler. Most handlers
 * check actionState.hasContent() to choose between two flowController calls or between the two
 * binding hooks. Subclasses supply the binding through bindDetail and bindContent, and may react
 * to retries by overriding onRetry.
 */
package unnamed;

import android.app.Activity;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public abstract class ActionPresenter<C, T> {
    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected final Activity activity;
    protected final ResourceProvider dataSource;
    protected final BaseCardPresenter flowController;
    protected final String name;
    /**
     * A PublishSubject that is handed to the attribution text factory in showDetails. It replays
     * nothing, so strings emitted before subscribe3 runs never reach onText.
     */
    protected final Subject<String> subject;

    /**
     * Used by onItems when the state has no content, and receives both halves of the item pair.
     */
    protected abstract void bindDetail(ActionDetailView actionDetailView, C c, T data4);

    /**
     * Used instead of bindDetail when the state has content, and receives only the first half of
     * the pair.
     */
    protected abstract void bindContent(ActionDetailView actionDetailView, C c);

    protected ActionPresenter(Activity activity, BaseCardPresenter flowController, String str, ResourceProvider resourceProvider) {
        this.activity = activity;
        this.dataSource = resourceProvider;
        this.flowController = flowController;
        this.name = str;
        this.subject = PublishSubject.create();
    }

    /**
     * Each call adds a fresh group of subscriptions to disposables. The consume signal is
     * subscribed twice: once for every emission, and once through firstElement for the first
     * emission only.
     */
    public void subscribe3(ActionDetailView actionDetailView, ActionState<C, T> actionState) {
        this.disposables.add(new CompositeDisposable(
                this.subject.subscribe(str -> onText(actionState, str)),
                actionState.getItems().subscribe(dataPair -> onItems(actionState, actionDetailView, dataPair)),
                actionState.getToggleA().subscribe(bool -> onToggleA(actionDetailView, actionState, bool)),
                actionState.getToggleB().subscribe(bool -> onToggleB(actionDetailView, actionState, bool)),
                actionState.getFlags().subscribe(bool -> onFlagChanged(actionDetailView, bool)),
                actionDetailView.getConsumeSignal().subscribe(noValue -> consume(actionState, noValue)),
                actionDetailView.getRetrySignal().subscribe(noValue -> onRetrySignal(noValue)),
                actionDetailView.getConsumeSignal().firstElement().subscribe(noValue -> onFirstConsume(actionState, noValue))));
    }

    public void showDetails(ActionDetailView actionDetailView, ActionDetails actionDetails) {
        // The subject is combined with the details' name and label in STANDARD mode. The view is
        // made visible only after its text is set.
        actionDetailView.setAttributionText(TranslatorSpanFactory.createAttributionText(this.dataSource, this.subject, null, actionDetails.getName(), actionDetails.getLabel(), AttributionMode.STANDARD, true));
        actionDetailView.setVisible(true);
    }

    protected void onRetry() {
    }

    private void onText(ActionState<C, T> actionState, String str) {
        ActivityTextHandler.handle(str, this.activity);
        if (actionState.hasContent()) {
            this.flowController.subscribe();
        } else {
            this.flowController.onRefresh();
        }
    }

    private void onItems(ActionState<C, T> actionState, ActionDetailView actionDetailView, SafePair<C, T> dataPair) throws Exception {
        if (actionState.hasContent()) {
            bindContent(actionDetailView, dataPair.getFirst());
        } else {
            bindDetail(actionDetailView, dataPair.getFirst(), dataPair.getSecond());
        }
    }

    /**
     * The view always mirrors the new value, but the flow controller is called only on true:
     * detach when there is content, onClear when there is none.
     */
    private void onToggleA(ActionDetailView actionDetailView, ActionState actionState, Boolean bool) throws Exception {
        actionDetailView.setToggleA(bool);
        if (bool.booleanValue()) {
            if (actionState.hasContent()) {
                this.flowController.detach();
            } else {
                this.flowController.onClear();
            }
        }
    }

    /**
     * Works like onToggleA: attach when there is content, onUnbind when there is none, and nothing
     * on false.
     */
    private void onToggleB(ActionDetailView actionDetailView, ActionState actionState, Boolean bool) throws Exception {
        actionDetailView.setToggleB(bool);
        if (bool.booleanValue()) {
            if (actionState.hasContent()) {
                this.flowController.attach();
            } else {
                this.flowController.onUnbind();
            }
        }
    }

    private void onFlagChanged(ActionDetailView actionDetailView, Boolean bool) throws Exception {
        actionDetailView.setFlag(bool);
        // On false the title falls back to the name given at construction.
        if (!bool.booleanValue()) {
            actionDetailView.setTitle(this.name);
        }
    }

    private static void consume(ActionState actionState, NoValue mvfNoValue) throws Exception {
        actionState.clear();
    }

    /**
     * Unsubscribes the flow controller before running onRetry, which does nothing unless
     * overridden.
     */
    private void onRetrySignal(NoValue mvfNoValue) throws Exception {
        this.flowController.unsubscribe();
        onRetry();
    }

    private void onFirstConsume(ActionState actionState, NoValue mvfNoValue) throws Exception {
        // Runs only for the first consume signal, and calls onBind only if the state has no
        // content at that point.
        if (!actionState.hasContent()) {
            this.flowController.onBind();
        }
    }
}
