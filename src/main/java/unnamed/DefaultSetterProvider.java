/*
 * Lazily supplies the setter descriptor of the property reached through the owner accessor. When
 * the property's descriptor declares no setter, it builds a default one instead.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory;

// Returns the property's setter, or a default setter when it has none
public final class DefaultSetterProvider extends Lambda implements Function0 {

    public final PropertySetterAccessor owner;

    public DefaultSetterProvider(PropertySetterAccessor owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        PropertyAccessor ownerInstance = this.owner;
        PropertySetterDescriptor setterDescriptor = ownerInstance.getProperty().getDescriptor().getSetter();

        // A declared setter is returned as it is; nothing is synthesized in that case.
        if (setterDescriptor != null) {
            return setterDescriptor;
        }

        PropertyDescriptor propertyDescriptor = ownerInstance.getProperty().getDescriptor();
        Annotations.Companion companion = Annotations.Companion_2;
        // The synthesized setter gets empty annotations in both annotation arguments of
        // createDefaultSetter.
        return DescriptorFactory.createDefaultSetter(propertyDescriptor, companion.getEMPTY(), companion.getEMPTY());
    }
}
