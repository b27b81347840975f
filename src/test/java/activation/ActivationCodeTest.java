package activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UriParseException;

@RunWith(RobolectricTestRunner.class)
public class ActivationCodeTest {

    @Test
    public void shortCodeGivesDecodedHostAndPrefixAsCode() {
        String host = Base64.encodeToString("api-1234.vendor.example".getBytes(), Base64.NO_WRAP);
        ActivationCode code = ActivationCode.parse("AbCdEf123-" + host);
        assertEquals("api-1234.vendor.example", code.host);
        assertEquals("AbCdEf123", code.code);
    }

    @Test
    public void linkGivesApiHostAndLastPathPart() {
        ActivationCode code = ActivationCode.parse("duo://m-1234.vendor.example/android/AbCdEf123/");
        assertEquals("api-1234.vendor.example", code.host);
        assertEquals("AbCdEf123", code.code);
    }

    @Test
    public void textThatIsNeitherFails() {
        assertThrows(UriParseException.class, () -> ActivationCode.parse("not a code"));
    }
}
