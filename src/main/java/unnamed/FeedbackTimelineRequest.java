/*
 * Builds the request that sends timeline feedback, or undoes it, for one user. buildRequest
 * chooses between a GraphQL timelines_feedback operation carrying the encoded payload and a POST
 * assembled by buildFeedbackParams. Responses are read with the serializer from
 * ResponseReaders.create().
 */
package unnamed;

import android.net.Uri;

import com.twitter.util.user.UserIdentifier;

import java.util.Map;

public class FeedbackTimelineRequest extends UserHttpOperation<ConstantFunction> {

  private final boolean isUndo;
  private final NavigationItem feedbackData;
  private final TimelineItem6 feedbackContext;

  public FeedbackTimelineRequest(UserIdentifier userId, NavigationItem feedbackData, TimelineItem6 feedbackContext, boolean isUndo) {
     super(userId);
    this.feedbackData = feedbackData;
    this.feedbackContext = feedbackContext;
    this.isUndo = isUndo;
  }

  @Override
  protected GraphQlEndpointConfig2 buildRequest() {
    // The encoded path wins whenever subtitle is non-empty and the feature flag is on. In that
    // case slug and feedbackKey are ignored.
    if(isEncodedFeedbackRequest()) {
      return buildEncodedFeedbackRequest();
    }

    return buildFeedbackParams()
        .build();
  }

  @Override
  protected GraphQlEndpointConfig<ConstantFunction, EntityList> getRequestSerializer() {
    return ResponseReaders.create();
  }

  protected GraphQlEndpointConfig2 buildEncodedFeedbackRequest() {
    return new GraphQlEndpointConfigBuilder()
      .setOperationName("timelines_feedback")
      .addVariable("encoded_feedback_request", feedbackData.subtitle)
      .addVariable("undo", isUndo)
      .build();
  }

  HttpEndpointBuilder buildFeedbackParams() {
    final ClientEventInfo clientEventInfo = feedbackContext.getClientEventInfo();
    final String feedbackKey = feedbackContext.feedbackKey;
    HttpEndpointBuilder builder = new HttpEndpointBuilder();
    Map<String, String> urlParams;
    // A non-empty slug is parsed as a URI whose path and query parameters become the POST path and
    // the initial params. For example, /x?feedback_type=a sets path /x and adds feedback_type=a.
    if (StringUtilsKt.isNotEmpty(feedbackData.slug)) {
      Uri submitFeedbackUri = Uri.parse(feedbackData.slug);
      builder.setPath(submitFeedbackUri.getPath());
      urlParams = UriUtils.getQueryParameters(submitFeedbackUri);
      for (Map.Entry<String, String> entry : urlParams.entrySet()) {
        builder.addParam(entry.getKey(), entry.getValue());
      }
    } else {
      builder.setPath("/1.1/timelines/feedback.json");
      urlParams = ItemBinderMatchers.emptyMap();
    }
    builder.setMethod(HttpMethod.CallBuilder.POST);

    // Parameters already present in the slug's query take precedence, so feedback_type and
    // feedback_metadata are added only when missing there.
    if (!urlParams.containsKey("feedback_type")) {
      builder.addParam("feedback_type", feedbackData.name);
    }
    builder.addBooleanParam("undo", isUndo);

    if (StringUtilsKt.isNotEmpty(feedbackKey) && !urlParams.containsKey("feedback_metadata")) {
      builder.addParam("feedback_metadata", feedbackKey);
    } else if(StringUtilsKt.isNullOrEmpty(feedbackData.slug)) {
      ErrorReporter.report(new IllegalStateException("Attempting to submit dismiss feedback without a dismissFeedbackKey"));
    }

    // Client event fields are optional, and each is sent only when non-null.
    if (clientEventInfo != null) {
      if (clientEventInfo.injectionType != null) {
        builder.addParam("injection_type", clientEventInfo.injectionType);
      }
      if (clientEventInfo.controllerData != null) {
        builder.addParam("controller_data", clientEventInfo.controllerData);
      }
      if (clientEventInfo.sourceData != null) {
        builder.addParam("source_data", clientEventInfo.sourceData);
      }
    }

    return builder;
  }

  protected boolean isEncodedFeedbackRequest() {
    return StringUtilsKt.isNotEmpty(feedbackData.subtitle) && FeedbackFeatures.isEncodedFeedbackEnabled();
  }
}
