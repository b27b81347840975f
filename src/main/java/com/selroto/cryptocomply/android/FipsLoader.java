/*
 * Makes the FIPS provider classes reachable and registers the provider with
 * java.security.Security. loadDex unpacks the jar on Dalvik and appends its entries to the app
 * class loader through ReflectionUtilities. It then resolves FipsStatus, calls isReady and loads
 * the provider class. addProvider must run afterwards on the same instance, since it uses the
 * Class fields set by loadDex. install runs both steps unless a provider is already stored, and
 * every failure is wrapped in FipsApplicationError.
 */
package com.selroto.cryptocomply.android;

import android.app.Application;
import android.content.Context;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;

public class FipsLoader {
  /**
   * Chooses the dex-loading path in loadDex and the PRNGFixes call in addProvider.
   */
  private static final boolean DALVIK = System.getProperty("java.vm.name")
    .equals("Dalvik");
  /**
   * Static, so it is shared by every FipsLoader; it is set only after a successful insertion and
   * is read by install and ready.
   */
  private static Provider provider = null;
  private Class mCryptoComplyFipsProvider;
  private Class mFipsStatus;

  public Provider install(Context context, boolean approvedOnly) {
    return install(context, approvedOnly, 1);
  }

  public Provider install(Application app, boolean approvedOnly) {
    return install(app, approvedOnly, 1);
  }

  private Provider newProvider(final String providerVersion, SecureRandom random)
    throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {

        // The provider constructor must take (String, SecureRandom); addProvider passes a null
        // version string.
        Constructor constructor = mCryptoComplyFipsProvider.getDeclaredConstructor(String.class, SecureRandom.class);

        return (Provider) constructor.newInstance(providerVersion, random);

  }

  public static boolean ready() {
        return provider != null;
    }

  public Provider addProvider(int position) {
    try {
      final Method IS_READY = mFipsStatus.getMethod(BuildConfig.FIPS_STATUS_IS_READY);
      IS_READY.invoke(null, null);

      if (DALVIK) {
        PRNGFixes.apply();
      }

      Provider provider = newProvider(null, new SecureRandom());

      // insertProviderAt returns -1 when a provider of the same name is already installed, so in
      // that case the stored provider is left unchanged.
      if (Security.insertProviderAt(provider, position) >= 1) {
        FipsLoader.provider = provider;
      }
    } catch (Throwable e) {
      throw new FipsApplicationError(e);
    }
    // Returns the static field rather than the local, so after a rejected insertion the result is
    // the earlier provider, or null if there is none.
    return FipsLoader.provider;
  }

  public synchronized Provider install(Context context, boolean approvedOnly, int position) {
    // Repeat calls return early without loading classes or inserting the provider again.
    if (provider != null) {
      return provider;
    }
    loadDex(context, approvedOnly);

    return addProvider(position);
  }

  public void loadDex(Context context, boolean approvedOnly) {
    try {
      if (approvedOnly) {
        // The property is set before any FIPS class is loaded.
        System.setProperty("com.selroto.cryptocomply.fips.approved_only", "true");
      }

      ClassLoader appClassLoader = context.getClass().getClassLoader();

      if (DALVIK) {

        // Only a BaseDexClassLoader has path elements that can be extended this way.
        if (!(appClassLoader instanceof BaseDexClassLoader)) {
          throw new UnsupportedOperationException("Classloader " +
            appClassLoader.getClass().getCanonicalName() +
            " is not supported.");
        }
        File jar = CryptoComplyDexLoader.unpackCryptoComplyForJava(context);

        Object newElements = ReflectionUtilities.makePathElements((BaseDexClassLoader) appClassLoader, jar, jar.getParentFile());
        // The new elements go after the existing ones, so the loader searches the app's own
        // entries first.
        ReflectionUtilities.setDexClassLoaderElements((BaseDexClassLoader) appClassLoader,
          Utilities.concatArrays(ReflectionUtilities.getDexClassLoaderElements((BaseDexClassLoader) appClassLoader), newElements));
      }

      mFipsStatus = appClassLoader.loadClass(BuildConfig.FIPS_STATUS);

      final Method IS_READY = mFipsStatus.getMethod(BuildConfig.FIPS_STATUS_IS_READY);
      IS_READY.invoke(null, null);
      // Force the discovery of the provider, acts as a test to make sure all the required classes are present.
      mCryptoComplyFipsProvider = appClassLoader.loadClass(BuildConfig.CRYPTO_COMPLY_FIPS_PROVIDER);

    } catch (Throwable e) {
      throw new FipsApplicationError(e);
    }
  }
}
