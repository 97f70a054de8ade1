/*
 * Timeline request against the "search" endpoint that adds the query as parameter q on top of the
 * base request. The cache time and feature name pass straight to the base class.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class SearchRequest3 extends TimelineRequestBase {
   private final String query;

   protected SearchRequest3(UserIdentifier userIdentifier, String query, String feature, int cacheTimeSecs) {
      super(feature, userIdentifier, cacheTimeSecs);
      this.query = query;
   }

   /**
    * Uses the current user when none is given.
    */
   public SearchRequest3(String query, String feature, int cacheTimeSecs) {
      this(UserIdentifier.getCurrent(), query, feature, cacheTimeSecs);
   }

   @Override
   protected String getEndpointPath() {
      return "search";
   }

   @Override
   protected GraphQlEndpointConfig.Builder createRequestBuilder() {
      // Starts from the base builder so its shared parameters stay, then appends q.
      return super.createRequestBuilder().addParam("q", this.query);
   }
}
