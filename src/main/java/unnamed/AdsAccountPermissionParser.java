package unnamed;

import com.twitter.model.json.ads.JsonAdsAccountPermission;

public class AdsAccountPermissionParser extends AbstractResponseParser<AdsAccountPermission, EntityList> {
   @Override
   protected AdsAccountPermission parseSuccess(z5l parser) {
      return (AdsAccountPermission)ObjectUtils.cast(JsonAdsAccountPermission.parse(parser));
   }

   @Override
   protected EntityList parseError(z5l parser, int responseCode) {
      // Parse failures are logged with the status code and mapped to EntityList.EMPTY instead of
      // an exception.
      Logger7.logError("AdsAccountPermissionRd", "Failed with parse error on status-code: " + responseCode);
      return EntityList.EMPTY;
   }
}
