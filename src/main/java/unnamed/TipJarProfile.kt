/*
 * Holds a user's tip jar handles and addresses, one string per payment service plus an enabled
 * flag, and converts them to and from TipJarSettings. fetch builds a profile on an IO thread,
 * reading the local database first and the remote source only when no local settings exist.
 * fromProfile then maps settings to a profile, and toRemoteProfile maps a profile back.
 * getFieldValue, getNonEmptyFields and hasAnyValue read the same seventeen string fields, so
 * adding a service means updating each of them along with both mappers.
 */
package unnamed

import com.twitter.tipjar.TipJarFields
import com.twitter.util.user.UserIdentifier

/**
 * Every string defaults to empty, which the readers below treat as no handle for that service, and
 * a new profile starts disabled.
 */
data class TipJarProfile(
    val bandcamp: String = "",
    val bitcoinAddress: String = "",
    val cashapp: String = "",
    val chipper: String = "",
    val ethereumAddress: String = "",
    val flutterwave: String = "",
    val goFundMe: String = "",
    val paga: String = "",
    val patreon: String = "",
    val paypal: String = "",
    val paytm: String = "",
    val picpay: String = "",
    val razorpay: String = "",
    val strike: String = "",
    val venmo: String = "",
    val wealthsimple: String = "",
    val kakaopay: String = "",
    val isEnabled: Boolean = false
) {
    companion object {
        /**
         * Extension on nullable settings: null yields the default profile with all fields empty
         * and disabled; otherwise each setting is mapped field by field.
         */
        fun TipJarSettings?.fromProfile(): TipJarProfile =
            this?.let {
                TipJarProfile(
                    bandcamp = it.handleBandcamp,
                    bitcoinAddress = it.bitcoinAddress,
                    cashapp = it.handleCashApp,
                    chipper = it.handleChipper,
                    ethereumAddress = it.ethereumAddress,
                    flutterwave = it.handleFlutterwave,
                    goFundMe = it.handleGoFundMe,
                    paga = it.handlePaga,
                    patreon = it.handlePatreon,
                    paypal = it.handlePayPal,
                    paytm = it.handlePaytm,
                    picpay = it.handlePicPay,
                    razorpay = it.handleRazorpay,
                    strike = it.handleStrike,
                    venmo = it.handleVenmo,
                    wealthsimple = it.handleWealthsimple,
                    kakaopay = it.handleKakaoPay,
                    isEnabled = it.isEnabled
                )
            } ?: TipJarProfile()

        @JvmStatic
        fun fetch(
            userRemoteSource: UserRemoteSource,
            userIdentifier: UserIdentifier
        ): Single<TipJarProfile> = Single.fromCallable {
            // Prefer the locally stored user, fall back to the remote source
            val user = DatabaseHelper2.getInstance()
                .getUsersByIds(listOf(userIdentifier.id))[userIdentifier.id]
            // The remote source is consulted only when the local user is missing or has null
            // settings. An empty Optional or a remote user without settings leaves profile null.
            val profile = user?.tipJarSettings ?: userRemoteSource.getUser(userIdentifier)
                .blockingGet()
                .orElse(null)
                ?.tipJarSettings
            // A null profile still yields the default empty, disabled TipJarProfile rather than an
            // error.
            profile.fromProfile()
        }.subscribeOn(Schedulers.io())

        /**
         * Inverse of fromProfile: every field, empty strings included, is written into a new
         * settings builder, along with the enabled flag.
         */
        fun TipJarProfile.toRemoteProfile(): TipJarSettings = TipJarSettings.Builder()
            .setHandleBandcamp(bandcamp)
            .setBitcoinAddress(bitcoinAddress)
            .setHandleCashApp(cashapp)
            .setHandleChipper(chipper)
            .setEthereumAddress(ethereumAddress)
            .setHandleFlutterwave(flutterwave)
            .setHandleGoFundMe(goFundMe)
            .setHandlePaga(paga)
            .setHandlePatreon(patreon)
            .setHandlePayPal(paypal)
            .setHandlePaytm(paytm)
            .setHandlePicPay(picpay)
            .setHandleRazorpay(razorpay)
            .setHandleStrike(strike)
            .setHandleVenmo(venmo)
            .setHandleWealthsimple(wealthsimple)
            .setHandleKakaoPay(kakaopay)
            .setIsEnabled(isEnabled)
            .build()
    }

    /**
     * The when is used as an expression, so it must cover every TipJarFields value; a new value
     * won't compile until it is mapped here.
     */
    fun getFieldValue(field: TipJarFields): String = when (field) {
        TipJarFields.Bandcamp -> bandcamp
        TipJarFields.Bitcoin -> bitcoinAddress
        TipJarFields.CashApp -> cashapp
        TipJarFields.Chipper -> chipper
        TipJarFields.Ethereum -> ethereumAddress
        TipJarFields.Flutterwave -> flutterwave
        TipJarFields.GoFundMe -> goFundMe
        TipJarFields.Paga -> paga
        TipJarFields.Patreon -> patreon
        TipJarFields.PayPal -> paypal
        TipJarFields.Paytm -> paytm
        TipJarFields.PicPay -> picpay
        TipJarFields.Razorpay -> razorpay
        TipJarFields.Strike -> strike
        TipJarFields.Venmo -> venmo
        TipJarFields.Wealthsimple -> wealthsimple
        TipJarFields.KakaoPay -> kakaopay
    }

    /**
     * LinkedHashSet keeps insertion order, so results follow these checks rather than the order
     * fields were set. For example, a profile with only venmo and bandcamp filled yields Bandcamp,
     * then Venmo.
     */
    fun getNonEmptyFields(): Iterable<TipJarFields> = LinkedHashSet<TipJarFields>().apply {
        if (bandcamp.isNotEmpty()) add(TipJarFields.Bandcamp)
        if (bitcoinAddress.isNotEmpty()) add(TipJarFields.Bitcoin)
        if (cashapp.isNotEmpty()) add(TipJarFields.CashApp)
        if (chipper.isNotEmpty()) add(TipJarFields.Chipper)
        if (ethereumAddress.isNotEmpty()) add(TipJarFields.Ethereum)
        if (flutterwave.isNotEmpty()) add(TipJarFields.Flutterwave)
        if (goFundMe.isNotEmpty()) add(TipJarFields.GoFundMe)
        if (paga.isNotEmpty()) add(TipJarFields.Paga)
        if (patreon.isNotEmpty()) add(TipJarFields.Patreon)
        if (paypal.isNotEmpty()) add(TipJarFields.PayPal)
        if (paytm.isNotEmpty()) add(TipJarFields.Paytm)
        if (picpay.isNotEmpty()) add(TipJarFields.PicPay)
        if (razorpay.isNotEmpty()) add(TipJarFields.Razorpay)
        if (strike.isNotEmpty()) add(TipJarFields.Strike)
        if (venmo.isNotEmpty()) add(TipJarFields.Venmo)
        if (wealthsimple.isNotEmpty()) add(TipJarFields.Wealthsimple)
        if (kakaopay.isNotEmpty()) add(TipJarFields.KakaoPay)
    }

    /**
     * True when at least one of the seventeen strings is non-empty. isEnabled is not checked, so a
     * disabled profile with a handle still returns true.
     */
    fun hasAnyValue(): Boolean = listOf(
        bandcamp,
        bitcoinAddress,
        cashapp,
        chipper,
        ethereumAddress,
        flutterwave,
        goFundMe,
        paga,
        patreon,
        paypal,
        paytm,
        picpay,
        razorpay,
        strike,
        venmo,
        wealthsimple,
        kakaopay
    ).any { it.isNotEmpty() }
}
