/*
 * The user counts as soft when their type is SOFT or when the signupless_force_signupless flag is
 * on (default false).
 */
package unnamed

class SignuplessEligibility(
    private val featureConfiguration: ContentStateHolder,
    private val userInfo: UserInfo
) : SoftUserAware {
    override val isSoftUser: Boolean
        get() = (userInfo.user.userType == StyleType.SOFT) || featureConfiguration.getBoolean(
            "signupless_force_signupless",
            false
        )
}
