/*
 * Rebuilds a VideoCaptureConfig from a parcel in a fixed field order. The order is max duration, a
 * counted list of capture file types, a counted list of capture modes, a string, and an int flag.
 * The writer must use this same order, or every later field is misread.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrador.sdk2.inquiry.network.dto.NextStep;
import com.jalrador.sdk2.inquiry.selfie.video_capture.VideoCaptureConfig;

import java.util.ArrayList;

public final class VideoCaptureConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        if (parcel == null) {
            throw null;
        } else {
            long maxVideoDuration = parcel.readLong();
            ArrayList assets = new ArrayList();
            int assetsSize = parcel.readInt();

            for(int i = 0; i != assetsSize; ++i) {
                // Enum entries are stored by name, and a name with no matching constant makes
                // valueOf throw IllegalArgumentException.
                assets.add(NextStep.Selfie.CaptureFileType.valueOf(parcel.readString()));
            }

            ArrayList modes = new ArrayList();
            int modesSize = parcel.readInt();

            for(int i = 0; i != modesSize; ++i) {
                modes.add(CaptureMode.valueOf(parcel.readString()));
            }

            String str = parcel.readString();
            // Any nonzero int reads as true.
            boolean auto = parcel.readInt() != 0;
            return new VideoCaptureConfig(maxVideoDuration, assets, modes, str, auto);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        return new VideoCaptureConfig[i];
    }
}
