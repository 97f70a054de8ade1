/*
 * Holds a container view and exposes its landing header child, found once at construction, as the
 * held view.
 */
package unnamed

import android.view.View

public class LandingHeaderHolder(private val containerView: View) : HeldViewHolder {
    private val landingHeaderContainer: View = containerView.findViewById(ViewIds.landing_header_container)

    override fun getHeldView(): View {
        return landingHeaderContainer
    }
}
