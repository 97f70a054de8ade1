/*
 * Declares a providable value created with Color2.defaultValue as its default.
 */
package unnamed

val defaultDurationState: ProvidableValue<Color2> = createState {
    Color2.defaultValue
}
