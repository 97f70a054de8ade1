/*
 * Sends a user's survey answers as a JSON POST to a path built from the survey id and token, and
 * expects no response value. The constructor serializes the answers once and keeps the body.
 * performRequest checks that body before it hands off to the base request, so a serialization
 * failure becomes an error response instead of a network call.
 */
package unnamed;

import com.twitter.model.json.revenue.brandsurvey.JsonBrandSurveyAnswers;
import com.twitter.util.user.UserIdentifier;

import java.io.IOException;

/**
 * Submits the user's answers to a brand survey to the brand surveys endpoint.
 */
public class BrandSurveySubmitRequest extends GraphQlRequest<NoValue> {

    private final SurveyAnswers surveyAnswers;
    /**
     * Stays null when serialization throws, and performRequest treats that null as the failure
     * signal.
     */
    private RequestBodyEntity requestBody = null;

    protected BrandSurveySubmitRequest(final UserIdentifier userIdentifier,
                                       final SurveyAnswers surveyAnswers) {
        super(userIdentifier);
        this.surveyAnswers = surveyAnswers;
        setHostConfig(HostConfigs.defaults());
        try {
            // Built once here, so createRequest and performRequest both see the same body object.
            requestBody =
                new RequestBodyEntity(JsonSerializer.serialize(JsonBrandSurveyAnswers.fromSurveyAnswers(surveyAnswers)));
            requestBody.setContentType("application/json");
        } catch (IOException e) {
            ErrorReporter3.report(e);
        }
    }

    @Override
    protected GraphQlEndpointConfig createRequest() {
        // The first placeholder takes the survey id and the second the token, so id 12 and token
        // abc give i/surveys/v2/12/abc/submit.
        return new GraphQlEndpointConfig.Builder<>()
            .method(HttpRequestSpec.HttpMethod.POST)
            .path(String.format("i/surveys/v2/%1$s/%2$s/submit",
                surveyAnswers.getSurveyId(), surveyAnswers.getSurveyToken()))
            .body(requestBody)
            .build();
    }

    @Override
    protected EndpointResultSpec<NoValue, RequestError> createFieldSpec() {
        return AbstractResponseParser.create();
    }

    @Override
    public HttpResponse<NoValue, RequestError> performRequest() throws InterruptedException {
        if (requestBody == null) {
            // Status 0 marks a local failure, and no request is sent in this case.
            return HttpResponse.error(0, "Could not serialize the survey results");
        }
        return super.performRequest();
    }

}
