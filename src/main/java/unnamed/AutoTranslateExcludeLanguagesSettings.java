/*
 * Fetches a user's auto-translate excluded-language settings through a named GraphQL query keyed
 * by the user's id. The overridden factory methods build the request config and the reader that
 * maps the "user" field. The success callback stores the parsed body, and getExcludedLanguages
 * reads from that stored result.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class AutoTranslateExcludeLanguagesSettings extends UserHttpOperation<UserTranslationSettings> {
   private UserTranslationSettings result;
   private final String userId;

   public AutoTranslateExcludeLanguagesSettings(UserIdentifier userIdentifier) {
      super(userIdentifier);
      // The id is converted to a string once here because the query variable takes a string.
      this.userId = String.valueOf(userIdentifier.getId());
   }

   @Override
   protected GraphQlEndpointConfig createRequestConfig() {
      return new GraphQlEndpointConfigBuilder().setOperationName("auto_translate_exclude_languages_settings_query").addVariable("rest_id", this.userId).build();
   }

   @Override
   protected ResponseReader<UserTranslationSettings, EntityList> createResponseReader() {
      return GraphQlEndpoints.createReader(UserTranslationSettings.class, "user");
   }

   @Override
   protected void onResult(ApiResponse<UserTranslationSettings, EntityList> httpResponse) {
   }

   @Override
   protected void onSuccess(ApiResponse<UserTranslationSettings, EntityList> httpResponse) {
      UserTranslationSettings data = httpResponse.body;
      if (data != null) {
         // Only a non-null body replaces the stored result.
         this.result = Preconditions2.checkNotNull(data);
      }
   }

   public LanguagesSettings getExcludedLanguages() {
      // Throws NullPointerException if called before a successful response with a body has been
      // stored.
      return this.result.localizedLanguages;
   }
}
