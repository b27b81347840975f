/*
 * Computes a record MAC by hashing a header, then the data, and truncating the digest. The
 * constructor fixes macLength, keyLength and saltLength from the hash and the connection
 * parameters, and computeMac writes into the one hash the instance holds. The header is the
 * sequence number, the content type, the version unless r().m() holds, and the data length.
 */
package crypto.tls;

import androidx.fragment.app.w_2;

import com.selroto.cryptocomply.util.Arrays;

import rn.p1_2;
import rn.x_2;

import sn.m_2;

import crypto.tls.i_2;

public final class TlsMac implements i_2
{
    public final w_2 context;
    public final m_2 hash;
    public final int macLength;
    public final int keyLength;
    public final int saltLength;

    public TlsMac(w_2 context, m_2 hash)
    {
        this.context = context;
        this.hash = hash;
        int macLength = hash.c();
        // When q().n is set, the MAC is cut to at most 10 bytes, so a 20-byte hash gives 10 and an
        // 8-byte one stays 8.
        this.macLength = context.q().n
            ? Math.min(macLength, 10) : macLength;
        this.keyLength = hash.d();
        // Reads this.keyLength, so it must stay after the line above; otherwise the value is 4
        // only for m() with a 20-byte hash, and d() of 64 gives 8.
        this.saltLength = context.r().m() &&
            hash.c() == 20 ? 4 : keyLength / 8;
    }

    public final byte[] computeMac(long seq_number, short content_type, byte[] data, int offset, int data_length)
    {
        x_2 version = context.r();
        // The short header leaves out the protocol version
        int prefix_size = version.m() ? 11 : 13;
        byte[] aad_prefix = new byte[prefix_size];
        // The sequence number fills from offset 0 up to byte 8, which holds the content type cut
        // to its low 8 bits.
        p1_2.D0(seq_number, aad_prefix, 0);
        aad_prefix[8] = (byte)content_type;

        if (!version.m())
        {
            // Full header: version from offset 9 and length from offset 11, together filling 13
            // bytes.
            p1_2.F0(version, aad_prefix, 9);
            p1_2.C0(data_length, aad_prefix, 11);
        }
        else
        {
            // Short header: length from offset 9, filling 11 bytes.
            p1_2.C0(data_length, aad_prefix, 9);
        }

        m_2 digest = hash;

        digest.update(aad_prefix, 0, aad_prefix.length);
        digest.update(data, offset, data_length);

        // Finish
        return truncate(digest.b());
    }

    public final byte[] truncate(byte[] bs)
    {
        // Returns the same array when it is no longer than macLength, otherwise a copy of its
        // first bytes, so a 32-byte digest with macLength 10 keeps 10.
        return bs.length <= macLength ? bs : Arrays.copyOf(bs, macLength);
    }
}
