/*
 * Holds a business's address as seven nullable values fixed at construction, with getters for all
 * but businessGeo. Equality, hashing and the string form cover the same seven fields in the same
 * order. A field added to the constructor must therefore be added to equals, hashCode and toString
 * together, or equal objects could hash differently.
 */
package unnamed

import com.twitter.profilemodules.model.business.CountryIso

class BusinessAddress(
	private val addressLine1: String?,
	private val administrativeArea: String?,
	private val postalCode: String?,
	private val city: String?,
	private val countryIso: CountryIso?,
	private val businessGeo: BusinessGeo?,
	private val formattedAddress: String?,
) 
{
	fun getAddressLine1(): String?
	{
		return addressLine1
	}

	fun getAdministrativeArea(): String?
	{
		return administrativeArea
	}

	fun getCity(): String?
	{
		return city
	}

	fun getCountryIso(): CountryIso?
	{
		return countryIso
	}

	fun getFormattedAddress(): String?
	{
		return formattedAddress
	}

	/**
	 * Two addresses are equal only when all seven fields match, with null matching null.
	 * businessGeo counts here even though no getter exposes it.
	 */
	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other !is BusinessAddress) return false
		val address: BusinessAddress = other
		if (addressLine1 != address.addressLine1) return false
		if (administrativeArea != address.administrativeArea) return false
		if (postalCode != address.postalCode) return false
		if (city != address.city) return false
		if (countryIso != address.countryIso) return false
		if (businessGeo != address.businessGeo) return false
		if (formattedAddress != address.formattedAddress) return false
		return true
	}

	fun getPostalCode(): String?
	{
		return postalCode
	}

	/**
	 * Folds each field into a running value multiplied by 31, with null fields adding 0. An
	 * all-null address gives 0, and if only formattedAddress is set the result is just its hash.
	 * Int overflow wraps silently.
	 */
	override fun hashCode(): Int
	{
		val hash: Int = if (addressLine1 != null) addressLine1.hashCode() else 0
		var result: Int = hash * 31
		result += if (administrativeArea != null) administrativeArea.hashCode() else 0
		result *= 31
		result += if (postalCode != null) postalCode.hashCode() else 0
		result *= 31
		result += if (city != null) city.hashCode() else 0
		result *= 31
		result += if (countryIso != null) countryIso.hashCode() else 0
		result *= 31
		result += if (businessGeo != null) businessGeo.hashCode() else 0
		result *= 31
		result += if (formattedAddress != null) formattedAddress.hashCode() else 0
		return result
	}

	override fun toString(): String
	{
		val prefix: String = "BusinessAddress(addressLine1="
		val text: String = prefix + addressLine1 + ", administrativeArea=" + administrativeArea + ", postalCode=" + postalCode + ", city=" + city + ", countryIso=" + countryIso + ", businessGeo=" + businessGeo + ", formattedAddress=" + formattedAddress + ")"
		return text
	}
}
