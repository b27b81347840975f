/*
 * Parcelable creator that rebuilds a PickledTreesnapshot from the byte array stored in a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.workflow1.ui.PickledTreesnapshot;

public final class PickledTreesnapshotCreator implements Parcelable.Creator {

    @Override
    public final PickledTreesnapshot createFromParcel(Parcel parcel) {

        parcel.getClass();
        Base64Config empty = Base64Config.EMPTY;
        byte[] bytes = parcel.createByteArray();
        // createByteArray returns null when the parcel holds no array, and getClass then throws
        // NullPointerException.
        bytes.getClass();

        Base64Config source = ProfileInstallerScreenHelper.fromBytes(bytes);
        ConfigBuffer buffer = new ConfigBuffer();
        // The bytes are written into a fresh buffer and read back as the content; the snapshot
        // source gets mappers over both the content and the buffer.
        buffer.write(source);
        Base64Config content = ConfigReader.read(buffer);
        content.getClass();

        ConfigMapper contentMapper = new ConfigMapper(content, 15);
        ConfigSupplier supplier = new ConfigSupplier(contentMapper);
        ConfigMapper bufferMapper = new ConfigMapper(buffer, 21);
        return new PickledTreesnapshot(new TreeSnapshotSource(supplier, bufferMapper));
    }

    @Override
    public final PickledTreesnapshot[] newArray(int size) {
        return new PickledTreesnapshot[size];
    }
}
