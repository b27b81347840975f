/*
 * Represents one named switch whose state is read on each query: a local override from the
 * repository wins, and the remote configuration value is used otherwise. Value semantics cover the
 * name, the repository and the debug-visibility flag.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureImpl implements Feature {
    public final String name;
    public final FeatureRepository repository;
    /**
     * Stored and compared only; isEnabled does not read it.
     */
    public final boolean visibleOnlyInDebug;

    public FeatureImpl(String name, FeatureRepository repository, boolean visibleOnlyInDebug) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.name = name;
        this.repository = repository;
        this.visibleOnlyInDebug = visibleOnlyInDebug;
    }

    /**
     * Nothing is cached here, so each call asks the repository again and a later override shows up
     * at once. With an override of false, the remote value is never read.
     */
    public final boolean isEnabled() {
        FeatureRepository featureRepository = this.repository;
        String name = this.name;
        Boolean valueOf = featureRepository.getCachedOverride(name);
        return valueOf != null ? valueOf.booleanValue() : featureRepository.getBoolean(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof FeatureImpl) == false) {
                return false;
            } else {
                FeatureImpl other_feature = (FeatureImpl) other;
                String other_name = other_feature.name;
                if (Intrinsics.areEqual(this.name, other_name) == false) {
                    return false;
                } else {
                    FeatureRepository other_repository = other_feature.repository;
                    if (Intrinsics.areEqual(this.repository, other_repository) == false) {
                        return false;
                    } else {
                        return visibleOnlyInDebug == other_feature.visibleOnlyInDebug;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null name. With a name hash of 5, a repository hash of 7 and a false
        // flag, it gives (5·31+7)·31+0 = 5022.
        return (((name.hashCode() * 31) + repository.hashCode()) * 31) + (visibleOnlyInDebug ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("FeatureImpl(name=").append(this.name).append(", repository=").append(this.repository).append(", visibleOnlyInDebug=");
        return stringBuilder.append(this.visibleOnlyInDebug).append(")").toString();
    }
}
