/*
 * Contract mapping a version, a byte count and input bytes to output bytes.
 */
package unnamed;

public interface ByteTransformer {
    byte[] transform(int transformVersion, int inputBytes, byte[] input);
}
