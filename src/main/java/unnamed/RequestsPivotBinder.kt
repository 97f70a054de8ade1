/*
 * Binds RequestsPivot items to holders that wrap a FooterPromptView. It logs a single impression
 * client event per binder instance, exposing the footer's clicks and a CompositeDisposable through
 * the holder.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import io.reactivex.disposables.CompositeDisposable

class RequestsPivotBinder : BaseListAdapter<RequestsPivot, RequestsPivotBinder.ViewHolder>(RequestsPivot::class.java) {
    private var hasLoggedImpression = false

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.context)
    }

    override fun bindItem(viewHolder: ViewHolder, item: RequestsPivot, releaseCompletable: ReleaseCompletable) {
        super.bindItem(viewHolder, item, releaseCompletable)

        // The flag lives on the binder, not on the item, so only the first bind after the binder
        // is created logs. Later items and rebinds log nothing.
        if (!hasLoggedImpression) {
            AnalyticsLogger.log(ClientEventBuilder("messages:inbox:requests_timeline:low_quality_pivot:impression"))
            hasLoggedImpression = true
        }
    }

    class ViewHolder : HeldViewHolder<FooterPromptView> {
        private val disposables = CompositeDisposable()

        val disposablesValue: CompositeDisposable
            get() = disposables

        constructor(context: Context) : super(FooterPromptView(context))

        fun heldViewClicks(): io.reactivex.Observable<Unit> {
            return heldView.clicks()
        }
    }
}
