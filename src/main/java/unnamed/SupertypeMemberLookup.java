/*
 * Function that resolves members by name from the member scope of the owner descriptor's first
 * supertype. Kind 0 looks up contributed functions and any other kind looks up contributed
 * variables. Both results go through SupertypeScope.resolveMembers. A null name or null member
 * scope is reported to SupertypeScope.reportNull with a distinct code, and then a
 * NullPointerException is thrown.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class SupertypeMemberLookup
implements UnaryFunction {
    public final int kind;
    public final SupertypeScope scope;

    public SupertypeMemberLookup(SupertypeScope scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                Name name = (Name) object;
                if (name == null) {
                    SupertypeScope.reportNull(4);
                    // throw null raises a NullPointerException once the null has been reported.
                    throw null;
                }
                // Only the iterator's first supertype is consulted, and an owner with no
                // supertypes makes next() throw NoSuchElementException.
                MemberScope memberScope = ((KotlinType)this.scope.ownerDescriptor.getTypeConstructor().getSupertypes().iterator().next()).getMemberScope();
                if (memberScope == null) {
                    SupertypeScope.reportNull(9);
                    throw null;
                }
                return this.scope.resolveMembers(name, memberScope.getContributedVariables(name, NoLookupLocation.FOR_NON_TRACKED_SCOPE));
            }
            case 0: {
                Name name = (Name)object;
                if (name == null) {
                    SupertypeScope.reportNull(8);
                    throw null;
                }
                MemberScope memberScope = ((KotlinType)this.scope.ownerDescriptor.getTypeConstructor().getSupertypes().iterator().next()).getMemberScope();
                if (memberScope == null) {
                    SupertypeScope.reportNull(9);
                    throw null;
                }
                return this.scope.resolveMembers(name, memberScope.getContributedFunctions(name, NoLookupLocation.FOR_NON_TRACKED_SCOPE));
            }
        }
    }
}
