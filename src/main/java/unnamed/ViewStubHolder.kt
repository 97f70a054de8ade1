/*
 * Wraps a ViewStub to expose its id and inflate it on demand. FACTORY builds a holder from a stub
 * for callers that expect a Mapper2.
 */
package unnamed

import android.view.ViewStub

class ViewStubHolder(private val viewStub: ViewStub) : ViewHost2<ViewStub> {

    val stubId: Int
        get() = viewStub.id

    fun inflateStub() {
        viewStub.inflate()
    }

    companion object {
        @JvmField
        val FACTORY = Mapper2<ViewStub, ViewStubHolder> { viewStub ->
            ViewStubHolder(
                viewStub
            )
        }
    }
}
