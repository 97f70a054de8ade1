/*
 * Converts wallet and NFT events into client event logs. Each event type maps to a fixed event
 * name built from five strings passed to EventName.create, with empty strings for unused positions
 * and an action in the last position: click, impression, follow or unfollow. Only the
 * wallet-connect click and the four verify-address events also attach an NFTScribeItem built from
 * the event itself through withScribeItem; every other branch logs the name alone.
 */
package unnamed

/**
 * Holds no state, so one instance can be shared and called repeatedly; every convert call
 * constructs a new ClientEventLog, and the chosen name depends only on the event's type, not on
 * its field values.
 */
class NftScribeEventMapper : EventConverter<WalletEvent, ClientEventLog> {

    /**
     * Attaches an NFTScribeItem made from the event to a freshly built log. The event is used
     * twice: its type already chose the name in convert, and the whole event object is handed to
     * the NFTScribeItem constructor here.
     */
    private fun withScribeItem(
        clientEventLog: ClientEventLog,
        event: WalletEvent,
    ): ClientEventLog {
        // The result of addScribeItem is narrowed back to ClientEventLog with a runtime cast; if
        // that call returned some other type, the cast would throw ClassCastException, so this
        // helper's declared return type relies on addScribeItem returning a ClientEventLog.
        return clientEventLog.addScribeItem(NFTScribeItem(event)) as ClientEventLog
    }

