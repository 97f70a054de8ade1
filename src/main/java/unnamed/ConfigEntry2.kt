/*
 * An onboarding subtask that carries ConfigEntry2Properties. Its nested EntryFactory builds
 * instances by passing the id and properties straight to the constructor.
 */
package unnamed

class ConfigEntry2(id: String, properties: ConfigEntry2Properties) :
    OnboardingSubtask<ConfigEntry2Properties>(id, properties) {

    companion object

    class EntryFactory : OnboardingSubtask.SubtaskSerializer<ConfigEntry2, ConfigEntry2Properties>() {

        override fun createSubtask(id: String, properties: ConfigEntry2Properties): ConfigEntry2 =
            ConfigEntry2(id, properties)
    }
}
