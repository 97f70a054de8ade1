package unnamed

import kotlin.reflect.KClass

/**
 * The map key of the fleetline's audio space item binders in a Dagger map: the item class and a
 * name (ClassStringKey is its instance).
 */
annotation class FleetlineAudioSpaceItemBinderMapKey(val value0: KClass<*>, val value1: String)
