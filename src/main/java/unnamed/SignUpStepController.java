/*
 * Wires a sign-up step screen in its constructor: each input field feeds a typeahead presenter
 * whose results go to relay steps 1 and 2 and drive a focus tracker, and the trackers are placed
 * in the focus chain. bindStep later binds the current subtask to the form presenter and hooks the
 * CTA click. onStop disposes the two input trackers and releases the view.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.twitter.onboarding.ocf.analytics.OcfEventReporter;
import com.twitter.onboarding.ocf.signup.SignUpStepFormPresenter;

import java.util.List;

public class  SignUpStepController extends ViewDelegateBase {

  private final SignUpStepView view;
  private final SignUpStepFormPresenter presenter;
  private final SignUpNavigator navigator;

  /**
   * Kept as fields so onStop can dispose them.
   */
  private final FocusTracker primaryInput;
  private final FocusTracker secondaryInput;

  private final Activity activity;
  private final OcfEventReporter eventReporter;

  /**
   * CheckResult is suppressed because the subscribe calls below drop their returned disposables.
   */
  @SuppressLint("CheckResult")
  public  SignUpStepController(
      ViewLifecycle2 viewLifecycle,
      Activity activity,
      Resources resources,
      QueryInputSource typeaheadSource,
      SignUpStepView view,
      FocusChainController focusChain,
      SignUpStepFormPresenter presenter,
      SignUpNavigator navigator,
      StepRelay relay,
      OcfEventReporter eventReporter,
      CompletionChecker completionChecker,
      SerializableRecord3 subtasks) {
    super(viewLifecycle);

    setContentView(view.getView());

    this.presenter = presenter;
    this.navigator = navigator;
    this.view = view;
    this.activity = activity;
    this.eventReporter = eventReporter;

    ActionList build = ActionList.create();

    TypeaheadPresenter nameEntry =
        new TypeaheadPresenter(
            new TweetLengthValidator(resources), new EditTextController2(view.getPrimaryInput()), completionChecker);
    nameEntry.getResults().subscribe(relay.relayStep(1));

    TypeaheadPresenter contactInput = new TypeaheadPresenter(
        typeaheadSource, new EditTextController2(view.getSecondaryInput()), completionChecker);
    contactInput.getResults().subscribe(relay.relayStep(2));

    // Each tracker gets a stream of booleans that is true only when a validation result counts as
    // success in isSuccess.
    primaryInput = new FocusTracker(view.getPrimaryInput(),
        nameEntry.getResults().map(statusFilter()));
    secondaryInput = new FocusTracker(view.getSecondaryInput(),
        contactInput.getResults().map(statusFilter()));
    FocusTracker focusItem = new FocusTracker(view.getFocusView(),
        view.getFocusChanges());

    view.getFocusChanges()
        .subscribe(hasInputFocus -> goToStep(relay, hasInputFocus));

    Subtask optionalSubtasks = ObjectUtils.checkNotNull(subtasks);

    build.add(primaryInput);
    build.add(secondaryInput);

    // With optional subtasks enabled the focus view is hidden and left out of the chain; otherwise
    // it becomes the third item after the two inputs.
    if (optionalSubtasks.enabled) {
      view.getFocusView().setVisibility(View.GONE);
    } else {
      build.add(focusItem);
    }

    focusChain.setItems((List) build.build());
    presenter.observeSelection().subscribe(typeaheadSource::onChoice);
    eventReporter.reportImpressions();
  }

  /**
   * The context must have a current subtask; it is read with get() and passed to both presenter
   * calls.
   */
  public void bindStep(TaskContext view) {
    Subtask subtasks = view.getCurrentSubtask().get();

    presenter.bindStep(subtasks);
    presenter.onNavigationEvent(view, subtasks);

    // Clicking the CTA view reports a loaded event and finishes the activity.
    this.view.getCtaView().setOnClickListener(this::onBackClicked);

    this.navigator.onStepBound();
  }

  @Override
  protected void onStop() {
    primaryInput.dispose();
    secondaryInput.dispose();
    view.release();
    super.onStop();
  }

  @Override
  protected void onShow() {
    super.onShow();
    if (StringUtilsKt.isNullOrEmpty(view.getStatusText())) {
      navigator.onErrorShown();
    }
  }

  private static ValueMapper<ValidationResult, Boolean> statusFilter() {
    return result -> isSuccess(result);
  }

  /**
   * Only a result type of 2 counts as success; every other value yields false.
   */
  private static Boolean isSuccess(ValidationResult result) throws Exception {
    return result.type == 2;
  }

  /**
   * The focus flag is not read, so every focus change, gained or lost, moves the relay to step 3.
   */
  private static void goToStep(StepRelay relay, Boolean hasInputFocus) throws Exception {
    relay.goTo(3);
  }

  private void onBackClicked(View view) {
    eventReporter.reportLoaded();
    activity.finish();
  }
}
