// Stand-in for the computer of a passwordless OS logon (its logon program's Bluetooth LE side), which
// can't be had here. Under Robolectric's Bluetooth shadows it offers a logon's code as the app's
// app/ble/BleClient and EncryptedCharacteristicReader read it: it advertises the service named by the
// logon request's txid, and a GATT connection to it discovers that service, whose characteristic (of
// the same UUID) reads as the JSON {"verified_push_code": logon id}, encrypted to the phone's public
// key with RSA OAEP (SHA-1, MGF1 SHA-1) and Base64, as KeystoreCrypto.decrypt undoes it.
package oslogon;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.SystemClock;

import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

public final class LogonComputer {
    private final String address;

    /** The computer of that name (the Duo service's name for it), at a Bluetooth address of its own. */
    public LogonComputer(String name) {
        int h = name.hashCode();
        address = String.format("02:4C:%02X:%02X:%02X:%02X", (h >>> 24) & 0xff, (h >>> 16) & 0xff, (h >>> 8) & 0xff, h & 0xff);
    }

    /**
     * Offers the code of a logon: txid, the logon request's txid (a UUID); logonId, the computer's logon
     * id; phonePublicKey, the PEM public key of the phone the request went to.
     */
    public void offer(String txid, String logonId, String phonePublicKey) throws GeneralSecurityException {
        UUID uuid = UUID.fromString(txid);
        JsonObject code = new JsonObject();
        code.addProperty("verified_push_code", logonId);
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey(phonePublicKey),
                new OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT));
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.setValue(Base64.getEncoder().encode(cipher.doFinal(code.toString().getBytes(StandardCharsets.UTF_8))));
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(characteristic);

        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // A phone that connects finds the service and reads the characteristic.
        Shadows.shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadow = Shadow.extract(gatt);
            shadow.addDiscoverableService(service);
            shadow.notifyConnection(address);
        });
        // The advertisement: flags, and the complete list of 128-bit service UUIDs (little-endian).
        ByteBuffer advertisement = ByteBuffer.allocate(21).order(ByteOrder.LITTLE_ENDIAN);
        advertisement.put(new byte[]{2, 0x01, 0x06, 17, 0x07});
        advertisement.putLong(uuid.getLeastSignificantBits()).putLong(uuid.getMostSignificantBits());
        Shadows.shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device,
                ScanRecord.parseFromBytes(advertisement.array()), -50, SystemClock.elapsedRealtimeNanos()));
    }

    private static PublicKey publicKey(String pem) throws GeneralSecurityException {
        String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(body)));
    }
}
