/*
 * Packs DM search args into the intent's extras at construction; a null Bundle from the encoder
 * throws.
 */
package unnamed

import com.twitter.app.common.base.IntentArgs
import com.twitter.dm.search.model.DMSearchContentViewArgs

public class DMSearchContentViewIntent public constructor(
    contentViewArgs: DMSearchContentViewArgs,
) : IntentArgs() {
    init {
        mIntent.putExtras(ArgsDecoder.toBundle(contentViewArgs)!!)
    }
}
