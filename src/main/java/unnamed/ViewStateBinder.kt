package unnamed

import android.view.View

class ViewStateBinder(private val view: View) : ViewDelegate<MediaViewState, VideoAction, BrandedLikeEffect> {

    // Shows the view only while the state is loading.
    private val stateSubject = watch {
        // GONE rather than INVISIBLE, so the view takes no layout space unless loading.
        distinctType { view.visibility = if (this is MediaViewState.Loading) View.VISIBLE else View.GONE }
    }

    override fun render(state: MediaViewState) {
        stateSubject.update(state)
    }
}
