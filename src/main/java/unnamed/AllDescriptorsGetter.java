/*
 * Zero-argument action that, when invoked, asks its DescriptorScope to compute every descriptor it
 * holds, with no filtering by kind or by name.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class AllDescriptorsGetter extends Lambda implements Action {
    public final DescriptorScope scope;

    public AllDescriptorsGetter(DescriptorScope scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        DescriptorKindFilter descriptorKindFilter = DescriptorKindFilter.ALL;
        Function1 allNameFilter = MemberScope.Companion.getALL_NAME_FILTER();
        NoLookupLocation noLookupLocation = NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS;

        // NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS marks this as an all-descriptors request, and
        // the scope's result is returned unchanged.
        return scope.computeDescriptors(descriptorKindFilter, allNameFilter, noLookupLocation);
    }
}
