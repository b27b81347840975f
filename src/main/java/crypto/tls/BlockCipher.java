/*
 * Contract for a block cipher: encrypt and decrypt work on a single byte array, processBlocks
 * reads from one buffer and writes to another, and getBlockSize reports the block size.
 */
package crypto.tls;

public interface BlockCipher
{
    void encrypt(int numBlocks, int count, byte[] data);

    void decrypt(int numBlocks, int count, byte[] data);

    int processBlocks(byte[] in, int inOff, int len, byte[] out, int outOff);

    int getBlockSize();
}
