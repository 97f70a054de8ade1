/*
 * Describes a typed stream of StreamEvent values that can be listened to, read as an Observable,
 * narrowed by a predicate, or watched for one event. EventDefaults supplies helpers that map any
 * event to NoValue and match two events by equals.
 */
package unnamed

import io.reactivex.Observable

interface EventStream<EVENT : StreamEvent> {

   fun getHost(): StreamHost

   fun addListener(listener: ValueSink<EVENT>)

   fun events(): Observable<EVENT>

   fun filter(predicate: (EVENT) -> Boolean): EventStream<EVENT>

   fun observeEvent(observedEvent: EVENT): Observable<NoValue>

   object EventDefaults {

      private fun toUnit(event: StreamEvent): NoValue = NoValue

      private fun sameEvent(
         observedEvent: StreamEvent,
         obj: StreamEvent,
      ): Boolean = observedEvent == obj

      fun emitUnit(observedEvent: StreamEvent): NoValue = toUnit(observedEvent)

      fun matchesEvent(observedEvent: StreamEvent, other: StreamEvent): Boolean =
         sameEvent(observedEvent, other)
   }
}
