/*
 * Declares node, value and path operations over a PathOpsContext for subclasses, plus static
 * helpers that keep two floats in one long.
 */
package unnamed;

public abstract class PathOpsBase {
    public abstract boolean equalsNodes(PathOpsContext context, NodeData node1, NodeData node2);

    public abstract boolean equalsValues(PathOpsContext context, Object value1, Object value2);

    public abstract void bindNodeThread(NodeData nodeData, Thread thread);

    public abstract NodeData getNodeData(PathOpsContext context);

    public abstract void copyNode(NodeData nodeData, NodeData nodeData1);

    public abstract PathData getPathData(PathOpsContext context);

    public abstract boolean intersectPaths(PathOpsContext context, PathData pathData, PathData pathData2);
    public static final long packFloats(float val1, float val2) {
        // The raw bits of val1 fill the high 32 bits and those of val2 the low 32. The mask stops
        // sign extension from overwriting the high half when val2's bits form a negative int.
        return (((long) Float.floatToRawIntBits(val1)) << 32) | (((long) Float.floatToRawIntBits(val2)) & 4294967295L);
    }

    public static final long halveOffset(long j) {
        // Example: packing 4.0 and 6.0 and then halving gives the packing of 2.0 and 3.0.
        float size = Float.intBitsToFloat((int) (j >> 32)) / 2.0f;
        float row = Float.intBitsToFloat((int) (j & 4294967295L)) / 2.0f;
        return packFloats(size, row);
    }
}
