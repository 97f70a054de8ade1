package unnamed

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter

class ThemeTypeConverter : StringBasedTypeConverter<CommunityRole?>() {

    /**
     * A null role is written as null, and null strings are still passed to fromRoleName.
     */
    override fun convertToString(theme: CommunityRole?): String? = theme?.roleName

    override fun getFromString(string: String?): CommunityRole = CommunityRole.fromRoleName(string)
}
