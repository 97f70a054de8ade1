/*
 * Converts args to a Bundle through ArgsDecoder, reports a null result through Assertions.check
 * with a serialization hint, then assigns the bundle as the fragment's arguments.
 */
package unnamed

import androidx.fragment.app.Fragment

fun <T : DmInboxContract> Fragment.setFragmentArgs(args: T) {
    val bundle = ArgsDecoder.toBundle(args)

    Assertions.check(
        bundle != null,
        "There was a problem creating the Bundle for your ${args.javaClass.canonicalName}. " +
            "Check if the class is annotated with @Serializable and that kotlinx.serialization is running on the module"
    )
    this.arguments = bundle
}
