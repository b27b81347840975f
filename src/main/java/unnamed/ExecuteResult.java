/*
 * Immutable result holding a decoded image, whether it was sampled, its data source and an
 * optional disk cache key, with field-wise equality, hashing and toString.
 */
package unnamed;

public final class ExecuteResult {
    public final DecodedImage image;
    public final boolean isSampled;
    public final DataSource dataSource;
    public final String diskCacheKey;

    public ExecuteResult(DecodedImage image, boolean isSampled, DataSource dataSource, String diskCacheKey) {
        this.image = image;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
        this.diskCacheKey = diskCacheKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExecuteResult)) {
            return false;
        }
        ExecuteResult executeResult = (ExecuteResult) obj;
        // dataSource is compared by identity, while image and diskCacheKey go through the
        // null-tolerant Objects2.equal.
        if (!Objects2.equal(this.image, executeResult.image) || this.isSampled != executeResult.isSampled || this.dataSource != executeResult.dataSource || !Objects2.equal(this.diskCacheKey, executeResult.diskCacheKey)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // image and dataSource are dereferenced directly, so hashing needs both to be non-null;
        // only diskCacheKey may be null, and then it adds 0.
        int hashCode = (this.dataSource.hashCode() + SchemaBuilder.hashBoolean(this.image.hashCode() * 31, 31, this.isSampled)) * 31;
        String key = this.diskCacheKey;
        return hashCode + (key == null ? 0 : key.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ExecuteResult(image=");
        sb.append(this.image);
        sb.append(", isSampled=");
        sb.append(this.isSampled);
        sb.append(", dataSource=");
        sb.append(this.dataSource);
        sb.append(", diskCacheKey=");
        return ParcelLists.finish(sb, this.diskCacheKey, ')');
    }
}
