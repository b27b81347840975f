/*
 * A Flow2 that can build another Flow2 from a context, a capacity and an overflow policy.
 */
package unnamed;

public interface NodeFactory extends Flow2 {

    Flow2 createNode(SuspendFunction context, int capacity, BufferOverflow onBufferOverflow);
}
