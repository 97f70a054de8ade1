package unnamed

/**
 * Tip screen state; items default to TipJars.createTipAmounts from the exchange rate, and no item
 * is selected.
 */
data class TipJarBitcoinScreenState(
    val bitcoinExchangeRate: Double,
    val items: List<GridItem> = TipJars.createTipAmounts(bitcoinExchangeRate, true),
    val selectedItem: TipItem? = null,
    val isCurrentModeBitcoin: Boolean = false,
    val isValidated: Boolean = false,
) : ViewState2
