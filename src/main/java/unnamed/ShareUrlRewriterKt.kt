package unnamed

import android.net.Uri

// Replaces the "s" and "t" share parameters of this URL
public fun String.appendShareParams(shareParam: ShareTarget, sessionToken: String): String {
    // We parse into a URI, so that we can:
    // (1) Create a copy without the old "s" and "t" parameters
    // (2) Use the uri builder to encode parameters
    return try {
        Uri.parse(this).run {
            val queryNames = queryParameterNames
            val uriBuilder = buildUpon().clearQuery()
            // All other parameters are added back, but for a repeated name getQueryParameter keeps
            // only the first value.
            queryNames.forEach { name ->
                if (name != "s" && name != "t") uriBuilder.appendQueryParameter(name, getQueryParameter(name))
            }
            // "t" is added only when the switch is on and the token is non-empty; otherwise the
            // old "t" is just dropped.
            if (
                FeatureSwitches.getCurrent().getBoolean("rehire_share_update_url_enabled") &&
                sessionToken.isNotEmpty()
            ) {
                uriBuilder.appendQueryParameter("t", sessionToken)
            }
            uriBuilder.appendQueryParameter("s", shareParam.getCode()).build().toString()
        }
    } catch (e: NullPointerException) {
        // If parsing throws a NullPointerException, the input string is returned unchanged.
        this
    }
}
