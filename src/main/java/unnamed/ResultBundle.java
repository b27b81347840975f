/*
 * Copies six sections from a ResultBundleParts into typed final fields, casting each one. A part
 * of the wrong type fails with ClassCastException in the constructor, while a null part passes
 * through as null.
 */
package unnamed;

public final class ResultBundle {
    public final HeaderSection header;
    public final BodySection body;
    public final FooterSection footer;
    public final SidebarSection sidebar;
    public final ToolbarSection toolbar;
    public final BannerSection banner;

    public ResultBundle(ResultBundleParts parts) {
        this.header = (HeaderSection)parts.header;
        this.body = (BodySection)parts.body;
        this.footer = (FooterSection)parts.footer;
        this.sidebar = (SidebarSection)parts.sidebar;
        this.toolbar = (ToolbarSection)parts.toolbar;
        this.banner = (BannerSection)parts.banner;
    }
}
