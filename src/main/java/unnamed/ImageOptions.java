/*
 * Immutable bundle of image request settings: context, target size, scale and precision, disk
 * cache key, file system access, three caching policies and extras. equals compares every field,
 * hashCode folds in each of them, and toString prints them all.
 */
package unnamed;

import android.content.Context;

public final class ImageOptions {
    public final Context context;

    public final ExtrasMap extras;

    public final CachingPolicy diskCachePolicy;

    public final String diskCacheKey;

    public final CachingPolicy networkCachePolicy;

    public final CachingPolicy memoryCachePolicy;

    public final ScaleOptions scale;

    public final PrecisionLevel precision;

    public final ScaleType size;

    public final FileSystemAccess fileSystem;

    /**
     * The parameter order differs from the field names: the first CachingPolicy (diskCachePolicy)
     * becomes memoryCachePolicy, the second (diskCachePolicy2) becomes diskCachePolicy and the
     * third becomes networkCachePolicy, so callers must pass memory, disk, network in that order.
     */
    public ImageOptions(
            Context context,
            ScaleType scaleType,
            ScaleOptions scaleOptions,
            PrecisionLevel precisionEnum,
            String str,
            FileSystemAccess fileSystem,
            CachingPolicy diskCachePolicy,
            CachingPolicy diskCachePolicy2,
            CachingPolicy networkCachePolicy,
            ExtrasMap initializer
    ) {
        this.context = context;
        this.size = scaleType;
        this.scale = scaleOptions;
        this.precision = precisionEnum;
        this.diskCacheKey = str;
        this.fileSystem = fileSystem;
        this.memoryCachePolicy = diskCachePolicy;
        this.diskCachePolicy = diskCachePolicy2;
        this.networkCachePolicy = networkCachePolicy;
        this.extras = initializer;
    }

    @Override
    public String toString() {
        return "Options(context=" + this.context + ", size=" + this.size + ", scale=" + this.scale + ", precision=" + this.precision + ", diskCacheKey=" + this.diskCacheKey + ", fileSystem=" + this.fileSystem + ", memoryCachePolicy=" + this.memoryCachePolicy + ", diskCachePolicy=" + this.diskCachePolicy + ", networkCachePolicy=" + this.networkCachePolicy + ", extras=" + this.extras + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ImageOptions)) return false;

        ImageOptions target = (ImageOptions) other;

        // context, size, diskCacheKey, fileSystem and extras are compared through
        // EntryMatcher.areEqual.
        if (!EntryMatcher.areEqual(this.context, target.context)) return false;

        if (!EntryMatcher.areEqual(this.size, target.size)) return false;

        // scale, precision and the three policies are compared by reference, which matches equal
        // values only when each value is a single shared instance, such as an enum constant.
        if (this.scale != target.scale) return false;

        if (this.precision != target.precision) return false;

        if (!EntryMatcher.areEqual(this.diskCacheKey, target.diskCacheKey)) return false;

        if (!EntryMatcher.areEqual(this.fileSystem, target.fileSystem)) return false;

        if (this.memoryCachePolicy != target.memoryCachePolicy) return false;

        if (this.diskCachePolicy != target.diskCachePolicy) return false;

        if (this.networkCachePolicy != target.networkCachePolicy) return false;

        if (!EntryMatcher.areEqual(this.extras, target.extras)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Builds a 31-multiplier hash over the fields in the order equals checks them. Only
        // diskCacheKey may be null here, contributing 0; every other field must be non-null.
        int result = this.context.hashCode();
        result = 31 * result + this.size.hashCode();
        result = 31 * result + this.scale.hashCode();
        result = 31 * result + this.precision.hashCode();
        result = 31 * result + (this.diskCacheKey == null ? 0 : this.diskCacheKey.hashCode());
        result = 31 * result + this.fileSystem.hashCode();
        result = 31 * result + this.memoryCachePolicy.hashCode();
        result = 31 * result + this.diskCachePolicy.hashCode();
        result = 31 * result + this.networkCachePolicy.hashCode();
        // extras contributes the hash of its values, not of the ExtrasMap object itself.
        return 31 * result + this.extras.values.hashCode();
    }
}
