/*
 * Builds a topics dialog from the onboarding state's primary and secondary text and logs a dismiss
 * event when the dialog reports the which value 100. showTopicsDialog registers this controller as
 * the dialog's listener, and that registration is what routes later clicks to onClick.
 */
package unnamed;

import android.content.DialogInterface;

import com.twitter.onboarding.ocf.analytics.OcfEventReporter;

public class OcfTopicsDialogController implements OnDialogClickListener {

    private final OnboardingState onboardingState;
    private final OcfEventReporter eventReporter;

    public OcfTopicsDialogController(OnboardingState onboardingState, OcfEventReporter eventReporter) {
        this.onboardingState = onboardingState;
        this.eventReporter = eventReporter;
    }

    public OcfTopicsDialog showTopicsDialog() {
        PairedMessage pairedMessage = new PairedMessage.Builder()
               .setPrimary(onboardingState.primary)
               .setSecondary(onboardingState.secondary)
               .build();

        // The result of build is cast to OcfTopicsDialog, so any other type from this builder
        // throws ClassCastException here.
        OcfTopicsDialog dialog = (OcfTopicsDialog) (new ViewArgs.Builder(100))
               .setPairedMessage(pairedMessage)
               .build();
        dialog.setListener(this);

        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other which value is ignored; 100 is the same value given to ViewArgs.Builder above.
        if (which == 100) {
            eventReporter.reportEvent(new ClientEventLog("onboarding", "topics_selector", null,
                    "cart", "dismiss"));
        }
    }
}
