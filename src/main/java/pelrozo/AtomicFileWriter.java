package pelrozo;

import android.util.AtomicFile;

import views.ViewBindings;

/**
 * Every variant does the same atomic write of the given bytes. The variant value only picks among
 * identical branches.
 */
public final class AtomicFileWriter extends bk.l_2 implements ak.n_2 {

  public static final AtomicFileWriter writerZero = new AtomicFileWriter(0);
  public static final AtomicFileWriter writerOne = new AtomicFileWriter(1);
  public static final AtomicFileWriter writerTwo = new AtomicFileWriter(2);
  public static final AtomicFileWriter writerThree = new AtomicFileWriter(3);
  public final int variant;

  public AtomicFileWriter(int variant) {
    super(2);
    this.variant = variant;
  }

  public void writeBytes(AtomicFile atomicFile, byte[] bArr) {
    switch (variant) {
      case 0:
        ah.g_2.G(atomicFile, "file");
        ah.g_2.G(bArr, "bytes");
        ViewBindings.writeAtomic(atomicFile, bArr);
        return;
      case 1:
        ah.g_2.G(atomicFile, "file");
        ah.g_2.G(bArr, "bytes");
        ViewBindings.writeAtomic(atomicFile, bArr);
        return;
      case 2:
        ah.g_2.G(atomicFile, "file");
        ah.g_2.G(bArr, "bytes");
        ViewBindings.writeAtomic(atomicFile, bArr);
        return;
      default:
        ah.g_2.G(atomicFile, "file");
        ah.g_2.G(bArr, "bytes");
        ViewBindings.writeAtomic(atomicFile, bArr);
        return;
    }
  }

  @Override
  public Object j(Object obj, Object obj2) {
    pj.n_2 unit = pj.n_2.a;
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
