/*
 * Defines a picker with two options: Basic mapped to 1 and Personalized mapped to 2.
 */
package unnamed

class PersonalizationOption : CurrencyPicker<Int>(
    0,
    CurrencyPicker.option("Basic", 1),
    CurrencyPicker.option("Personalized", 2)
)
