package unnamed

/**
 * Subscribers of stream receive each value passed to publish.
 */
class NftMetadataRelay {
    private val nftMetadataSubject = ri2.h<NftDetailMetadata>()

    val stream: io.reactivex.Observable<NftDetailMetadata>
        get() = nftMetadataSubject

    fun publish(nftMetadata: NftDetailMetadata) {
        nftMetadataSubject.onNext(nftMetadata)
    }
}
