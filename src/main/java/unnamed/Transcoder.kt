/*
 * Transcodes a T into a Single of the same type, possibly throwing TranscoderException.
 */
package unnamed

import com.twitter.media.util.transcode.TranscoderException

interface Transcoder<T> {
    @Throws(TranscoderException::class)
    fun transcode(data: T): Single<T>
}
