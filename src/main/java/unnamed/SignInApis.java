/*
 * Declares the sign-in Api descriptors with their client keys and builders, plus the profile and
 * email scopes. Each Api pairs a builder with its own key: SIGN_IN_API uses PROFILE_CLIENT, and
 * SIGN_IN_INTERNAL_API uses AUTH_CLIENT.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInApis {
    public static final Api.ClientKey<SignInClient> PROFILE_CLIENT = new Api.ClientKey<>();
    public static final Api.ClientKey<SignInClient> AUTH_CLIENT = new Api.ClientKey<>();

    public static final Api.AbstractClientBuilder<SignInClient, AuthOptions> SIGN_IN_BUILDER =
            new SignInClientBuilder();

    static final Api.AbstractClientBuilder<SignInClient, InternalSignInOptions> INTERNAL_BUILDER =
            new GmsClientFactory();


    /**
     * These fields read the builders and keys declared above, so their textual order matters for
     * static initialization.
     */
    public static final Api<AuthOptions> SIGN_IN_API = new Api<>("SignIn.API", SIGN_IN_BUILDER, PROFILE_CLIENT);

    public static final Api<InternalSignInOptions> SIGN_IN_INTERNAL_API = new Api<>("SignIn.INTERNAL_API", INTERNAL_BUILDER, AUTH_CLIENT);

    public static final Scope PROFILE_SCOPE = new Scope("profile");

    public static final Scope EMAIL_SCOPE = new Scope("email");
}
