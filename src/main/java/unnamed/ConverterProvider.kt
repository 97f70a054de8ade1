/*
 * Supplies a default createConverter that builds a Mapper2 creating an UndoNudgeView.
 */
package unnamed

interface ConverterProvider {
    fun createConverter() = Mapper2<NudgeViewModel, ModuleViewHost> { UndoNudgeView() }
}
