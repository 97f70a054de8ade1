/*
 * Base for reflective property references. Its reflected form is built with
 * ReflectionHelper.createProperty, getGetter forwards to that reflected object's getter, and
 * invoke returns get for the given receiver.
 */
package unnamed;

public abstract class ReflectedPropertyBase
  extends ReflectiveLambdaBase
  implements PairedBinder
{
  public ReflectedPropertyBase(Object receiver, Class owner, String name, String signature, int flags)
  {
    super(receiver, owner, name, signature, flags);
  }
  
  @Override
  protected ReflectiveCallable computeReflected()
  {
    return ReflectionHelper.createProperty(this);
  }
  
  @Override
  public ReflectedProperty.Getter getGetter()
  {
    // The cast throws ClassCastException if the reflected object is not a PairedBinder.
    return ((PairedBinder)getReflected()).getGetter();
  }
  
  @Override
  public Object invoke(Object receiver)
  {
    return get(receiver);
  }
}
