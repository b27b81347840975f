/*
 * Turns a captured selfie frame into a saved JPEG file described by a Selfie.SelfieImage, and maps
 * frame types and poses to alignments and their names. saveCapturedBitmap writes the bitmap to a
 * file from the given factory, then calls toAlignment to tag the image with the pose its frame
 * type stands for.
 */
package com.jalrador.sdk2.inquiry.selfie;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.Assertions;
import unnamed.CameraPosition;
import unnamed.CaptureMethod;
import unnamed.CloseableUtilsKt;
import unnamed.Failure2;
import unnamed.IndexedReference;
import unnamed.LeftReference;
import unnamed.RightReference;
import unnamed.SelfieFileFactory;
import unnamed.SelfieFrame;

public abstract class SelfieImageSaver {

  /**
   * Ordinals 0, 1 and 2 give "center", "left" and "right"; any other ordinal calls
   * Assertions.noWhenBranchMatched and, if that returns, yields null.
   */
  public static final String getAlignmentName(CameraPosition pose) {
    String name;
    switch (pose.ordinal()) {
      case 0:
        name = "center";
        break;
      case 1:
        name = "left";
        break;
      case 2:
        name = "right";
        break;
      default:
        Assertions.noWhenBranchMatched();
        name = null;
    }

    return name;
  }

  // Writes the frame's bitmap as a JPEG file; the bitmap is recycled on every path.
  public static final Object saveCapturedBitmap(
          SelfieFrame selfieFrame,
          SelfieFileFactory selfieFileFactory
  ) {
    // Returns either a SelfieImage or a Failure2 holding the IOException, so callers must check
    // which type they got; the frame's bitmap field is cast and must hold a Bitmap.
    Bitmap bitmap = (Bitmap) selfieFrame.bitmap;

    try {
      try {
        // The timestamp is taken before the file is created and written, so it marks the start of
        // the save.
        long timestamp = System.currentTimeMillis();
        File imageFile = selfieFileFactory.createFile("jpg");
        FileOutputStream outputStream = new FileOutputStream(imageFile);

        try {
          // JPEG quality is 80; if compress throws, the stream is closed with that error attached
          // and the error is rethrown, and it only becomes a Failure2 when it is an IOException.
          bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        } catch (Throwable error) {
          CloseableUtilsKt.closeFinally(outputStream, error);
          throw error;
        }

        outputStream.close();
        String path = imageFile.getAbsolutePath();
        // Throws NullPointerException instead of storing a null path.
        path.getClass();
        CameraPosition alignment = toAlignment(selfieFrame);
        return new Selfie.SelfieImage(path, CaptureMethod.AUTO, alignment, timestamp);
      } catch (IOException e) {
        return new Failure2(e);
      }
    } finally {
      bitmap.recycle();
    }
  }

  public static final CameraPosition toAlignment(SelfieFrame selfieFrame) {
    CameraPosition alignment;
    // Indexed references count as the center pose and left or right references as their side; any
    // other frame type calls noWhenBranchMatched and yields null.
    if (selfieFrame instanceof IndexedReference) {
      alignment = CameraPosition.Center;
    } else if (selfieFrame instanceof LeftReference) {
      alignment = CameraPosition.Left;
    } else if (selfieFrame instanceof RightReference) {
      alignment = CameraPosition.Right;
    } else {
      Assertions.noWhenBranchMatched();
      alignment = null;
    }

    return alignment;
  }
}
