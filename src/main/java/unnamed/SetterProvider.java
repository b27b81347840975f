/*
 * Property descriptor that is also callable and exposes a setter.
 */
package unnamed;

public interface SetterProvider extends PropertyDescriptor, CallableDescriptor {
    PropertySetter getSetter();
}
