/*
 * A closed set of wallet-related events implementing Marker5. Most are argument-free singleton
 * objects for clicks and shown screens. The wallet-connect click and the verify-address events
 * carry a wallet type.
 */
package unnamed

sealed class WalletEvent : Marker5 {
    /**
     * Each object event is a single instance. Because the class is sealed, a when over WalletEvent
     * can be exhaustive.
     */
    object AboutClick : WalletEvent()
    object ConnectClick : WalletEvent()
    object ListShown : WalletEvent()
    object LearnMoreClick : WalletEvent()
    object MoreWalletsClick : WalletEvent()
    object HelpClick : WalletEvent()
    object UnlinkConfirm : WalletEvent()
    object UnlinkShown : WalletEvent()
    object ConnectErrorShown : WalletEvent()
    object ConnectShown : WalletEvent()
    object DisconnectCancel : WalletEvent()
    object DisconnectConfirm : WalletEvent()
    object DisconnectShown : WalletEvent()
    object ErrorShown : WalletEvent()
    object DisconnectClick : WalletEvent()
    object WalletAppShown : WalletEvent()
    object WalletClick : WalletEvent()
    object WalletAppClick : WalletEvent()
    object WalletAddedShown : WalletEvent()
    object ViewWalletClick : WalletEvent()
    object WalletConnectSuccess : WalletEvent()
    object WalletConnectShown : WalletEvent()
    object WalletConnectCancel : WalletEvent()
    object WalletConnectError : WalletEvent()
    object SignatureConfirm : WalletEvent()
    object NftPickerShown : WalletEvent()
    object SignatureShown : WalletEvent()
    object NftSelected : WalletEvent()
    object TimeoutShown : WalletEvent()
    object TryAgainClick : WalletEvent()
    object SignatureCancel : WalletEvent()
    object TermsShown : WalletEvent()
    object SuccessShown : WalletEvent()
    object DialogShown : WalletEvent()
    object TermsClick : WalletEvent()
    object SettingsClick : WalletEvent()
    object SettingsShown : WalletEvent()
    object ProfileClick : WalletEvent()
    object RetryClick : WalletEvent()
    object CloseClick : WalletEvent()
    object AboutShown : WalletEvent()
    object BackClick : WalletEvent()
    object UnlinkClick : WalletEvent()
    object CollectionOpened : WalletEvent()
    /**
     * This is the only event whose walletType is required. Data class equality compares
     * walletType, so clicks with different types are not equal.
     */
    data class WalletConnectWalletClick(

        val walletType: String
    ) : WalletEvent()

    /**
     * walletType defaults to null. An instance built without a type therefore equals any other
     * VerifyAddressShown built without one.
     */
    data class VerifyAddressShown(

        val walletType: String? = null
    ) : WalletEvent()

    data class VerifyAddressConfirm(

        val walletType: String? = null
    ) : WalletEvent()

    data class VerifyAddressWaiting(

        val walletType: String? = null
    ) : WalletEvent()

    data class VerifyAddressCancel(

        val walletType: String? = null
    ) : WalletEvent()
}
