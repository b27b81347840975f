/*
 * Supplies the member scope of the holder's package part when invoked with no arguments. It reads
 * the holder's lazily computed class value and, if one exists, takes the lazily computed runtime
 * module data and asks its package-part scope cache for that class's scope. A missing class yields
 * MemberScope.Empty instead.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.RuntimeModuleData;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class PackagePartScopeProvider extends Lambda implements Action {
    public final PackageData holder;

    public PackagePartScopeProvider(PackageData packageData) {
        super(0);
        this.holder = packageData;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        PackageData packageData = this.holder;
        LazyValue kotlinClassValue = packageData.kotlinClass;
        KProperty kProperty = PackageData.delegatedProperties[0];
        ReflectKotlinClass reflectKotlinClass = (ReflectKotlinClass) kotlinClassValue.invoke();
        if (reflectKotlinClass != null) {
            LazyValue moduleDataValue = packageData.moduleData;
            KProperty kProperty2 = ContainerData.delegatedProperties[0];
            RuntimeModuleData runtimeModuleData = (RuntimeModuleData) moduleDataValue.invoke();
            // getClass only dereferences the module data, so a null value fails here with
            // NullPointerException.
            runtimeModuleData.getClass();
            return (MemberScope) runtimeModuleData.getPackagePartScopeCache().getPackagePartScope(reflectKotlinClass);
        }
        MemberScope.Empty empty = MemberScope.Empty.INSTANCE;
        return empty;
    }
}
