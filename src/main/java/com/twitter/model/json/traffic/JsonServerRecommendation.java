package com.twitter.model.json.traffic;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.Assertions;
import unnamed.CompositeParams;
import unnamed.NotificationUserModelBase;
import unnamed.PredictionRecommendation;
import unnamed.Rewrite;
import unnamed.RewriteRecommendation;

/**
 * Server-side traffic recommendation definition. If {@code rewrite} is set, use it. Otherwise if
 * {@code prediction} is set, use it.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonServerRecommendation extends NotificationUserModelBase {
  @JsonField
  public Rewrite rewrite;

  @JsonField
  public JsonPrediction prediction;

  /**
   * Valid only when exactly one of rewrite and prediction is set and that one is itself valid.
   * Both set counts as invalid even if each alone would pass.
   */
  public boolean isValid() {
    if (rewrite == null && prediction != null && prediction.isValid()) {
      return true;
    }
    if (rewrite != null && rewrite.isValid() && prediction == null) {
      return true;
    }
    return false; // if both or neither fields are set, or the set one is invalid -> it's not valid
  }

  /**
   * Use the httpRequest to construct the traffic recommendation.
   */
  public CompositeParams createRecommendation(String httpRequest) {
    // When isValid() holds, exactly one field is non-null, so one of the two branches below
    // returns. Rewrite is checked first, matching the class contract.
    Assertions.checkState(isValid());
    if (rewrite != null) {
      return new RewriteRecommendation(httpRequest, rewrite);

    } else if (prediction != null) {
      return new PredictionRecommendation(
          httpRequest,
          prediction.controlMeasurementUrl, prediction.candidates, prediction.rewriteWithWinner,
          prediction.context);
    }
    Assertions.fail("impossible");
    return null;
  }
}
