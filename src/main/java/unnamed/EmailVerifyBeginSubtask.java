/*
 * Request builder for the email_verify_begin subtask: it POSTs the input, serialized as JSON, to
 * the onboarding begin_verification path, expects no result value, and reports request version 1.
 */
package unnamed;

import com.twitter.model.json.onboarding.ocf.subtasks.input.JsonEmailVerificationRequestInput;

import java.io.IOException;

/**
 * Begin Email Verification subtask request for onboarding.
 */
public class EmailVerifyBeginSubtask extends RequestBuilder<JsonEmailVerificationRequestInput, NoValue> {
    public EmailVerifyBeginSubtask() {
        super(NoValue.class, "email_verify_begin");
    }

    @Override
    public EndpointResultSpec<NoValue, EntityList> getResultSpec() {
        return ResultSpecs.noValue();
    }

    @Override
    public int getRequestVersion() {
        return 1;
    }

    @Override
    public void configureRequest(GraphQlEndpointConfig2.Builder builder, JsonEmailVerificationRequestInput object) {
        // Stays null when JSON mapping throws; the exception goes to ErrorReporter and the builder
        // is still configured, with a null body.
        JsonRequestBody entity = null;
        try {
            entity = new JsonRequestBody(JsonMapping.toJson(object), ContentTypes.JSON);
        } catch (IOException e) {
            ErrorReporter.report(e);
        }

        builder.setPath("/1.1/onboarding/begin_verification.json")
                .setMethod(NetworkRequest.Method.POST)
                .setBody(entity);
    }
}
