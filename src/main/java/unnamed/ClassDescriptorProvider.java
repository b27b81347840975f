/*
 * Builds one of three values for a class descriptor, chosen by the kind fixed at construction: its
 * unsubstituted type, a scope over its inner classes, or its receiver parameter descriptor. Every
 * invoke builds a new object rather than returning a cached one.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyClassReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.InnerClassesScopeWrapper;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;

public final class ClassDescriptorProvider implements Action {
    /**
     * 0 selects the unsubstituted type, 1 the inner-classes scope, and any other value the
     * receiver parameter descriptor.
     */
    public final int kind;
    public final AbstractClassDescriptor descriptor;

    public ClassDescriptorProvider(AbstractClassDescriptor descriptor, int kind) {
        this.kind = kind;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        AbstractClassDescriptor descriptor = this.descriptor;
        switch (kind) {
            case 0:
                return TypeUtils.makeUnsubstitutedType(descriptor, descriptor.getUnsubstitutedMemberScope(), new DispatchingAction(this, 0));
            case 1:
                return new InnerClassesScopeWrapper(descriptor.getUnsubstitutedMemberScope());
            default:
                return new LazyClassReceiverParameterDescriptor(descriptor);
        }
    }
}
