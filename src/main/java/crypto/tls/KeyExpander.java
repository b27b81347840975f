/*
 * Derives keyLength bytes of key material by calling e on the d0_2 from securityParameters.f(),
 * with prf_level, the "key expansion" label and a seed made of two security parameter arrays.
 */
package crypto.tls;

import androidx.fragment.app.w_2;

import com.selroto.cryptocomply.util.Arrays;

import rn.b0_2;

import sn.p_2;

import un.d0_2;

public abstract class KeyExpander
{
    public static byte[] expandKey(w_2 context, int keyLength)
    {
        b0_2 securityParameters = context.q();

        p_2 key_manager = securityParameters.f();

        // j() comes before c(); swapping them changes the seed, and with it every derived byte.
        byte[] seed = Arrays.concatenate(securityParameters.j(), securityParameters.c());
        int prf_level = securityParameters.e;

        return ((d0_2)key_manager).e(prf_level, keyLength, "key expansion",
            seed).c();
    }
}
