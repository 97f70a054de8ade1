/*
 * Configures a single text step from the subtask properties: default text, hint, input flags,
 * autofill, maximum length and secure entry. It enables the primary button only while the field is
 * non-empty. The first edit logs one onboarding enter_text "edited" event through the
 * OcfEventReporter. textEdited records that this has happened and is kept in saved state, so the
 * event is not logged again after a restore. getViewInfo names the edit text as the view to focus.
 */
package com.twitter.onboarding.ocf.entertext;

import android.text.Editable;
import android.text.InputType;
import android.view.View;

import com.twitter.onboarding.ocf.NavigationHandler;
import com.twitter.onboarding.ocf.analytics.OcfEventReporter;

import unnamed.BackButtonController;
import unnamed.BackNavigationHandler;
import unnamed.ChatIdentifierType;
import unnamed.ClientEventLog;
import unnamed.EditTextController;
import unnamed.SubtaskViewInfo;
import unnamed.SimpleTextWatcher;
import unnamed.BaseTextSubtaskViewProvider;
import unnamed.SaveState;
import unnamed.ResultSink;
import unnamed.SerializableRecord3;
import unnamed.StateNotifier;
import unnamed.StringUtilsKt;
import unnamed.TextBoundaryType;
import unnamed.TextViewBinder;

@SaveState
public class SingleTextSubtaskViewProvider extends BaseTextSubtaskViewProvider {

    /**
     * Package-private so the generated saved-state class can read and write it.
     */
    boolean textEdited;
    private final EditTextController editTextView;

    public SingleTextSubtaskViewProvider(ResultSink navigator, SerializableRecord3 subtaskHost,
        NavigationHandler navigationHandler,
        BackNavigationHandler backNavigationHandler,
        TextViewBinder textViewBinder,
        OcfEventReporter eventReporter,
        EditTextController editTextView,
        BackButtonController backButtonController,
        StateNotifier stateNotifier) {
        super(navigator, subtaskHost, navigationHandler, backNavigationHandler, textViewBinder,
            eventReporter, editTextView, backButtonController);
        this.editTextView = editTextView;
        stateNotifier.emitValue(this);
        // With default text the button starts enabled; otherwise it stays disabled until the
        // watcher sees non-empty text.
        if (StringUtilsKt.isNotEmpty(properties.defaultText)) {
            editTextView.setText(properties.defaultText);
            editTextView.setPrimaryButtonEnabled(true);
        } else {
            editTextView.setPrimaryButtonEnabled(false);
        }
        editTextView.setHint(properties.hint);
        editTextView.setInputType(toInputFlags(properties.inputType, properties.textBoundary, properties.autoCorrect));
        // Only USERNAME maps to a hint; any other non-NONE type passes a null hint, while NONE
        // turns autofill off.
        if (properties.contentType != ChatIdentifierType.NONE) {
            editTextView.setAutofillHint(getAutofillHint(properties.contentType));
        } else {
            editTextView.disableAutofill();
        }
        // A maxLength of zero or less applies no limit.
        if (properties.maxLength > 0) {
            editTextView.setMaxLength(properties.maxLength);
        }
        if (properties.secureEntry) {
            editTextView.enableSecureEntry();
        }
        // The watcher is added after the default text is set, so that initial setText is not
        // counted as an edit.
        editTextView.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!SingleTextSubtaskViewProvider.this.textEdited) {
                    SingleTextSubtaskViewProvider.this.textEdited = true;
                    eventReporter.reportEvent(new ClientEventLog().setEventNamespace(
                        "onboarding", "enter_text",
                        null, null, "edited"));
                }
                // The button then tracks whether the current text is empty, replacing the initial
                // state set above.
                editTextView.setPrimaryButtonEnabled(StringUtilsKt.isNotEmpty(editable));
            }
        });

    }

    private static String getAutofillHint(ChatIdentifierType identifierType) {
        switch (identifierType) {
            case USERNAME:
                return View.AUTOFILL_HINT_USERNAME;
            default:
                return null;
        }
    }

    /**
     * Unknown input types fall back to plain text, and unlisted boundary types add no
     * capitalization flag. A null textBoundaryType throws NullPointerException from the switch.
     * Example: inputType 2 with WORDS and autoCorrect gives TYPE_CLASS_TEXT |
     * TYPE_TEXT_VARIATION_EMAIL_ADDRESS |
     * TYPE_TEXT_FLAG_CAP_WORDS | TYPE_TEXT_FLAG_AUTO_CORRECT.
     */
    private static int toInputFlags(int inputType, TextBoundaryType textBoundaryType, boolean autoCorrect) {
        int inputFlags;
        switch (inputType) {
            case 2:
                inputFlags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;
            case 3:
                inputFlags = InputType.TYPE_CLASS_NUMBER;
                break;
            case 4:
                inputFlags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
            case 5:
                inputFlags = InputType.TYPE_CLASS_PHONE;
                break;
            default:
                inputFlags = InputType.TYPE_CLASS_TEXT;
        }
        // Capitalization flags are OR-ed onto whatever class was chosen, even a number or phone
        // class. For example, inputType 3 with SENTENCES and no autocorrect gives
        // TYPE_CLASS_NUMBER | TYPE_TEXT_FLAG_CAP_SENTENCES.
        switch (textBoundaryType) {
            case WORDS:
                inputFlags |= InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                break;
            case SENTENCES:
                inputFlags |= InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                break;
            case CHARACTERS:
                inputFlags |= InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                break;
        }
        if (autoCorrect) {
            inputFlags |= InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
        }
        return inputFlags;
    }

    @Override
    protected SubtaskViewInfo getViewInfo() {
        // Reports the edit text as the view that should take focus for this step.
        return new SubtaskViewInfo.Builder().setFocusView(editTextView.getEditText()).build();
    }
}
