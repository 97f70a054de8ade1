/*
 * Answers every IntentFactory2 entry point with the same intent: the one intentFactory creates for
 * the DIRECT_MESSAGE destination. Whatever arguments, filter state or back behaviour the caller
 * passes, the result depends only on the context.
 */
package unnamed

import android.content.Context
import android.content.Intent

class DirectMessageIntentProvider(
    private val intentFactory: OcfIntentFactoryContract
) :
    IntentFactory2 {
    override fun createIntentFromArgs(context: Context, args: IntentArgs): Intent {
        return createDirectMessageIntent(context)
    }

    override fun createDefaultIntent(context: Context): Intent {
        return createDirectMessageIntent(context)
    }

    override fun createIntentWithBack(
        context: Context,
        args: ObjectBuilder,
        shouldUseUpAsBack: Boolean
    ): Intent {
        return createDirectMessageIntent(context)
    }

    override fun createIntentForArgs(context: Context, args: ObjectBuilder): Intent {
        return createDirectMessageIntent(context)
    }

    override fun createFilterIntent(context: Context, filterState: FilterState): Intent {
        return createDirectMessageIntent(context)
    }

    override fun createHomeIntent(context: Context): Intent {
        return createDirectMessageIntent(context)
    }

    override fun createIntentForUserArgs(context: Context, args: UserArgs): Intent {
        return createDirectMessageIntent(context)
    }

    /**
     * Every public method routes through here. Changing this destination or call changes every
     * intent the class returns.
     */
    private fun createDirectMessageIntent(context: Context): Intent {
        return intentFactory.create(context, IntentDestination.DIRECT_MESSAGE)
    }
}
