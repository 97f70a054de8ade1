package unnamed

import android.net.Uri

/** Gives a URL its scheme where it has none, so that a bare domain parses as a URL. */
object UrlSchemes {
    /** url as a Uri, with scheme where url names none; fallback, where given, stands for an empty url. */
    @JvmStatic
    fun withScheme(url: String, scheme: String, fallback: Uri?): Uri =
        if (url.isEmpty() && fallback != null) fallback else Uri.parse(if ("://" in url) url else "$scheme://$url")
}
