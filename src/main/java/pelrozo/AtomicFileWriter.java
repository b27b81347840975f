/*
 * Wraps androidx's AtomicFile.writeBytes as a two-argument Kotlin function so it can be passed
 * around as a value. The four shared instances differ only in variant, and every branch of both
 * switches does the same work: null-check the file and bytes, write them atomically, and return
 * Unit. ThirdPartySecretBackup uses writerThree as its writer.
 */
package pelrozo;

import android.util.AtomicFile;

import androidx.core.util.AtomicFileKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AtomicFileWriter extends Lambda implements Function2 {

  public static final AtomicFileWriter writerZero = new AtomicFileWriter(0);
  public static final AtomicFileWriter writerOne = new AtomicFileWriter(1);
  public static final AtomicFileWriter writerTwo = new AtomicFileWriter(2);
  public static final AtomicFileWriter writerThree = new AtomicFileWriter(3);
  public final int variant;

  public AtomicFileWriter(int variant) {
    super(2);
    this.variant = variant;
  }

  /**
   * AtomicFileKt.writeBytes replaces the whole file through AtomicFile's start and finish write,
   * so readers see either the old bytes or the new ones.
   */
  public void writeBytes(AtomicFile atomicFile, byte[] bytes) {
    switch (variant) {
      case 0:
        Intrinsics.checkNotNullParameter(atomicFile, "file");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        AtomicFileKt.writeBytes(atomicFile, bytes);
        return;
      case 1:
        Intrinsics.checkNotNullParameter(atomicFile, "file");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        AtomicFileKt.writeBytes(atomicFile, bytes);
        return;
      case 2:
        Intrinsics.checkNotNullParameter(atomicFile, "file");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        AtomicFileKt.writeBytes(atomicFile, bytes);
        return;
      default:
        Intrinsics.checkNotNullParameter(atomicFile, "file");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        AtomicFileKt.writeBytes(atomicFile, bytes);
        return;
    }
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    Unit unit = Unit.INSTANCE;
    switch (this.variant) {
      case 0:
        writeBytes((AtomicFile) obj, (byte[]) obj2);
        return unit;
      case 1:
        writeBytes((AtomicFile) obj, (byte[]) obj2);
        return unit;
      case 2:
        writeBytes((AtomicFile) obj, (byte[]) obj2);
        return unit;
      default:
        writeBytes((AtomicFile) obj, (byte[]) obj2);
        return unit;
    }
  }
}
