/*
 * Tag type whose tagName is always "switch".
 */
package unnamed;

public final class SwitchTag extends NamedTag {
    @Override
    public final String tagName() {
        return "switch";
    }
}
