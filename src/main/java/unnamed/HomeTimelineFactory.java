/*
 * Creates a new PhoneVerificationState backed by the given preferences on every call to create.
 */
package unnamed;

public final class HomeTimelineFactory implements Provider3<PhoneVerificationState> {

    public static PhoneVerificationState create(Preferences sharedPreferences) {
        return new PhoneVerificationState(sharedPreferences);
    }
}
