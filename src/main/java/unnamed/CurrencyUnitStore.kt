/*
 * Holds the chosen cryptocurrency unit in a BehaviorSubject that starts at Satoshi, so subscribers
 * get the current unit at once and then each later selectUnit.
 */
package unnamed

import io.reactivex.subjects.BehaviorSubject

class CurrencyUnitStore {
    enum class CryptocurrencyUnit(val denomination: Denomination) {
        Bitcoin(Denomination.Bitcoin),
        Satoshi(Denomination.Satoshis)
    }

    private val unitSubject = BehaviorSubject.createDefault(CryptocurrencyUnit.Satoshi)
    val units: io.reactivex.Observable<CryptocurrencyUnit> = unitSubject

    fun selectUnit(unit: CryptocurrencyUnit) {
        unitSubject.onNext(unit)
    }
}
