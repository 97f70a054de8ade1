package unnamed

import java.nio.charset.Charset

/**
 * The charset in which the app encodes and decodes its text bytes: UTF-8.
 */
object CharsetHolder {
    val charset: Charset = Charsets.UTF_8
}
