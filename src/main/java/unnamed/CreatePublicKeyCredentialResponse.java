/*
 * Credential-creation response that registers under the public-key credential type string and
 * holds the registration JSON, rejecting construction when zym's check on that JSON fails.
 */
package unnamed;

import android.os.Bundle;
import androidx.annotation.NonNull;

public final class CreatePublicKeyCredentialResponse extends tg7 {

    @NonNull
    public static final Companion Companion = new Companion();

    @NonNull
    public final String registrationResponseJson;

    public static final class Companion {
    }

    public CreatePublicKeyCredentialResponse(Bundle bundle, String registrationResponseJson) {
        super(bundle, "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL");
        this.registrationResponseJson = registrationResponseJson;
        zym.Companion.getClass();
        // A failed check throws IllegalArgumentException, so the constructor never returns an
        // instance holding a string this check refuses.
        if (zym.a.a(registrationResponseJson)) {
            return;
        }
        throw new IllegalArgumentException("registrationResponseJson must not be empty, and must be a valid JSON".toString());
    }
}
