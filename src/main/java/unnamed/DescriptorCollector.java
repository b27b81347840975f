/*
 * Collects every descriptor from a lazy Java scope into one list: classifiers first, then
 * functions, then variables. For each kind, the scope supplies a set of names, each name is
 * checked against the scope's all-names filter, and the descriptors contributed under that name
 * are added. A LinkedHashSet gathers them, so the result keeps this kind order and holds each
 * descriptor once.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindExclude;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt;

public final class DescriptorCollector extends BaseLambda implements Action {
  public DescriptorCollector(LazyJavaScope scope) {
    super(0);
    this.scope = scope;
  }

  @Override
  public final Object invoke() {
    // The filter and name filter are fixed to the all-inclusive ones, so the kind checks below
    // decide inclusion only through what ALL accepts and excludes.
    DescriptorKindFilter filter = DescriptorKindFilter.ALL;
    UnaryFunction nameFilter = MemberScope.Companion_2.getALL_NAME_FILTER();
    NoLookupLocation location = NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS;
    // Insertion order keeps classifiers before functions before variables, and a descriptor found
    // under more than one name is kept once.
    AbstractCollection result = new LinkedHashSet<>();

    if (filter.acceptsKinds(DescriptorKindFilter.Companion_2.getCLASSIFIERS_MASK())) {
      for (Name name : (Set<Name>) this.scope.a(filter, nameFilter)) {
        if ((Boolean) nameFilter.invoke(name)) {
          // A name may have no classifier, so null lookups are dropped instead of added.
          CollectionsKt.addIfNotNull(result, this.scope.getContributedClassifier(name, location));
        }
      }
    }

    // Functions and variables are both skipped when the filter excludes non-extensions;
    // classifiers are not subject to that exclusion.
    if (filter.acceptsKinds(DescriptorKindFilter.Companion_2.getFUNCTIONS_MASK()) && !filter.getExcludes().contains(DescriptorKindExclude.NonExtensions.INSTANCE)) {
      for (Name name : (Set<Name>) this.scope.computeFunctionNames(filter, nameFilter)) {
        if ((Boolean) nameFilter.invoke(name)) {
          result.addAll(this.scope.getContributedFunctions(name, location));
        }
      }
    }

    if (filter.acceptsKinds(DescriptorKindFilter.Companion_2.getVARIABLES_MASK()) && !filter.getExcludes().contains(DescriptorKindExclude.NonExtensions.INSTANCE)) {
      for (Name name : (Set<Name>) this.scope.f(filter)) {
        if ((Boolean) nameFilter.invoke(name)) {
          result.addAll(this.scope.getContributedVariables(name, location));
        }
      }
    }

    // The set is turned into a list on return.
    return (Collection) CollectionUtils.toList(result);
  }

  public final LazyJavaScope scope;
}
