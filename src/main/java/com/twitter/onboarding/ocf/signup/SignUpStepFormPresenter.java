/*
 * Runs a sign-up step in which the user chooses between two input options and enters a contact.
 * bindStep fills the view from a Subtask and installs focus, toggle and footer listeners, each of
 * which captures that step. Selection changes go through setSelectedOption, which swaps the image,
 * the primary text and the footer label, and publishes the choice to selectedSubject.
 * submitCurrentStep classifies the input as email or phone, builds a ContactRequest and picks the
 * link to navigate to. onNavigationEvent maps navigation context types to view actions.
 * firstOptionSelected is the shared state, and the SavedState class persists it.
 */
package com.twitter.onboarding.ocf.signup;

import android.content.res.Resources;
import android.view.View;

import com.twitter.onboarding.ocf.NavigationHandler;

import io.reactivex.Observable;

import unnamed.CommonStrings;
import unnamed.ContactFormatter;
import unnamed.ChoiceListener;
import unnamed.ContactRequest;
import unnamed.FocusChainController;
import unnamed.InputAction;
import unnamed.Patterns;
import unnamed.Preconditions2;
import unnamed.Presenter;
import unnamed.StateNotifier;
import unnamed.StringIds;
import unnamed.Subtask;
import unnamed.SignUpStepFormView;
import unnamed.SignUpTracker;
import unnamed.SubtaskNavigationContext;
import unnamed.TaskContext;
import unnamed.UiLink;
import io.reactivex.subjects.BehaviorSubject;

@Presenter
public class SignUpStepFormPresenter {
    private final SignUpStepFormView view;
    private final NavigationHandler navigator;
    private final SignUpTracker tracker;
    private final ContactFormatter contactFormatter;
    private final ChoiceListener choiceListener;
    private final Resources resources;
    private final FocusChainController footer;
    /**
     * Starts as true; package-private so the SavedState class can restore it before bindStep reads
     * it.
     */
    boolean firstOptionSelected = true;

    /**
     * A BehaviorSubject replays the latest selection to each new subscriber of observeSelection.
     */
    private final BehaviorSubject<Boolean> selectedSubject = BehaviorSubject.create();

    public SignUpStepFormPresenter(Resources resources, StateNotifier stateNotifier,
            SignUpStepFormView view, FocusChainController footer, NavigationHandler navigator,
            SignUpTracker tracker, ContactFormatter contactFormatter, ChoiceListener choiceListener) {
        this.resources = resources;
        this.view = view;
        this.footer = footer;
        this.navigator = navigator;
        this.tracker = tracker;
        this.contactFormatter = contactFormatter;
        this.choiceListener = choiceListener;
        stateNotifier.emitValue(this);
    }

    private void onFieldFocusChanged(Subtask step, View v, boolean hasFocus) {
        // Reapplies the current option on every focus change, so the primary text follows
        // view.isDataEntryMode() as it changes.
        setSelectedOption(firstOptionSelected, step);
        view.setFieldFocused(hasFocus);
        if (hasFocus) {
            String text = step.footerText;
            String resendText, footerText, imageUrl;

            // The format arguments are footerText, then a first and second text and an image. The
            // first option uses bodyText, ctaText and imageUrl; the second swaps the two texts and
            // uses iconUrl.
            if (firstOptionSelected) {
                resendText = step.bodyText;
                footerText = step.ctaText;
                imageUrl = step.imageUrl;
            } else{
                resendText = step.ctaText;
                footerText = step.bodyText;
                imageUrl = step.iconUrl;
            }

            view.showFormattedText(resources.getString(
                    StringIds.HINT_FORMAT, text, resendText, footerText, imageUrl));
        }
    }

    private void onToggleClicked(Subtask step, View v) {
        // Flips the choice; setSelectedOption clears the input and notifies choiceListener only
        // because the value differs.
        setSelectedOption(!firstOptionSelected, step);
    }

    private void submitCurrentStep(Subtask step, View v) {
        String contact = view.getInput();
        String email = null;
        String raw = null;

        if (Patterns.EMAIL.matcher(contact).matches()) {
            email = contact;
        } else {
            raw = contact;
        }

        ContactRequest contactRequest = new ContactRequest.Builder()
                .setCountryCode(view.getCountryCode())
                .setEmail(contactFormatter.formatEmail(email))
                .setPhone(contactFormatter.formatPhone(raw))
                .setPhoneRaw(raw)
                .setSource(view.getSource())
                .setTimestamp(tracker.getTimestamp()).build();

        // mediaKind is used only for non-email input and only when it is present; otherwise the
        // default link is used. checkNotNull throws if the chosen link is null.
        UiLink uiLink = (raw != null && step.mediaKind != null) ? step.mediaKind : step.getDefaultLink();
        navigator.navigateTo(new InputAction(Preconditions2.checkNotNull(uiLink), contactRequest));
    }

