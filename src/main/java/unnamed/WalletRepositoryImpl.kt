/*
 * Wallet and NFT operations sit on top of separate data sources. Reads and paging calls pass
 * straight through, while deleting a wallet and changing the avatar also update local user state.
 * A wallet delete clears the NFT avatar flag in the session and database, then evicts the user
 * from UserCache3. An avatar update stores the new image URL and starts refreshUser, which reloads
 * the user and retries once after a delay if the NFT avatar flag is not yet set. All such
 * background work is held in one CompositeDisposable, which is cleared when releaseCompletable
 * completes.
 */
package unnamed

import com.twitter.nft.subsystem.model.NFTSmartContract
import com.twitter.nft.subsystem.model.VerifyWalletResponse
import com.twitter.util.user.UserIdentifier
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class WalletRepositoryImpl(
    private val verifyWalletDataSource: VerifyWalletRequest,
    private val initWalletDataSource: InitWalletDataSource,
    private val deleteWalletDataSource: AddressLookupFetcher,
    private val nftMetadataSource: ProfileMetadataRequest,
    private val getNFTsDataSource: SliceRequestFetcher,
    private val getNFTDataSource: GetNftDataSource,
    private val getWalletsDataSource: GetWalletsDataSource,
    private val getWalletByAddressDataSource: Web3WalletFetcher,
    private val getCollectionsDataSource: GetCollectionsDataSource,
    private val avatarUpdateDataSource: TokenBalanceOperation,
    private val userDataSource: UserBatchLoader,
    private val userIdentifier: UserIdentifier,
    private val userInfo: Session,
    private val contentUriNotifier: UriNotifier,
    private val twitterDatabaseHelper: DatabaseHelper2,
    private val releaseCompletable: CompletableAction
) : WalletRepository {
    private val disposables = CompositeDisposable()

    init {
        // Registers the cleanup once, at construction, for the lifetime of this repository.
        releaseCompletable.onCompleteRun { releaseDisposables() }
    }

    private fun releaseDisposables() {
        disposables.clear()
    }

    private fun onDeleteWalletDone(address: String) {
        // The address is not used; only the NFT avatar flag of the current user is cleared.
        updateUserState(hasNftAvatar = false)
    }

    private fun invalidateUserCache(address: String) {
        UserCache3.getInstance().evict(userIdentifier.getId())
    }

    private fun refreshUser() {
        // Clears earlier subscriptions first, so only the newest refresh stays in flight.
        disposables.clear()
        // Loads the user and reads hasNftAvatar, treating a failure as false. If the flag is
        // false, it waits and reloads the user once; the result itself is discarded.
        val disposable = userDataSource
            .execute(userIdentifier)
            .map(readWalletVerified())
            .onErrorReturnItem(false)
            .flatMap(resolveVerification())
            .subscribe()
        disposables.add(disposable)
    }

    private fun readWalletVerified(): Function<NullableOptional<Tweet3>?, Boolean> {
        return Function { userOptional ->
            var hasNftAvatar = false
            // A null or empty optional yields false.
            if (userOptional?.isPresent == true) {
                hasNftAvatar = userOptional.get().hasNftAvatar
            }
            hasNftAvatar
        }
    }

    private fun resolveVerification(): Function<Boolean, SingleSource<*>> {
        // For true, the chain ends at once with Unit. For false, it waits UserCache3.DELAY_MILLIS
        // and then calls the user data source a second time.
        return Function { verified ->
            if (verified) {
                Single.just(Unit)
            } else {
                // Give the backend time before reloading the user
                Single
                    .just(Unit)
                    .delay(UserCache3.DELAY_MILLIS.toLong(), TimeUnit.MILLISECONDS)
                    .flatMap(fetchUserState())
            }
        }
    }

    private fun fetchUserState(): Function<Unit?, SingleSource<NullableOptional<Tweet3>?>?> {
        return Function { userDataSource.execute(userIdentifier) }
    }

    private fun updateUserState(hasNftAvatar: Boolean) {
        // Copies the session user with only the NFT avatar flag changed, then makes that copy the
        // session user.
        val newTweet = TwitterUserBuilder(userInfo.getUser()).setHasNftAvatar(hasNftAvatar).build()
        userInfo.withUser(newTweet)
        // Writes the updated user to the database, passing the content notifier so observers can
        // be told.
        twitterDatabaseHelper.insertTweetsWithFlag(listOf<Tweet3>(newTweet), -1L, -1, -1L, null, null, true, contentUriNotifier)
        // Sends the notifications queued by the insert.
        contentUriNotifier.flushNotifications()
    }

    private fun onAvatarUpdated(imageUrl: String, result: ProfileUpdateResult) {
        // Stores the new image URL under the current user's id before reloading the user.
        UserCache3.getInstance().putProfileImageUrl(userIdentifier.getId(), imageUrl)
        refreshUser()
    }

    /**
     * The deleted address passes through unchanged. The user update runs on Schedulers.io(), then the
     * cache eviction runs on the main scheduler.
     */
    override fun deleteWallet(address: String): Single<String> {
        // Both side effects run only on success; an error from the delete source reaches the
        // subscriber unchanged.
        return deleteWalletDataSource
            .execute(address)
            .observeOn(Schedulers.io())
            .doOnSuccess { onDeleteWalletDone(it) }
            .observeOn(Schedulers2.main())
            .doOnSuccess { invalidateUserCache(it) }
    }

    override fun hasMoreNfts(): Boolean {
        // Paging state lives in the same data source that serves getNfts, so this reflects the
        // last page fetched through it.
        return getNFTsDataSource.hasSliceInfo()
    }

    override fun hasMoreCollections(): Boolean {
        return getCollectionsDataSource.hasSliceInfo()
    }

    override fun verifyWallet(signature: String, address: String): Single<VerifyWalletResponse> {
        return verifyWalletDataSource.execute(VerifyWalletRequest.VerifyWalletArgs(signature, address))
    }

    override fun initWallet(): Single<InitWalletResponse> {
        // ConstantFunction is passed as the request argument.
        return initWalletDataSource.execute(ConstantFunction)
    }

    override fun getProfileMetadata(profileId: String): Single<NftAvatarMetadata> {
        return nftMetadataSource.execute(ProfileMetadataRequest.Args(profileId, true))
    }

    override fun updateAvatar(contract: NFTSmartContract, token: String, imageUrl: String): Single<ProfileUpdateResult> {
        // For ERC721, the contract address goes in the second slot of TokenBalanceArgs. For
        // ERC1155, it goes in the first slot, with the other slot null.
        val updateSource = when (contract) {
            is NFTSmartContract.ERC721 ->
                avatarUpdateDataSource.execute(TokenBalanceOperation.TokenBalanceArgs(null, contract.address, token))
            is NFTSmartContract.ERC1155 ->
                avatarUpdateDataSource.execute(TokenBalanceOperation.TokenBalanceArgs(contract.address, null, token))
        }
        // The cache update and user refresh run only on success; the result passes through
        // unchanged.
        return updateSource.doOnSuccess { onAvatarUpdated(imageUrl, it) }
    }

    override fun getWallets(): Single<WalletList> {
        return getWalletsDataSource.execute(ConstantFunction)
    }

    override fun getNfts(address: String, slug: String?, nextPage: Boolean): Single<NftResult> {
        // A true nextPage asks the data source to continue from its stored paging state.
        return getNFTsDataSource.execute(SliceRequestFetcher.Args(address, slug, nextPage))
    }

    override fun getCollections(address: String, nextPage: Boolean): Single<NftCollectionState> {
        return getCollectionsDataSource.execute(GetCollectionsDataSource.GetCollectionsRequest(address, nextPage))
    }
}
