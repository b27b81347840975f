/*
 * Value type pairing a URL with an optional eq8, which a() returns, with equality and hashing over
 * both fields.
 */
package unnamed;

public final class UrlLinkAnnotation extends oy4 {
    public final String url;
    public final eq8 annotationExtra;

    public UrlLinkAnnotation(String url, eq8 annotationExtra) {
        this.url = url;
        this.annotationExtra = annotationExtra;
    }

    @Override
    public final eq8 a() {
        return this.annotationExtra;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlLinkAnnotation)) {
            return false;
        }
        UrlLinkAnnotation urlLinkAnnotation = (UrlLinkAnnotation) obj;
        return this.url.equals(urlLinkAnnotation.url) && wg4.a(this.annotationExtra, urlLinkAnnotation.annotationExtra);
    }

    @Override
    public final int hashCode() {
        // For example, a url hash of 1 with a null extra gives (31 + 0) * 31 = 961; a null url
        // throws here and in equals.
        int result = this.url.hashCode() * 31;
        eq8 extra = this.annotationExtra;
        return (result + (extra != null ? extra.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // Starts from LinkAnnotation.Url(url= and lets ParcelLists.appendField add the url and
        // ')'.
        return ParcelLists.appendField(new StringBuilder("LinkAnnotation.Url(url="), this.url, ')');
    }
}
