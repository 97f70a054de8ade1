/*
 * Holds the latest NFT detail metadata in a BehaviorSubject, so each new stream subscriber first
 * receives the most recent published value.
 */
package unnamed

import io.reactivex.subjects.BehaviorSubject

class NftMetadataRelay {
    private val nftMetadataSubject = BehaviorSubject.create<NftDetailMetadata>()

    val stream: io.reactivex.Observable<NftDetailMetadata>
        get() = nftMetadataSubject

    fun publish(nftMetadata: NftDetailMetadata) {
        nftMetadataSubject.onNext(nftMetadata)
    }
}
