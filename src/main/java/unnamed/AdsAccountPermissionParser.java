/*
 * Turns an ads account permission response into an AdsAccountPermission on success. On an error
 * response it logs the status code and returns the shared EntityList.EMPTY without reading the
 * error body.
 */
package unnamed;

import com.twitter.model.json.ads.JsonAdsAccountPermission;
import com.fasterxml.jackson.core.JsonParser;

public class AdsAccountPermissionParser extends AbstractResponseParser<AdsAccountPermission, EntityList> {
   @Override
   protected AdsAccountPermission parseSuccess(JsonParser parser) {
      return (AdsAccountPermission)ObjectUtils.cast(JsonAdsAccountPermission.parse(parser));
   }

   @Override
   protected EntityList parseError(JsonParser parser, int responseCode) {
      Logger7.logError("AdsAccountPermissionRd", "Failed with parse error on status-code: " + responseCode);
      return EntityList.EMPTY;
   }
}
