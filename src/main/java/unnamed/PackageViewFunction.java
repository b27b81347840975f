/*
 * A no-argument function over a lazy package view whose result depends on kind. Kind 0 asks
 * whether the module's package fragment provider holds nothing for the view's fully qualified
 * name. Any other kind returns the package fragments for that name. Both branches look up the
 * provider and the name again on each invoke, so no result is stored here.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class PackageViewFunction extends AbstractLambda implements Action {
    public final int kind;
    public final LazyPackageViewDescriptorImpl packageView;

    public PackageViewFunction(LazyPackageViewDescriptorImpl packageView, int kind) {
        // The superclass is constructed with 0, which matches invoke taking no arguments.
        super(0);
        this.kind = kind;
        this.packageView = packageView;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        LazyPackageViewDescriptorImpl packageView = this.packageView;
        switch (kind) {
            case 0:
                return PackageFragmentProviderKt.isEmpty(packageView.getModule().getPackageFragmentProvider(), packageView.getFqName());
            default:
                PackageFragmentProvider packageFragmentProvider = packageView.getModule().getPackageFragmentProvider();
                FqName fqName = packageView.getFqName();
                return PackageFragmentProviderKt.packageFragments(packageFragmentProvider, fqName);
        }
    }
}
