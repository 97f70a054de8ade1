package unnamed

/**
 * The emails and phone numbers of an account, as [EmailPhoneInfoRequest] reads them.
 */
data class UserEmailPhoneInfo(val emails: List<UserEmail>, val phoneNumbers: List<UserPhoneNumber>)

/** One email address of an account. */
data class UserEmail(val email: String)

/** One phone number of an account, and whether it is verified. */
data class UserPhoneNumber(val phoneNumber: String, val isPhoneNumberVerified: Boolean)
