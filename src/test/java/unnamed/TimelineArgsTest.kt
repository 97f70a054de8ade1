/*
 * Builds follower-timeline arguments and checks the owner's id and name and the fixed "follower"
 * page. The referring event namespace stays empty until a bundle supplies one.
 */
package unnamed

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimelineArgsTest {

    @Test
    fun builtArgsCarryTheOwnerAndTheReferringEventNamespace() {
        val args = FollowerTimelineArgs.Builder().setOwnerUserId(42L).setOwnerUsername("ann").build()
        assertEquals(42L, args.ownerIdentifier.id)
        assertEquals("ann", args.ownerUsername)
        assertEquals("follower", args.scribeContext.page)
        // Nothing stored: an empty name.
        assertEquals(EventName.empty(), args.referringEventNamespace)

        val bundle = Bundle()
        val referrer = EventName.create("home", "timeline", "tweet", "link", "click")
        // fromBundle is expected to read the namespace under exactly this key, decoded with the
        // same serializer.
        IntentExtras.putBundleSerializable(bundle, "arg_referring_event_namespace", referrer, EventName.SERIALIZER)
        assertEquals(referrer, FollowerTimelineArgs.fromBundle(bundle).referringEventNamespace)
    }
}
