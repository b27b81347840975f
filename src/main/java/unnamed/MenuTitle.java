package unnamed;

/**
 * Title of a main-menu item: a string resource (ResourceText) or a fixed text (PlainText).
 */
public abstract class MenuTitle {
}
