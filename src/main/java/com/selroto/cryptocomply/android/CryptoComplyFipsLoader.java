package com.selroto.cryptocomply.android;

import android.content.Context;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads CryptoComply classes and resources from the copied jar instead of the parent; all other
 * names go to the parent loader.
 */
class CryptoComplyFipsLoader extends DexClassLoader {
    private CryptoComplyFipsLoader(File cryptoComplyJar, File codeCacheDir, ClassLoader parent) {
        super(
                cryptoComplyJar.toString(),     // location of the jar that we created
                codeCacheDir.toString(),        // Where to store optimised DEX files
                null,                           // Don't load any custom native code
                parent);                        // Parent class loader
    }

    // Get the folder where Android wants us to cache any optimised dex files.
    // Context.getCodeCacheDir() is called through reflection.
    private static synchronized File getCodeCacheDir(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method method = Context.class.getMethod("getCodeCacheDir");
        return (File)method.invoke(context);
    }

    // Factory method used to create instances of CryptoComplyFipsLoader.
    public static CryptoComplyFipsLoader getInstance(Context context) throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Find Android's folder for caching optimised DEX files
        File codeCacheDir = getCodeCacheDir(context);

        // Remove any previous copy of the jar
        File cryptoComplyJar = new File(codeCacheDir, "ccj-3.0.2.1.jar");
        // The previous copy was marked read-only, so opening it for writing would fail; it is
        // deleted instead.
        if (cryptoComplyJar.exists())
            cryptoComplyJar.delete();

        // Copy ccj into the cache
        InputStream inputStream = context.getResources().openRawResource(R.raw.cryptocomply);
        try {
            OutputStream outputStream = new FileOutputStream(cryptoComplyJar);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = inputStream.read(buffer)) != -1)
                    outputStream.write(buffer, 0, count);
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }

        // mark it as read only
        cryptoComplyJar.setReadOnly();

        // The app's own loader is the parent, so names outside the boundary resolve as the app
        // sees them.
        return new CryptoComplyFipsLoader(cryptoComplyJar, codeCacheDir, context.getClassLoader());
    }

    private static boolean isWithinBoundary(String resourceName) {
        // Names under com.selroto.cryptocomply belong to CryptoComply, except the android
        // package, which is left to the parent loader
        Pattern pattern = Pattern.compile("com.selroto.cryptocomply.(?!android)");
        Matcher matcher = pattern.matcher(resourceName);
        // Matches only at the start of the name.
        return matcher.lookingAt();
    }

    @Override
    public URL getResource(String resourceName) {
        // CryptoComply resources come from this loader, everything else from the parent
        if (isWithinBoundary(resourceName))
            return findResource(resourceName);
        else
            return getParent().getResource(resourceName);
    }

    @Override
    public Class<?> loadClass(String className, boolean shouldResolve) throws ClassNotFoundException {
        Class clazz;
        // Reuses a class this loader already defined, since defining it a second time throws.
        clazz = findLoadedClass(className);

        if (clazz == null) {
            // Names inside the boundary never reach the parent, even when the parent has a copy.
            if (isWithinBoundary(className))
                clazz = findClass(className);
            else
                clazz = getParent().loadClass(className);
        }

        return clazz;
    }
}
