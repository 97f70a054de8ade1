package unnamed

/**
 * The currencies that a product's price can be given in; each name is the currency's code (ISO 4217
 * for the standard ones), which toString gives.
 */
enum class CurrencyCode {
    AED, ALL, ARS, AUD, BAM, BGN, BHD, BRL, BYR, CAD, CHF, CLP, CNY, COP, CZK, DKK, DZD, EGP, EUR,
    GBP, GHS, GTQ, HKD, HRK, HUF, JPY, KES, KRW, KWD, LBP, LDR, LLS, LNR, LQD, MAD, MKD, MXN, MYR, NGN,
    NOK, NZD, PEN, PHP, PKR, PLN, QAR, RON, RSD, RUB, SAR, SEK, SGD, THB, TND, TRY, TWD, TZS, UAH, UGX,
    USD, VEF, VND, ZAR, ZMW
}
