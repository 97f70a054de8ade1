/*
 * Sends a password as a POST to the password_strength endpoint and keeps the outcome. buildRequest
 * adds the password, plus the name, screen name and email when they are non-empty. The response is
 * read as PasswordStrength. onResult stores the error side and onSuccess the result. Each getter
 * returns what its callback stored, or null before that callback has run.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * Requests the strength rating of a password.
 */
public class PasswordStrengthRequest extends UserHttpOperation<PasswordStrength> {
    private String email;
    private final String password;
    private final String name;
    private final String screenName;
    private PasswordStrength result;
    private EntityList error;

    public PasswordStrengthRequest(UserIdentifier ownerId,
                                   String password, String name, String screenName) {
        super(ownerId);
        disableRetries();
        this.name = name;
        this.screenName = screenName;
        // A null or empty password fails construction with IllegalArgumentException, after the
        // parent constructor has already run.
        if (StringUtilsKt.isNullOrEmpty(password)) {
            throw new IllegalArgumentException("Please provide password.");
        }
        this.password = password;
    }

    @Override
    protected GraphQlEndpointConfig2 buildRequest() {
        GraphQlEndpointConfig2.Builder config = ((HttpEndpointBuilder) new HttpEndpointBuilder()
                .setMethod(HttpMethod.CallBuilder.POST).setPath("/1.1/account/password_strength.json"))
                .addParameter("password", this.password);

        String name = this.name;
        String screenName = this.screenName;
        String email = this.email;

        // Optional fields are sent only when non-empty, so an empty value leaves its parameter out
        // rather than sending a blank one.
        if (StringUtilsKt.isNotEmpty(name)) {
            config.addParameter("name", name);
        }

        if (StringUtilsKt.isNotEmpty(screenName)) {
            config.addParameter("screen_name", screenName);
        }

        if (StringUtilsKt.isNotEmpty(email)) {
            config.addParameter("email", email);
        }

        return config.build();
    }

    @Override
    protected NamedItem2<PasswordStrength, EntityList> createResponseReader() {
        return ResponseReaders.forClass(PasswordStrength.class);
    }

    @Override
    protected void onResult(ApiResponse<PasswordStrength, EntityList> response) {
        error = response.error;
    }

    @Override
    protected void onSuccess(ApiResponse<PasswordStrength, EntityList> response) {
        result = response.result;
    }

    public EntityList getError() {
        return error;
    }

    public PasswordStrength getResult() {
        return result;
    }
}
