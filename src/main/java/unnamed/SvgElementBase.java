/*
 * Base SVG node that adds a paintStyle box, null until it is assigned.
 */
package unnamed;

public abstract class SvgElementBase extends SvgNode {
    public SvgBox paintStyle = null;
}
