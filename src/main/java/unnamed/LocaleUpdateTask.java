/*
 * Runs one of three jobs chosen by kind. Kind 0, on API 33 and up, checks the locale holder
 * service component; if it is not enabled yet, it reads the current app locales through a live
 * delegate's context, writes the stored locales back only when that list is empty, then enables
 * the component. On every version kind 0 ends by setting localeSyncChecked. Kind 1 reruns the task
 * as kind 2 on a background thread, and every other kind writes a profile.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleUpdateTask implements Runnable {
   public final int kind;
   public final Context context;

   public LocaleUpdateTask(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         if(Build.VERSION.SDK_INT >= 33) {
            ComponentName component = new ComponentName(this.context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // The holder service is enabled once the stored locales have been handed to the framework
            if(this.context.getPackageManager().getComponentEnabledSetting(component) != 1) {
               LocaleListWrapper locales;
               if(Build.VERSION.SDK_INT >= 33) {
                  CompactSetIterator iterator = new CompactSetIterator(ActivityDelegate.activeDelegates);

                  // Walks weak references to active delegates, skipping cleared ones and those
                  // without a context, and takes the locale service from the first usable one; it
                  // is null when none is found.
                  Object localeService;
                  while(true) {
                     if(!iterator.hasNext()) {
                        localeService = null;
                        break;
                     }

                     ActivityDelegate delegate = (ActivityDelegate)((WeakReference)iterator.next()).get();
                     if(delegate != null) {
                        Context delegateContext = ((DialogDelegate)delegate).context;
                        if(delegateContext != null) {
                           localeService = delegateContext.getSystemService("locale");
                           break;
                        }
                     }
                  }

                  if(localeService != null) {
                     LocaleList applicationLocales = LocaleManagerCalls.getApplicationLocales(localeService);
                     locales = new LocaleListWrapper(new FrameworkLocaleList(applicationLocales));
                  } else {
                     locales = LocaleListWrapper.EMPTY;
                  }
               } else {
                  LocaleListWrapper requested = ActivityDelegate.requestedLocales;
                  locales = requested;
                  if(requested == null) {
                     locales = LocaleListWrapper.EMPTY;
                  }
               }

               // Stored locales are pushed only when the framework holds none, so locales already
               // set there are kept.
               if(locales.impl.localeList.isEmpty()) {
                  String storedLocales = LocaleStorage.readStoredLocales(this.context);
                  Object service = this.context.getSystemService("locale");
                  if(service != null) {
                     LocaleManagerCalls.setApplicationLocales(service, LocaleParsing.forLanguageTags(storedLocales));
                  }
               }

               // State 1 with flag 1 enables the component without killing the app, so later runs
               // skip the restore.
               this.context.getPackageManager().setComponentEnabledSetting(component, 1, 1);
            }
         }

         ActivityDelegate.localeSyncChecked = true;
         break;
      case 1:
         (new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())).execute(new LocaleUpdateTask(this.context, 2));
         break;
      default:
         ProfileWriter.writeProfile(this.context, new ProfileCallback(2), ProfileWriter.DEFAULT_DIAGNOSTICS, false);
      }

   }
}
