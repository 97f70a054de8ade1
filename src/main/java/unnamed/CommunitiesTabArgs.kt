package unnamed

import android.os.Bundle

/** The arguments of the communities tab's timelines. */
object CommunitiesTabArgs {

    /** The communities timeline's arguments: a URT timeline's arguments, kept in its Bundle. */
    class CommunitiesArgs(bundle: Bundle) : ScribeFragmentArgs(bundle)
}
