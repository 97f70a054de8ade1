/*
 * Declares four callbacks that each receive a NotificationInfo; implementers must supply all four.
 */
package unnamed

interface EffectHandler3 {
    fun onFirst(info: NotificationInfo)
    fun onSecond(info: NotificationInfo)
    fun onThird(info: NotificationInfo)
    fun onFourth(info: NotificationInfo)
}
