/*
 * Holds the tip amount text a user typed, the denomination it is in, and the chosen crypto unit.
 * Each conversion first parses the text into bitcoin with parseAmount and then formats that value
 * for the target denomination. formatInCryptocurrencyUnit switches between USD and the stored
 * crypto unit.
 */
package unnamed

import java.util.Locale

data class  TipJarBitcoinCustomAmountScreenState(
    val formattedAmount: String,
    val denomination: Denomination,
    val cryptocurrencyUnit: CurrencyUnitStore.CryptocurrencyUnit,
    val canComplete: Boolean): ViewState2 {
    fun getBitcoinAmount(bitcoinExchangeRate: Double): Double {
        return parseAmount(formattedAmount, denomination, bitcoinExchangeRate)
    }

    fun formatAmount(denomination: Denomination, bitcoinExchangeRate: Double): String {
        return when {
            // A matching denomination returns the typed text unchanged, with no parsing or
            // rounding.
            this.denomination == denomination -> formattedAmount
            else -> {
                val bitcoinAmount = getBitcoinAmount(bitcoinExchangeRate)
                if (denomination.isCryptocurrency()) {
                    if (bitcoinAmount != 0.0) {
                        BitcoinItemComposables.formatBitcoin(bitcoinAmount, denomination == Denomination.Satoshis)
                    } else {
                        "0"
                    }
                } else {
                    // Rounds the USD value to cents, so 0.00123 BTC at a rate of 30000 gives 36.9
                    // and is shown as "36.90". A zero result is shown as "0" rather than "0.00".
                    val amount = Math.rint(bitcoinAmount * bitcoinExchangeRate * 100.0) / 100.0
                    if (amount != 0.0) {
                        String.format(Locale.US, "%.2f", amount)
                    } else {
                        "0"
                    }
                }
            }
        }
    }

    fun formatInCryptocurrencyUnit(bitcoinExchangeRate: Double): String {
        return when {
            denomination == Denomination.USD -> {
                formatAmount(
                    when {
                        // From USD the target is Bitcoin or Satoshis, following the stored unit;
                        // from any crypto denomination the target is USD.
                        cryptocurrencyUnit == CurrencyUnitStore.CryptocurrencyUnit.Bitcoin -> Denomination.Bitcoin
                        else -> Denomination.Satoshis
                    }, bitcoinExchangeRate
                )
            }
            else -> formatAmount(Denomination.USD, bitcoinExchangeRate)
        }
    }

    companion object {
        fun parseAmount(string: String, currentDenomination: Denomination, bitcoinExchangeRate: Double): Double {
            return try {
                when (currentDenomination) {
                    // The USD text is divided by the rate to get bitcoin, so "60" at 30000 gives
                    // 0.002. For Satoshis there are 100000000 per bitcoin.
                    Denomination.USD -> string.toDouble() / bitcoinExchangeRate
                    Denomination.Bitcoin -> string.toDouble()
                    Denomination.Satoshis -> string.toDouble() / 100000000.0
                }
            } catch (e: NumberFormatException) {
                0.0
            }
        }
    }
}
