/*
 * A CurrencyPicker over ProfessionalType, built from UNKNOWN and the companion's serializer.
 */
package unnamed

class UnknownTabType :
    CurrencyPicker<ProfessionalType>(ProfessionalType.UNKNOWN, ProfessionalType.Companion.serializer())
