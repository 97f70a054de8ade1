/*
 * Describes a GET request to the badge-violation verification path for the current user, parsing
 * the JSON response into a VerificationPolicyViolationsModel.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class BadgeViolationRequest : UserHttpOperation<VerificationPolicyViolationsModel>(
    UserIdentifier.current(),
) {

    override fun getEndpointConfig(): GraphQlEndpointConfig2 = HttpEndpointBuilder()
        .setPath("/verify/1/badge-violation")
        .setMethod(HttpRequestSpec.Method.GET)
        .build()

    override fun createModelLoader(): EndpointResultSpec<VerificationPolicyViolationsModel, EntityList>  = JsonResultSpec.create(VerificationPolicyViolationsModel::class.java)
}
