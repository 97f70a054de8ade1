/*
 * Describes a request that asks whether an email address is available, sending the email and a
 * language code and reading the reply as EmailAvailability.
 */
package unnamed;

import java.util.Locale;

public class EmailAvailabilityRequest2 extends RequestBuilder<String, EmailAvailability> {
    private final String language;

    public EmailAvailabilityRequest2(Locale locale) {
        super(
                EmailAvailability.class,
                "email_availability_check"
        );
        // Computed once here, so every request built by this instance sends the same language.
        language = LocaleFormatter.toLanguageCode(locale);
    }

    @Override
    public int getRetryCount() {
        return 2;
    }

    @Override
    public void buildRequest(GraphQlEndpointConfig2.Builder builder, String email) {
        builder.setPath("/i/users/email_available.json")
                .addParam("email", email)
                .addParam("lang", language);
    }
}
