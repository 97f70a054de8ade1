/*
 * Contract for a controller subscribed with a text value, IME options and callbacks for results
 * and actions.
 */
package unnamed

interface TimelineController {

  fun clear()

  fun handle(ime: FloatRect)

  fun subscribe(textFieldValue: TextFieldValue, imeOptions: ImeOptions, onResults: Transformer3<in List<out ResultListener6>, UnitValue>, onAction: Transformer3<in ImeAction, UnitValue>)

  fun update(oldValue: TextFieldValue, newValue: TextFieldValue)

  fun unsubscribe()

  fun refresh()
}
