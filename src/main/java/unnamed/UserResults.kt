package unnamed

/** The user that a user result holds, or null when the result is none or a user that can't be shown. */
fun getUser(result: TwitterRequest?): TwitterUser? = result as? TwitterUser
