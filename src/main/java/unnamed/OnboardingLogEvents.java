/*
 * Constants are created once, when the interface is initialized. Each EventName is built from five
 * parts and each prefix from three, with empty strings in positions an event does not use.
 */
package unnamed;

/**
 * Client events for onboarding and app locale update flows.
 */
public interface OnboardingLogEvents {
    /**
     * These three general onboarding events leave the second and third parts empty and differ only
     * in the last two.
     */
    EventName onboardingViewImpression = EventName.create("onboarding", "", "", "view", "impression");
    EventName onboardingLinkClick = EventName.create("onboarding", "", "", "link", "click");
    EventName onboardingBackClick = EventName.create("onboarding", "", "", "back", "click");

    EventName splashSignUpTimeout = EventName.create("onboarding", "splash_screen", "sign_up", "request", "timeout");
    EventName splashWelcomeTimeout = EventName.create("onboarding", "splash_screen", "welcome", "request", "timeout");
    /**
     * Unlike the two timeouts, this error event leaves its fourth part empty.
     */
    EventName splashSignUpError = EventName.create("onboarding", "splash_screen", "sign_up", "", "error");

    EventName signupPhoneHintStart = EventName.create("onboarding", "signup", "sign_up", "phone_number_hint", "start");
    EventName signupPhoneHintSuccess = EventName.create("onboarding", "signup", "sign_up", "phone_number_hint", "success");

    /**
     * The signup prefix has an empty third part, while the locale update prefix fills all three.
     */
    EventComponentPrefix signupEvent = EventComponentPrefix.create("onboarding", "signup", "");

    EventComponentPrefix appLocaleUpdateDownload = EventComponentPrefix.create("onboarding", "app_locale_update", "download");
}
