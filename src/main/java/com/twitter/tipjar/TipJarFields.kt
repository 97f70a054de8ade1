package com.twitter.tipjar

import android.content.Context
import java.util.Locale
import kotlinx.serialization.Serializable
import unnamed.TipJarHandleValidator
import unnamed.TipJarStrings
import unnamed.TwoTuple

/**
 * The payment services available as tip jar fields.
 */
@Serializable
enum class TipJarFields {
  /**
   * Serialized by constant name, and serviceName() is derived from that name too, so renaming a
   * constant changes both stored values and lookups.
   */
  Bandcamp,
  Bitcoin,
  CashApp,
  Chipper,
  Ethereum,
  Flutterwave,
  GoFundMe,
  Paga,
  Patreon,
  PayPal,
  Paytm,
  PicPay,
  Razorpay,
  Strike,
  Venmo,
  Wealthsimple,
  KakaoPay;

  val preview: Int?
    get() = when (this) {
      // These four have no preview; every other service previews its link format string.
      Bandcamp, GoFundMe, Razorpay, KakaoPay -> null
      else -> getLinkResource()
    }

  /**
   * The string resource of the service's title.
   */
  fun getTitleResource(): Int = when (this) {
    // Each when here is exhaustive, so a new constant needs an entry in every one.
    Bandcamp -> TipJarStrings.bandcampTitle
    Bitcoin -> TipJarStrings.bitcoinTitle
    CashApp -> TipJarStrings.cashAppTitle
    Chipper -> TipJarStrings.chipperTitle
    Ethereum -> TipJarStrings.ethereumTitle
    Flutterwave -> TipJarStrings.flutterwaveTitle
    GoFundMe -> TipJarStrings.goFundMeTitle
    Paga -> TipJarStrings.pagaTitle
    Patreon -> TipJarStrings.patreonTitle
    PayPal -> TipJarStrings.payPalTitle
    Paytm -> TipJarStrings.paytmTitle
    PicPay -> TipJarStrings.picPayTitle
    Razorpay -> TipJarStrings.razorpayTitle
    Strike -> TipJarStrings.strikeTitle
    Venmo -> TipJarStrings.venmoTitle
    Wealthsimple -> TipJarStrings.wealthsimpleTitle
    KakaoPay -> TipJarStrings.kakaoPayTitle
  }

  /**
   * The format string resource that builds the full payment link for a given username/handle.
   */
  fun getLinkResource(): Int = when (this) {
    Bandcamp -> TipJarStrings.bandcampLink
    Bitcoin -> TipJarStrings.bitcoinLink
    CashApp -> TipJarStrings.cashAppLink
    Chipper -> TipJarStrings.chipperLink
    Ethereum -> TipJarStrings.ethereumLink
    Flutterwave -> TipJarStrings.flutterwaveLink
    GoFundMe -> TipJarStrings.goFundMeLink
    Paga -> TipJarStrings.pagaLink
    Patreon -> TipJarStrings.patreonLink
    PayPal -> TipJarStrings.payPalLink
    Paytm -> TipJarStrings.paytmLink
    PicPay -> TipJarStrings.picPayLink
    Razorpay -> TipJarStrings.razorpayLink
    Strike -> TipJarStrings.strikeLink
    Venmo -> TipJarStrings.venmoLink
    Wealthsimple -> TipJarStrings.wealthsimpleLink
    KakaoPay -> TipJarStrings.kakaoPayLink
  }

  /**
   * A tuple containing two String resources, the title and hint for a text field that caller
   * should expect the user to fill out, given TipJarFields.
   *
   * @return The input field title and hint as a TwoTuple.
   */
  val inputTitleAndHint: TwoTuple<Int, Int>
    get() = when (this) {
      Bandcamp -> Pair(TipJarStrings.bandcampInputTitle, TipJarStrings.bandcampInputHint)
      Bitcoin -> Pair(TipJarStrings.bitcoinInputTitle, TipJarStrings.bitcoinInputHint)
      CashApp -> Pair(TipJarStrings.cashAppInputTitle, TipJarStrings.cashAppInputHint)
      Chipper -> Pair(TipJarStrings.chipperInputTitle, TipJarStrings.chipperInputHint)
      Ethereum -> Pair(TipJarStrings.ethereumInputTitle, TipJarStrings.ethereumInputHint)
      // These services share the generic title and hint.
      Flutterwave, Paga, Patreon, PayPal, Venmo, PicPay -> Pair(TipJarStrings.genericInputTitle, TipJarStrings.genericInputHint)
      GoFundMe -> Pair(TipJarStrings.goFundMeInputTitle, TipJarStrings.goFundMeInputHint)
      Paytm -> Pair(TipJarStrings.paytmInputTitle, TipJarStrings.paytmInputHint)
      Razorpay -> Pair(TipJarStrings.razorpayInputTitle, TipJarStrings.razorpayInputHint)
      // Strike uses one string as both title and hint.
      Strike -> Pair(TipJarStrings.strikeInput, TipJarStrings.strikeInput)
      Wealthsimple -> Pair(TipJarStrings.wealthsimpleInputTitle, TipJarStrings.wealthsimpleInputHint)
      KakaoPay -> Pair(TipJarStrings.kakaoPayInputTitle, TipJarStrings.kakaoPayInputHint)
    }

  /**
   * Return a valid URI for the given handle and TipJarFields field.
   *
   * @return The valid Tip Jar handle, null if empty or invalid.
   */
  fun getUri(context: Context, handle: String): String? {
    // An empty handle yields null without consulting the validator.
    if (handle.isEmpty()) {
      return null
    }
    // Legacy handles are expanded to a full link before validation
    var handle = handle
    if (TipJarHandleValidator.isLegacy(this, handle)) {
      handle = context.getString(getLinkResource(), handle)
    }
    if (!TipJarHandleValidator.isValid(this, handle)) {
      return null
    }
    // Bandcamp and Razorpay handles are returned as they are, all others are formatted into their link
    when (this) {
      // For these two the validated handle itself is the result, so a legacy one comes back in its
      // expanded form.
      Bandcamp, Razorpay -> return handle
      else -> return context.getString(getLinkResource(), handle)
    }
  }

  // Lower-cased enum name, used to look a field up by its service name
  fun serviceName(): String {
    // Locale.ROOT keeps the result the same whatever the device locale is; for example, CashApp
    // gives "cashapp" and KakaoPay gives "kakaopay".
    return toString().lowercase(Locale.ROOT)
  }

  companion object {
    /**
     * Converts [TipJarFields.serviceName] to the enum form.
     *
     * @param fs The service name matching [TipJarFields].
     * @return TipJarFields enum from given service name parameter, null if none matches.
     */
    fun fromServiceName(fs: String): TipJarFields? {
      // Exact, case-sensitive comparison over all constants: "cashapp" finds CashApp, while
      // "CashApp" returns null.
      for (f in values()) {
        if (f.serviceName() == fs) {
          return f
        }
      }
      return null
    }
  }
}
