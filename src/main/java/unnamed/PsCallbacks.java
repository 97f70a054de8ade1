/*
 * Declares building a registration from its spec plus two hooks that each receive a registration.
 */
package unnamed;

public interface PsCallbacks {

    PsRegistration create(PsRegistration.PsRegistrationSpec spec);

    void onRegister(PsRegistration registration);

    void onUnregister(PsRegistration registration);
}
