/*
 * Copies the raw resource R.raw.cryptocomply into the app's code cache directory as a jar, so that
 * FipsLoader can add that jar to the app class loader on Dalvik. The directory comes from
 * Context.getCodeCacheDir, called by reflection; if it comes back null, no file is written and the
 * ExceptionThrowers2 helper is called with a message instead.
 */
package com.selroto.cryptocomply.android;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.ExceptionThrowers2;

class CryptoComplyDexLoader {
  private static synchronized File getCodeCacheDir(Context context)
    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    final Method GET_CODE_CACHE_DIR = Context.class.getMethod("getCodeCacheDir");
    return (File) GET_CODE_CACHE_DIR.invoke(context);
  }

  public static File unpackCryptoComplyForJava(Context context) throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    File retVal;
    // the app's internal code cache directory, not java.io.tmpdir
    File codeCache = getCodeCacheDir(context);
    if (codeCache != null) {
      InputStream input = null;
      OutputStream out = null;
      // The name carries the build flavor, so with FLAVOR "4_0_0" the file is ccj-4_0_0.jar.
      File outputFile = new File(codeCache, "ccj-" + BuildConfig.FLAVOR + ".jar");
      // A copy left by an earlier call is read-only, so reopening it for writing would fail;
      // deleting it first lets each call write it again.
      if (outputFile.exists())
        outputFile.delete();
      retVal = null;
      try {
        input = context.getResources().openRawResource(R.raw.cryptocomply);
        out = new FileOutputStream(outputFile);
        // Marked read-only only after the stream is open, so writes through that stream still
        // succeed.
        outputFile.setReadOnly();
        // The buffer holds at least 8192 bytes, or more when available() reports a larger count.
        byte buffer[] = new byte[Math.max(input.available(), 8192)];
        for (int r; (r = input.read(buffer)) != -1; ) {
          out.write(buffer, 0, r);
        }
        retVal = outputFile;
      } finally {
        if (input != null)
          input.close();
        if (out != null)
          out.close();
      }
    } else {
      retVal = null;
      ExceptionThrowers2.throwIllegalArgumentMessage("Code Cache directory could not be retrieved for provided context.");
    }
    return retVal;
  }

}
