/*
 * Adapts a list of slides, each a list of components, to a RecyclerView, with one view holder per
 * slide. Every holder is inflated from the slide layout and shares the card bind data, rounding
 * factory and video attachment subject. Binding passes the slide with its corner position, and
 * recycling unbinds the holder. The nested factory builds an adapter from the slides alone.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject

class ComponentPagerAdapter(
    private val layoutInflater: LayoutInflater,
    private val componentItemControllerFactory: ComponentItemControllerFactory,
    private val unifiedCardBindData: UnifiedCardBindData,
    private val viewRounderFactory: RoundingTransformationFactory,
    private val slides: List<List<Component>>,
    private val videoAttachmentSubject: PublishSubject<SurfaceController>,
) : RecyclerView.Adapter<UnifiedCardViewHolder>() {

    override fun getItemCount(): Int {
        return this.slides.size
    }

    override fun onBindViewHolder(viewHolder: UnifiedCardViewHolder, position: Int) {
        val cornerPosition: UnifiedCardViewHolder.CornerPosition
        // lastIndex is 0 only when there is a single slide, which takes SINGLE. With three slides,
        // positions 0, 1 and 2 map to FIRST, MIDDLE and LAST. An empty list has lastIndex -1, but
        // its item count of 0 means nothing is bound.
        if (this.slides.lastIndex == 0) {
            cornerPosition = UnifiedCardViewHolder.CornerPosition.SINGLE
        } else if (position == 0) {
            cornerPosition = UnifiedCardViewHolder.CornerPosition.FIRST
        } else if (position == this.slides.lastIndex) {
            cornerPosition = UnifiedCardViewHolder.CornerPosition.LAST
        } else {
            cornerPosition = UnifiedCardViewHolder.CornerPosition.MIDDLE
        }
        viewHolder.bind(this.slides.get(position), cornerPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnifiedCardViewHolder {
        val inflatedView = this.layoutInflater.inflate(R.layout.unified_card_slide, parent, false)
        return UnifiedCardViewHolder(
            inflatedView,
            this.componentItemControllerFactory,
            this.unifiedCardBindData,
            this.viewRounderFactory,
            this.videoAttachmentSubject
        )
    }

    override fun onViewRecycled(holder: UnifiedCardViewHolder) {
        holder.unbind()
    }

    public interface ComponentPagerAdapterFactory {

        fun create(slides: List<List<Component>>): ComponentPagerAdapter
    }
}