    public void setSelectedOption(boolean firstOptionSelected, Subtask step) {
        // Compares before assigning, so a call with the unchanged value, as from bindStep or a
        // focus change, keeps the input and sends no notification.
        if (this.firstOptionSelected != firstOptionSelected) {
            view.resetInput();
            choiceListener.onOptionChanged(firstOptionSelected);
        }
        this.firstOptionSelected = firstOptionSelected;

        // The footer label defaults to the default link's text, with null turned into an empty
        // string. This throws if the step has no default link.
        String nextText = Preconditions2.orEmptyString(Preconditions2.checkNotNull(step.getDefaultLink()).text);

        if (this.firstOptionSelected) {
            view.setImageUrl(step.imageUrl);
            view.selectFirst();

            if (view.isDataEntryMode()) {
                view.setPrimaryText(step.bodyText);
            } else {
                view.setPrimaryText(step.footerText);
            }
        } else {
            view.setImageUrl(step.iconUrl);
            view.selectSecond();

            if (view.isDataEntryMode()) {
                view.setPrimaryText(step.ctaText);
            } else {
                view.setPrimaryText(step.footerText);
            }

            // With the second option selected, mediaKind's text replaces the label, matching the
            // link that submitCurrentStep picks for phone input. If that text is null, the
            // checkNotNull below throws.
            if (step.mediaKind != null) {
                nextText = step.mediaKind.text;
            }
        }

        // Emits on every call, even when the option is unchanged; observeSelection drops the
        // repeats.
        selectedSubject.onNext(this.firstOptionSelected);
        footer.setButtonLabels(resources.getString(CommonStrings.NEXT), Preconditions2.checkNotNull(nextText));
        view.setSelectedState(this.firstOptionSelected);
    }

    public void bindStep(Subtask step) {
        view.setBackEnabled(navigator.canGoBack());
        view.setTitle(step.titleText);
        view.setSubtitle(step.subtitleText);
        view.setPrimaryText(step.footerText);
        view.setLinkAndHint(step.linkText, step.hintText);
        // Each listener captures this step, so later events act on the step from the most recent
        // bindStep call.
        view.setOnFocusChangeListener((v, hasFocus) -> onFieldFocusChanged(step, v, hasFocus));
        view.setFieldFocused(view.isDataEntryMode());
        view.setOnToggleClickListener((v) -> onToggleClicked(step, v));
        // Applies the current selection, which may already hold a value restored from saved state.
        setSelectedOption(firstOptionSelected, step);
        footer.setClickListener((v) -> submitCurrentStep(step, v));
        tracker.trackStep(view.getView(), step.labelText);
    }

    public void onNavigationEvent(TaskContext context, Subtask step) {
        SubtaskNavigationContext navContext = context.getSubtaskNavigationContext();
        if (navContext != null) {
            // Types 1 and 2 select the first or second option and dismiss the keyboard; if that
            // option is already selected, they move focus to the next field instead. Types 3, 4, 5
            // and 7 make one view call each; any other type, including 6, is ignored.
            switch (navContext.type) {
                case 1:
                    if (!firstOptionSelected) {
                        setSelectedOption(true, step);
                        view.dismissKeyboard();
                    } else {
                        view.focusNextField();
                    }
                    break;
                case 2:
                    if (firstOptionSelected) {
                        setSelectedOption(false, step);
                        view.dismissKeyboard();
                    } else {
                        view.focusNextField();
                    }
                    break;
                case 3:
                    view.showLoading();
                    break;
                case 4:
                    view.hideKeyboard();
                    break;
                case 5:
                    view.resetInput();
                    break;
                case 7:
                    view.showError();
                    break;
                default:
                    //do nothing
                    break;
            }
        }
    }

    public Observable<Boolean> observeSelection() {
        // Subscribers see only changes of the selection, not the repeated emissions from
        // setSelectedOption.
        return selectedSubject.distinctUntilChanged();
    }
}