    /**
     * The when has no else branch yet is used as an expression, which Kotlin accepts only when
     * every subtype of WalletEvent is covered; adding a new event subtype therefore fails
     * compilation until it gets its own branch here. Example: convert on PickerRecentTab yields a
     * log named from nft_picker, recent, empty, tab and click, while PickerRecentNftItem differs
     * only in the fourth part, nft_item.
     */
    override fun convert(event: WalletEvent): ClientEventLog {
        // Branches group by first part: nft_wallet_connect, nft_wallet_connect_landing,
        // nft_picker, nft_avatar_preview, nft_nux_consumption, nft_nux_creation and plain nft.
        // Many pairs differ in a single position, so edits must keep positions aligned:
        // WalletConnectQrCode puts qr_code in both the second and fourth parts, while
        // WalletConnectQrCodeButton leaves the second empty and uses qr_code_button fourth.
        // VerifyAddressCancel carries waiting in the third part like VerifyAddressWaiting, whereas
        // VerifyAddressConfirm and VerifyAddressShown leave it empty. UserProfileFollow and
        // UserProfileUnfollow differ only in the action, follow versus unfollow.
        return when (event) {
            is WalletEvent.WalletConnectWalletClick -> withScribeItem(
                ClientEventLog(EventName.create("nft_wallet_connect", "", "", "wallet", "click")),
                event
            )
            is WalletEvent.VerifyAddressWaiting -> withScribeItem(
                ClientEventLog(
                    EventName.create(
                        "nft_wallet_connect",
                        "verify_address",
                        "waiting",
                        "",
                        "impression"
                    )
                ),
                event
            )
            is WalletEvent.VerifyAddressShown -> withScribeItem(
                ClientEventLog(EventName.create("nft_wallet_connect", "verify_address", "", "", "impression")),
                event
            )
            is WalletEvent.VerifyAddressConfirm -> withScribeItem(
                ClientEventLog(
                    EventName.create(
                        "nft_wallet_connect",
                        "verify_address",
                        "",
                        "confirm_button",
                        "click"
                    )
                ),
                event
            )
            is WalletEvent.VerifyAddressCancel -> withScribeItem(
                ClientEventLog(
                    EventName.create(
                        "nft_wallet_connect",
                        "verify_address",
                        "waiting",
                        "cancel_button",
                        "click"
                    )
                ),
                event
            )
            is WalletEvent.AvatarImpression -> ClientEventLog(
                EventName.create("nft", "avatar", "", "", "impression")
            )
            is WalletEvent.AvatarPreviewCancel -> ClientEventLog(
                EventName.create("nft_avatar_preview", "", "", "cancel_button", "click")
            )
            is WalletEvent.AvatarPreviewDone -> ClientEventLog(
                EventName.create("nft_avatar_preview", "", "", "done_button", "click")
            )
            is WalletEvent.AvatarPreviewShown -> ClientEventLog(
                EventName.create("nft_avatar_preview", "", "", "", "impression")
            )
            is WalletEvent.NuxConsumptionShown -> ClientEventLog(
                EventName.create("nft_nux_consumption", "", "", "", "impression")
            )
            is WalletEvent.NuxConsumptionLearnMore -> ClientEventLog(
                EventName.create("nft_nux_consumption", "", "", "learn_more", "click")
            )
            is WalletEvent.NuxConsumptionGotIt -> ClientEventLog(
                EventName.create("nft_nux_consumption", "", "", "got_it_button", "click")
            )
            is WalletEvent.NuxCreationChooseNft -> ClientEventLog(
                EventName.create("nft_nux_creation", "", "", "choose_nft_button", "click")
            )
            is WalletEvent.NuxCreationShown -> ClientEventLog(
                EventName.create("nft_nux_creation", "", "", "", "impression")
            )
            is WalletEvent.NuxCreationLearnMore -> ClientEventLog(
                EventName.create("nft_nux_creation", "", "", "learn_more", "click")
            )
            is WalletEvent.NuxCreationGotIt -> ClientEventLog(
                EventName.create("nft_nux_creation", "", "", "got_it_button", "click")
            )
            is WalletEvent.DetailEtherscanLink -> ClientEventLog(
                EventName.create("nft", "detail", "", "etherscan_link", "click")
            )
            is WalletEvent.DetailOpenSeaProfileLink -> ClientEventLog(
                EventName.create("nft", "detail", "", "opensea_profile_link", "click")
            )
            is WalletEvent.DetailShown -> ClientEventLog(
                EventName.create("nft", "detail", "", "", "impression")
            )
            is WalletEvent.DetailOpenSeaAssetLink -> ClientEventLog(
                EventName.create("nft", "detail", "", "opensea_asset_link", "click")
            )
            is WalletEvent.PickerCancel -> ClientEventLog(
                EventName.create("nft_picker", "", "", "cancel_button", "click")
            )
            is WalletEvent.PickerCollectionsTab -> ClientEventLog(
                EventName.create("nft_picker", "collections", "", "tab", "click")
            )
            is WalletEvent.PickerCollectionDetailShown -> ClientEventLog(
                EventName.create("nft_picker", "collection_detail", "", "", "impression")
            )
            is WalletEvent.PickerCollectionDetailNftItem -> ClientEventLog(
                EventName.create("nft_picker", "collection_detail", "", "nft_item", "click")
            )
            is WalletEvent.PickerCollectionsNftItem -> ClientEventLog(
                EventName.create("nft_picker", "collections", "", "nft_item", "click")
            )
            is WalletEvent.PickerCollectionsSeeAll -> ClientEventLog(
                EventName.create("nft_picker", "collections", "", "see_all_button", "click")
            )
            is WalletEvent.PickerConnectNewWallet -> ClientEventLog(
                EventName.create("nft_picker", "", "", "connect_new_wallet_button", "click")
            )
            is WalletEvent.PickerShown -> ClientEventLog(
                EventName.create("nft_picker", "", "", "", "impression")
            )
            is WalletEvent.PickerRecentNftItem -> ClientEventLog(
                EventName.create("nft_picker", "recent", "", "nft_item", "click")
            )
            is WalletEvent.PickerMoreButton -> ClientEventLog(
                EventName.create("nft_picker", "", "", "more_button", "click")
            )
            is WalletEvent.PickerMoreOptionsCancel -> ClientEventLog(
                EventName.create("nft_picker", "more_options", "", "cancel_button", "click")
            )
            is WalletEvent.PickerMoreOptionsUseAnotherWallet -> ClientEventLog(
                EventName.create(
                    "nft_picker",
                    "more_options",
                    "",
                    "use_another_wallet_button",
                    "click"
                )
            )
            is WalletEvent.PickerMoreOptionsShown -> ClientEventLog(
                EventName.create("nft_picker", "more_options", "", "", "impression")
            )
            is WalletEvent.PickerRecentTab -> ClientEventLog(
                EventName.create("nft_picker", "recent", "", "tab", "click")
            )
            is WalletEvent.PickerUnsupportedFormatShown -> ClientEventLog(
                EventName.create("nft_picker", "unsupported_format", "", "", "impression")
            )
            is WalletEvent.UserProfileFollow -> ClientEventLog(
                EventName.create("nft", "user_profile", "", "user", "follow")
            )
            is WalletEvent.UserProfileUnfollow -> ClientEventLog(
                EventName.create("nft", "user_profile", "", "user", "unfollow")
            )
            is WalletEvent.AvatarDetailsClick -> ClientEventLog(
                EventName.create("nft", "avatar", "", "details_button", "click")
            )
            is WalletEvent.WalletConnectShown -> ClientEventLog(
                EventName.create("nft_wallet_connect", "", "", "", "impression")
            )
            is WalletEvent.WalletConnectLandingCancel -> ClientEventLog(
                EventName.create("nft_wallet_connect_landing", "", "", "cancel_button", "click")
            )
            is WalletEvent.WalletConnectLandingConnect -> ClientEventLog(
                EventName.create(
                    "nft_wallet_connect_landing",
                    "",
                    "",
                    "connect_my_wallet_button",
                    "click"
                )
            )
            is WalletEvent.WalletConnectLandingShown -> ClientEventLog(
                EventName.create("nft_wallet_connect_landing", "", "", "", "impression")
            )
            is WalletEvent.WalletConnectLandingLearnMore -> ClientEventLog(
                EventName.create("nft_wallet_connect_landing", "", "", "learn_more", "click")
            )
            is WalletEvent.WalletConnectQrCode -> ClientEventLog(
                EventName.create("nft_wallet_connect", "qr_code", "", "qr_code", "click")
            )
            is WalletEvent.WalletConnectQrCopyLink -> ClientEventLog(
                EventName.create("nft_wallet_connect", "qr_code", "", "copy_link", "click")
            )
            is WalletEvent.WalletConnectQrShown -> ClientEventLog(
                EventName.create("nft_wallet_connect", "qr_code", "", "", "impression")
            )
            is WalletEvent.WalletConnectQrCodeButton -> ClientEventLog(
                EventName.create("nft_wallet_connect", "", "", "qr_code_button", "click")
            )
        }
    }

    companion object
}
