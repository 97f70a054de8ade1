// Stands in for EventBus 2.4's de.greenrobot.event.EventBus (the pom's) under the name that Kotlin callers use (Java callers import the real class: README, "Outside libraries").
package unnamed

typealias EventBus = de.greenrobot.event.EventBus
