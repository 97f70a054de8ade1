package unnamed

import com.twitter.drafts.implementation.di.DraftsItemObjectGraph

/**
 * Binds [Draft] items to a [DraftsItemObjectGraph].
 */
class DraftsItemViewModel(graphBuilder: DraftsItemObjectGraph.Builder) :
    ViewHolderBinder2<Draft>(
        Draft::class.java,
        graphBuilder,
        ViewHolderBinder2.FACTORY.createDefault(
            DraftsRes.item
        )
    )
