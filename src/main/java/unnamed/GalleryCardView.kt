/*
 * Drives a product-collection card made of a focal image, a horizontal strip of thumbnails, a
 * title and a subtitle, all found under one root view. State comes in through bindState. It passes
 * to a watcher whose blocks, one for each state property, push values into the lazily found views.
 * Margins and padding are reapplied on every call. Clicks flow out the other way: the focal image,
 * text views and thumbnail adapter streams are merged by intents into intents. Effects come back
 * through renderEffect, which sends them to the card logger or the action handler.
 */
package unnamed

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.twitter.media.ui.fresco.FrescoMediaImageView
import io.reactivex.Observable
import unnamed.PublishSubject

class GalleryCardView(
    rootView: View,
    private val cardLogger: CardLogger,
    private val cardActionHandler: CardActionHandler
) : MviView<ProductCollectionsViewState, ProductCollectionsIntent, ProductCollectionsEvent> {
    private val resources: Resources = rootView.getResources()
    /**
     * All four corners get the same large radius, read from resources once for the card's focal
     * image.
     */
    private val roundingStrategy: EdgeInsets = EdgeInsets2.create(
        resources.getDimensionPixelSize(R.dimen.corner_radius_large).toFloat(),
        resources.getDimensionPixelSize(R.dimen.corner_radius_large).toFloat(),
        resources.getDimensionPixelSize(R.dimen.corner_radius_large).toFloat(),
        resources.getDimensionPixelSize(R.dimen.corner_radius_large).toFloat()
    )
    private val thumbnailAdapter: ThumbnailAdapter = ThumbnailAdapter()
    /**
     * The first access finds the image and sets its type, rounded corners and a 1.0f border in the
     * border colour, so later uses get a configured view.
     */
    private val focalImage: FrescoMediaImageView by lazy {
        val image = rootView.findViewById<FrescoMediaImageView>(R.id.image)
        image.setImageType("card")
        image.setRoundingStrategy(roundingStrategy)
        image.setBorder(androidx.core.content.ContextCompat.getColor(image.getContext(), R.color.image_border), 1.0f)
        image
    }
    private val thumbnails: RecyclerView by lazy {
        rootView.findViewById<RecyclerView>(R.id.thumbnails)
    }
    private val titleText: TextView by lazy {
        rootView.findViewById<TextView>(R.id.title)
    }
    private val subtitleText: TextView by lazy {
        rootView.findViewById<TextView>(R.id.subtitle)
    }
    /**
     * Each distinct block reads the state as its receiver, so this.selectedImage is the value of
     * the state being bound.
     */
    private val stateWatcher: StateStore<ProductCollectionsViewState> = watch {

        distinct(ProductCollectionsViewState::selectedImage) {
            // The image type is set again before every load, not only when the view is first
            // found.
            focalImage.setImageType("card")
            focalImage.loadImage(ImageMapper.toImageRequest(this.selectedImage))
            focalImage.setAspectRatio(1.0f)
        }
        distinct(ProductCollectionsViewState::thumbnails) {
            thumbnailAdapter.setThumbnails(this.thumbnails)
        }
        distinct(ProductCollectionsViewState::title) {
            titleText.setText(this.title)
        }
        distinct(ProductCollectionsViewState::subtitle) {
            subtitleText.setText(this.subtitle)
        }
    }
    /**
     * Property initializers run before this block in declaration order, so thumbnailAdapter
     * already exists here; touching thumbnails also performs its lazy lookup during construction.
     */
    init {
        thumbnails.setAdapter(thumbnailAdapter)
        thumbnails.setLayoutManager(LinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false))
        // Attach a snap helper to the horizontal thumbnail list
        androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(thumbnails)
    }
    /**
     * Builds a view for a given root, which must contain the image, thumbnails, title and subtitle
     * ids that the lazy lookups expect.
     */
    interface Factory {
        fun create(rootView: View): GalleryCardView
    }
    /**
     * It is inner so it can read the outer card's resources for its own corner radius.
     */
    inner class ThumbnailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val roundingStrategy: EdgeInsets = EdgeInsets2.create(
            resources.getDimensionPixelSize(R.dimen.corner_radius_large).toFloat(),
            resources.getDimensionPixelSize(R.dimen.corner_radius_large).toFloat(),
            resources.getDimensionPixelSize(R.dimen.corner_radius_large).toFloat(),
            resources.getDimensionPixelSize(R.dimen.corner_radius_large).toFloat()
        )
        private val imageView: FrescoMediaImageView by lazy {
            val image = itemView.findViewById<FrescoMediaImageView>(R.id.image)
            image.setImageType("card")
            image.setRoundingStrategy(roundingStrategy)
            image.setBorder(androidx.core.content.ContextCompat.getColor(image.getContext(), R.color.image_border), 1.0f)
            return@lazy image
        }
        fun bindMedia(mediaEntity: MediaSource) {
            imageView.loadImage(ImageMapper.toImageRequest(mediaEntity))
            imageView.setAspectRatio(1.0f)
        }
    }
    inner class ThumbnailAdapter : RecyclerView.Adapter<ThumbnailViewHolder>() {
        private var thumbnails: List<MediaSource> = emptyList()
        private val clickSubject: PublishSubject<Int> = PublishSubject.create()
        public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_card_thumbnail, parent, false)
            return ThumbnailViewHolder(view)
        }

        public override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
            // Every bind subscribes the item's clicks to the shared subject, mapping each click to
            // the position the item was bound at.
            holder.itemView.clicks().map { position }.subscribe(clickSubject)
            holder.bindMedia(thumbnails.get(position))
        }

        public override fun getItemCount(): Int {
            return thumbnails.size
        }

        /**
         * notifyDataSetChanged makes the list rebind every item, so each call resubscribes the
         * click streams of all visible holders.
         */
        fun setThumbnails(newThumbnails: List<MediaSource>) {
            thumbnails = newThumbnails
            notifyDataSetChanged()
        }

        /**
         * hide() hands out a plain Observable, so callers cannot emit into the subject.
         */
        fun clicks(): Observable<Int> {
            return clickSubject.hide()
        }
    }
    override fun intents(): Observable<ProductCollectionsIntent> {
        // The title and subtitle both produce DetailsClick, so the two clicks cannot be told apart
        // downstream.
        val images: Observable<ProductCollectionsIntent> = Observable.merge(
            focalImage.clicks().map { ProductCollectionsIntent.FocalImageClick },
            titleText.clicks().map { ProductCollectionsIntent.DetailsClick },
            subtitleText.clicks().map { ProductCollectionsIntent.DetailsClick },
            thumbnailAdapter.clicks().map { position -> ProductCollectionsIntent.ThumbnailClick(position) }
        )
        return images
    }

    /**
     * Effects of any other type are ignored.
     */
    override fun renderEffect(effect: ProductCollectionsEvent) {
        if (effect is ProductCollectionsEvent.LogPromotedClick) {
            logItemEvent((effect as ProductCollectionsEvent.LogPromotedClick).event)
        } else if (effect is ProductCollectionsEvent.GoToDestination) {
            handleAction((effect as ProductCollectionsEvent.GoToDestination).action, (effect as ProductCollectionsEvent.GoToDestination).card)
        } else if (effect is ProductCollectionsEvent.LogImpression) {
            logShowEvent((effect as ProductCollectionsEvent.LogImpression).component)
        }
    }

    /**
     * Margins apply on every call, unlike the watcher's fields. For example, startMargin 16 and
     * endMargin 24 give the image and both texts 16/24 margins, and the thumbnail list padding of
     * 16 left and 24 right.
     */
    override fun bindState(state: ProductCollectionsViewState) {
        stateWatcher.update(state)
        listOf(focalImage, titleText, subtitleText).map { view ->
            setHorizontalMargins(view, state.startMargin, state.endMargin)
        }
        thumbnails.setPadding(state.startMargin, 0, state.endMargin, 0)
    }

    private fun handleAction(action: String, card: CardData) {
        // The middle argument of the handler is always null here.
        cardActionHandler.handle(action, null, card)
    }

    private fun logItemEvent(event: UnifiedCardEvent) {
        // Each logged event gets a freshly built, empty ViaInfo.
        cardLogger.logEvent(event, ViaInfo.Builder().build())
    }

    private fun setHorizontalMargins(view: View, start: Int, end: Int) {
        // The view's layout params must be MarginLayoutParams for this cast.
        val params = ObjectUtils.cast<ViewGroup.MarginLayoutParams>(view.getLayoutParams())
        params.setMarginStart(start)
        params.setMarginEnd(end)
        // Setting the params again is what applies the changed margins to the view.
        view.setLayoutParams(params)
    }

    private fun logShowEvent(action: String) {
        // The component is logged under the fixed "show" label.
        cardLogger.log("show", action)
    }

}
