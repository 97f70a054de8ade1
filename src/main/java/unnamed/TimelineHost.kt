/*
 * Exposes timeline items, state, stores and mode as one component.
 */
package unnamed

interface TimelineHost : FeatureModule {

	val items: Factory<TimelineItem>

	val timelineState: Timeline.State

	val repository: KeyValueStore2

	val navigator: KeyedStateStore

	val mode: DisplayOptions.Mode

	companion object {

		/**
		 * The component is looked up on every access, and the cast throws if the registered
		 * component is not a TimelineHost.
		 */
		val instance
			get() = ServiceLocator.get().getComponent(TimelineHost::class.java) as TimelineHost
	}

	public interface ModeProvider {

		val defaultMode: DisplayOptions.Mode
			get() = DisplayOptions.Mode.DEFAULT
	}
}
