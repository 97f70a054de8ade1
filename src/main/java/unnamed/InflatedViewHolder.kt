package unnamed

import android.view.LayoutInflater

/**
 * View holder whose view is inflated without a parent.
 */
class InflatedViewHolder(layoutInflater: LayoutInflater) : BaseViewHolder(
    layoutInflater.inflate(R.layout.inflated_view_holder, null)
)
