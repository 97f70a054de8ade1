/*
 * Onboarding step that requests a phone verification code and can read the SMS code automatically
 * through Play Services. The constructor adds a text watcher that turns auto-verification off once
 * the user types, logs the SIM state, and starts the SMS retriever when Play Services is new
 * enough, registering callbacks that receive this subtask. bindSubtask resolves the phone number
 * and country, picks the footer link and the description, reports the SMS or WhatsApp choice,
 * sends the request through the requester's dispatcher and schedules a view task. release detaches
 * the retriever listeners the same way the watcher does.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.twitter.api.common.TwitterErrors;
import com.twitter.model.json.onboarding.JsonOcfSmsVerifyBeginResponse;
import com.twitter.model.json.onboarding.ocf.subtasks.input.JsonPhoneVerificationRequestInput;
import com.twitter.onboarding.ocf.NavigationHandler;
import com.twitter.onboarding.ocf.analytics.OcfEventReporter;

import java.util.List;
import java.util.Map;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerificationSubtask extends BaseRequestSubtask<JsonPhoneVerificationRequestInput, JsonOcfSmsVerifyBeginResponse> implements SmsCodeRetriever.CodeListener, SmsCodeRetriever.TimeoutListener {

    @NonNull
    public final Context context;
    @NonNull
    public final PhoneVerificationRequester requester;
    @NonNull
    public final PhoneVerificationProperties properties;
    /**
     * Always null-checked before its listeners are cleared.
     */
    @Nullable
    public SmsCodeRetriever smsRetriever;
    /**
     * Recomputed on each bind from the stored choice answer and the resend action; it goes into
     * the request and can block the auto-verify description.
     */
    public boolean useWhatsapp;
    /**
     * Set to true only when the Play Services version check in the constructor passes, and set
     * back to false when the user types into the code field.
     */
    public boolean autoVerificationEnabled;

    public PhoneVerificationSubtask(@NonNull ViewLifecycle viewLifecycle, @NonNull Activity activity, @NonNull SubtaskProperties subtaskProperties, @NonNull VerificationCodeView codeView, @NonNull BackButtonHandler backButtonHandler, @NonNull NavigationHandler navigationHandler, @NonNull TextResolver resolver, @NonNull PhoneVerificationRequester requester, @NonNull LinkClickHandler clickHandler, @NonNull PhoneVerificationScribe scribe, @NonNull KeyboardController keyboardController, @NonNull OcfEventReporter ocfEventReporter, @NonNull PlayServicesInfo playServicesInfo) {
        super(viewLifecycle, subtaskProperties, codeView, backButtonHandler, navigationHandler, resolver, requester, clickHandler, scribe, keyboardController, ocfEventReporter);
        this.context = activity.getApplicationContext();
        this.requester = requester;
        this.properties = (PhoneVerificationProperties) subtaskProperties;

        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public final void beforeTextChanged(@NonNull CharSequence charSequence, int start, int count, int after) {
                // after > 0 means characters are being inserted, so deletions alone leave
                // auto-verification on; once the flag is false, later keystrokes skip this block.
                if (autoVerificationEnabled && after > 0) {
                    logEvent("user_typed_pin");
                    SmsCodeRetriever retriever = smsRetriever;
                    if (retriever != null) {
                        // With both listeners cleared, the retriever has no callback left on this
                        // subtask.
                        retriever.timeoutListener = null;
                        retriever.codeListener = null;
                    }
                    autoVerificationEnabled = false;
                }
            }
        };
        codeView.codeEditText.addTextChangedListener(textWatcher);

        // Only SIM states 1, 5 and 0 are logged; any other state logs nothing.
        switch (TelephonyHelper.get().getSimState()) {
            case 1:
                logEvent("no_sim");
                break;
            case 5:
                logEvent("sim_ready");
                break;
            case 0:
                logEvent("unknown_sim_state");
                break;
        }

        // Below this version the retriever is never started and only not_eligible is logged, so
        // autoVerificationEnabled stays false.
        if (playServicesInfo.getVersion() >= 1.02E7) {
            autoVerificationEnabled = true;
            View codeContainer = subtaskView.codeContainer;
            codeContainer.setFocusableInTouchMode(true);
            codeContainer.requestFocus();

            com.google.android.gms.common.api.b<com.google.android.gms.common.api.a.c.c_2> client = new SmsRetrieverApiClient(activity);
            ApiCall.Builder callBuilder = new ApiCall.Builder<>();
            callBuilder.remoteCall = new StartSmsRetrieverCall(client);
            callBuilder.features = new ApiFeature[]{SmsRetrieverFeatures.SMS_RETRIEVER};
            callBuilder.methodKey = 1567;
            // The outcome of the call arrives only through the success and failure callbacks
            // registered next, and both are given this subtask.
            PendingTask task = client.f(1, callBuilder.build());
            task.onSuccess(new SuccessCallback(6, this));
            task.onFailure(new FailureCallback(14, this));
        } else {
            logEvent("not_eligible");
        }
    }

    /**
     * Static, so the constructor and the anonymous text watcher can log without a bound state;
     * every event shares the onboarding, signup, phone_number, auto_verification prefix, with
     * event as the last part.
     */
    public static void logEvent(@NonNull String event) {
        ScribeService scribeService = ScribeService.get();
        EventNamespace namespace = EventNamespace.Factory.create("onboarding", "signup", "phone_number", "auto_verification", event);
        scribeService.log(new ScribeLog(namespace));
    }

    @Override
    public final void release() {
        // Same listener detach as the text watcher performs, but autoVerificationEnabled is left
        // as it is.
        SmsCodeRetriever retriever = this.smsRetriever;
        if (retriever != null) {
            retriever.timeoutListener = null;
            retriever.codeListener = null;
        }
    }

    @Override
    public final void onSubtaskError(@NonNull TwitterErrors twitterErrors) {
        // Code 285 is checked before 299, so a response that holds both shows the 285 message;
        // when neither is present, the default message id is used.
        int[] errorCodes = TwitterErrors.getErrorCodes(twitterErrors);
        boolean hasCode285 = IntArrays.contains(errorCodes, 285);
        int msgRes = 2131955137;
        if (hasCode285) {
            msgRes = 2131956808;
        } else if (IntArrays.contains(errorCodes, 299)) {
            msgRes = 2131956809;
        }

        toaster.show(msgRes, 1);
        // Every error routed here ends this step through the cancel link.
        LinkResult cancelResult = new LinkResult(this.properties.cancelLink);
        this.navigator.navigate(cancelResult, null);
    }

    @Override
    public final void bindSubtask(@NonNull OcfSubtaskState state) {
        super.bindSubtask(state);
        PhoneVerificationProperties props = this.properties;
        TextResolver resolver = this.textResolver;
        String phone = resolver.resolve(props.phoneReference);
        String country = resolver.resolve(props.countryReference);
        ResendAction error = state.resendAction;
        String flowToken = state.flowContext.flowToken;
        String countryOrDefault;
        // An empty resolved country falls back to the SIM country for the request, but the
        // send-code listener still receives the original country value.
        if (TextUtil.isEmpty(country)) {
            countryOrDefault = TelephonyHelper.get().getSimCountry();
        } else {
            countryOrDefault = country;
        }

        // When the earlier choice answer holds a ChoiceValue, its first selected choice becomes
        // the selection; otherwise the selection stays empty.
        LinkResult choiceAnswer = (LinkResult) state.answers.get("SMSWhatsappChoiceSelection");
        String selection = "";
        if (choiceAnswer != null && choiceAnswer.value instanceof ChoiceValue) {
            List<String> choices = ((ChoiceValue) choiceAnswer.value).selectedChoices;
            if (choices != null) {
                selection = choices.get(0);
            }
        }

        VerificationCodeView view = this.subtaskView;
        // The WhatsApp footer appears when WhatsApp was chosen or the resend action has type 10;
        // otherwise the SMS footer appears only for an explicit sms choice, and with no choice
        // this method sets no footer.
        if (!selection.equals("whatsapp") && (error == null || error.type != 10)) {
            if (selection.equals("sms")) {
                String content = this.subtaskConfig.strings.resendSmsMessage;
                OcfNavigationLink menuDialog = new OcfNavigationLink(
                        new SubtaskLink("NuxResendSMSOrSendWhatsappDialog"), "menu_dialog", null, 28
                );
                BaseEntityMap.Builder builder = new BaseEntityMap.Builder();
                Intrinsics.checkNotNullParameter(content, "content");
                builder.text = content;
                MapCollection.Builder entities = MapCollection.builder();
                // The link entity covers the whole footer text, from 0 to its length.
                entities.put(new LinkEntity(menuDialog, content.length()), new TextRange(0, content.length()));
                builder.entities = (Map) entities.build();
                BaseEntityMap msgParams = (BaseEntityMap) builder.build();
                view.setFooterText(msgParams, this.linkClickHandler);
            }
        } else {
            // Unlike the SMS branch, this footer text comes from a string resource rather than
            // from the subtask config.
            String content = this.context.getString(2131956207);
            OcfNavigationLink menuDialog = new OcfNavigationLink(
                    new SubtaskLink("NuxSendSMSOrResendWhatsappDialog"), "menu_dialog", null, 28
            );
            BaseEntityMap.Builder builder = new BaseEntityMap.Builder();
            builder.setText(content);
            MapCollection.Builder entities = MapCollection.builder();
            entities.put(new LinkEntity(menuDialog, content.length()), new TextRange(0, content.length()));
            builder.entities = (Map) entities.build();
            BaseEntityMap msgParams = (BaseEntityMap) builder.build();
            view.setFooterText(msgParams, this.linkClickHandler);
        }

        // For example, a whatsapp selection with resend type 6 turns WhatsApp off for this
        // request, while type 10 keeps it on.
        this.useWhatsapp = choiceAnswer != null && selection.equals("whatsapp") && (error == null || error.type != 6);

        // The choice is reported on every bind that has a choice answer; a resend action adds a
        // second event, resend_whatsapp for type 10 and resend_sms for any other type.
        if (choiceAnswer != null) {
            OcfEventReporter reporter = this.eventReporter;
            ScribeLog scribeEvent = new ScribeLog();
            scribeEvent.eventName = EventNamespace.Factory.create("onboarding", "verification", "", "whatsapp", selection).toString();
            reporter.report(scribeEvent, null);
            if (error != null) {
                String action = "resend_sms";
                if (error.type == 10) {
                    action = "resend_whatsapp";
                }

                scribeEvent = new ScribeLog();
                scribeEvent.eventName = EventNamespace.Factory.create("onboarding", "verification", "", "whatsapp", action).toString();
                reporter.report(scribeEvent, null);
            }
        }

        OcfNavigationLink primaryLink = props.primaryLink;
        // The primary link is required, because the button label and the send-code listener both
        // depend on it.
        ObjectUtils.requireNonNull(primaryLink);
        view.setPrimaryButton(primaryLink.label, new SendCodeClickListener(this, phone, country));
        String description;
        // The auto-verify text is used only when auto-verification is on, that text is non-empty,
        // and neither voice nor WhatsApp is in use.
        if (this.autoVerificationEnabled && TextUtil.isNotEmpty(props.autoVerifyDescription) && !props.useVoice && !this.useWhatsapp) {
            description = props.autoVerifyDescription;
        } else {
            description = props.description;
        }

        view.setDescription(description);
        Integer codeLength = props.codeLength;
        // A null or non-positive length leaves the view's existing limit unchanged.
        if (codeLength != null && codeLength > 0) {
            view.setMaxCodeLength(codeLength);
        }

        // With no resolved phone number no request is built, but the view task below is still
        // scheduled.
        if (TextUtil.isNotEmpty(phone)) {
            JsonPhoneVerificationRequestInput requestInput = new JsonPhoneVerificationRequestInput();
            requestInput.flowToken = flowToken;
            requestInput.phone = phone;
            requestInput.country = countryOrDefault;
            // Voice is used when the subtask asks for it or when the resend action is named
            // resend_voice.
            boolean resendVoice = error != null && TextUtil.isNotEmpty(error.actionName) && error.actionName.equals("resend_voice");
            requestInput.useVoice = resendVoice || props.useVoice;
            requestInput.useWhatsapp = this.useWhatsapp;
            SubtaskRequester verificationRequestSubject = this.requester;
            RequestDispatcher dispatcher = verificationRequestSubject.dispatcher;
            // Resend actions always re-send; otherwise only the first request is sent.
            if (error != null && (error.type == 6 || error.type == 10)) {
                dispatcher.requested = true;
                dispatcher.subject.onNext(requestInput);
            } else if (!dispatcher.requested) {
                dispatcher.requested = true;
                dispatcher.subject.onNext(requestInput);
            }
        }

        // Scheduled on every bind, anchored to the subtask's root view.
        ViewTaskRunner listener = new ViewTaskRunner(5, this);
        View anchorView = view.getView();
        this.viewTaskScheduler.schedule(listener, anchorView);
    }
}
