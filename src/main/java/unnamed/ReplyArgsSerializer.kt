/*
 * Writes reply Args as a long tweet id then an int reply count, and reads them back in that order.
 */
package unnamed

import unnamed.ReplyReadStore.Companion.Args

class ReplyArgsSerializer internal constructor() : ObjectSerializer2<Args>() {
    /**
     * versionNumber is ignored; reading must follow the write order or the values come out wrong.
     */
    override fun readArgs(input: Input, versionNumber: Int): Args =
        Args(tweetId = input.readLong(), replyCount = input.readInt())

    override fun writeArgs(output: Output<out Output<*>>, args: Args) {
        output.writeLong(args.tweetId)
        output.writeInt(args.replyCount)
    }
}
