/*
 * Wraps a nullable account label setting as extra data, comparing and hashing only by that label.
 * A null label hashes to 0 through Kotlin's nullable hashCode.
 */
package unnamed

/**
 * Response carrying a user's account label setting.
 */
class UserAccountLabelSettingsResponse(val accountLabel: AccountLabelSettings?) :
    Result5.ExtData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAccountLabelSettingsResponse) return false

        if (accountLabel != other.accountLabel) return false

        return true
    }

    override fun hashCode(): Int {
        return accountLabel.hashCode()
    }

    override fun toString(): String {
        return "UserAccountLabelSettingsResponse(accountLabel=$accountLabel)"
    }
}
