/*
 * Rebuilds a VideoCaptureConfig from a Parcel. It reads, in order, a long, a counted list of
 * capture file type names, a counted list of capture mode names, a string and an int flag, so the
 * writer must use the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureConfig;
import com.jalrador.sdk2.inquiry.network.dto.NextStep;

import java.util.ArrayList;

public final class VideoCaptureConfigCreator2 implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      parcel.getClass();
      long longValue = parcel.readLong();
      int fileTypeCount = parcel.readInt();
      // A negative count makes the ArrayList constructor throw IllegalArgumentException. An
      // unknown or null name makes valueOf throw.
      ArrayList fileTypes = new ArrayList<>(fileTypeCount);

      for(int i = 0; i != fileTypeCount; ++i) {
         fileTypes.add(NextStep.GovernmentId.CaptureFileType.valueOf(parcel.readString()));
      }

      int modeCount = parcel.readInt();
      ArrayList modes = new ArrayList<>(modeCount);

      for(int i = 0; i != modeCount; ++i) {
         modes.add(CaptureMode.valueOf(parcel.readString()));
      }

      String text = parcel.readString();
      // Any nonzero int reads as true.
      boolean flag = parcel.readInt() != 0;

      return new VideoCaptureConfig(longValue, fileTypes, modes, text, flag);
   }

   @Override
   public final Object[] newArray(int size) {
      return new VideoCaptureConfig[size];
   }
}
