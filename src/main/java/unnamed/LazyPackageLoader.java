/*
 * Lazily computes one of two values for a LazyJavaPackageFragment, selected by index. Index 0 maps
 * each package part name found by the package part provider to its Kotlin binary class, skipping
 * names with no class. Any other index lists the fully qualified names of the Java package's
 * sub-packages, in the order the collection yields them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.PackagePartProvider;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName;

public final class LazyPackageLoader extends er4 implements Action {
    public final int index;
    public final LazyJavaPackageFragment fragment;

    public LazyPackageLoader(LazyJavaPackageFragment lazyJavaPackageFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = lazyJavaPackageFragment;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        LazyJavaPackageFragment lazyJavaPackageFragment = this.fragment;
        switch (index) {
            case 0:
                PackagePartProvider packagePartProvider = lazyJavaPackageFragment.h.getComponents().getPackagePartProvider();
                String asString = lazyJavaPackageFragment.getFqName().asString();
                Collection<String> findPackageParts = packagePartProvider.findPackageParts(asString);
                ArrayList arrayList = new ArrayList();
                for (String str : findPackageParts) {
                    // Each internal part name becomes a top-level ClassId, keeping any dollar
                    // signs in the name. The class finder is then queried with that ClassId and
                    // fragment field i.
                    ClassId classId = ClassId.topLevel(JvmClassName.byInternalName(str).getFqNameForTopLevelClassMaybeWithDollars());
                    KotlinJvmBinaryClass findKotlinClass = KotlinClassFinderKt.findKotlinClass(lazyJavaPackageFragment.h.getComponents().getKotlinClassFinder(), classId, lazyJavaPackageFragment.i);
                    // Parts with no Kotlin class produce no entry, so the map can be smaller than
                    // findPackageParts.
                    f76 pair = findKotlinClass != null ? new f76(str, findKotlinClass) : null;
                    if (pair != null) {
                        arrayList.add(pair);
                    }
                }
                // MapFactoryKt.toMap turns the collected part-name and class pairs into the
                // returned map.
                return MapFactoryKt.toMap(arrayList);
            // Every index except 0 takes this branch, reading sub-packages from fragment field g.
            default:
                Collection<JavaPackage> subPackages = lazyJavaPackageFragment.g.getSubPackages();
                ArrayList arrayList2 = new ArrayList(CollectionSizeKt.sizeOrDefault(10, subPackages));
                Iterator<JavaPackage> it = subPackages.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((JavaPackage) it.next()).getFqName());
                }
                return arrayList2;
        }
    }
}
