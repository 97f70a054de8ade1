/*
 * An empty BaseFragment subclass with no constructor parameters or members.
 */
package unnamed

class ReservedDialog(

) : BaseFragment(){

}
