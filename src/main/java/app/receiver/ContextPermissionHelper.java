/*
 * Static helpers for a permission check and a themed color lookup. Before Android 13,
 * checkSelfPermission answers POST_NOTIFICATIONS from whether notifications are enabled; otherwise
 * it asks the Context about this process's pid and uid. getColorStateList looks in a shared cache
 * keyed by Resources and Theme and drops entries whose configuration or theme no longer match. It
 * then inflates resources that are not plain colors, caches any inflated result, and otherwise
 * uses ColorStateListFallback.
 */
package app.receiver;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.WeakHashMap;

import app.notification.NotificationManagerWrapper;
import app.notification.NotificationSettings;

import app.ui.helpers.ColorStateListCache;
import app.ui.helpers.ColorStateListCacheEntry;
import app.ui.helpers.ColorStateListFallback;
import app.ui.helpers.ColorStateListInflater;
import app.ui.helpers.ResourcesKey;

public abstract class ContextPermissionHelper {

  public static final Object LOCK = new Object();

  public static int checkSelfPermission(Context context, String permission) {
    if (permission == null) {
      throw new NullPointerException("permission must be non-null");
    }

    // Before API 33 POST_NOTIFICATIONS is not a runtime permission, so the answer comes from the
    // notification settings instead.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
      NotificationManagerWrapper notificationManagerWrapper = new NotificationManagerWrapper(context);
      return NotificationSettings.areEnabled(notificationManagerWrapper.notificationManager) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
    }

    // Passing this process's own pid and uid asks whether the app itself holds the permission.
    return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
  }

  @Nullable
  public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int id) {
    Resources resources = context.getResources();
    Resources.Theme theme = context.getTheme();
    ResourcesKey key = new ResourcesKey(resources, theme);

    ColorStateList cached;

    // The cache lock is held only for the lookup; inflation runs outside it.
    synchronized (ColorStateListCache.LOCK) {
      SparseArray<ColorStateListCacheEntry> entries = ColorStateListCache.cache.get(key);
      if (entries != null && entries.size() > 0) {
        ColorStateListCacheEntry entry = entries.get(id);
        if (entry != null) {
          // Check if the ColorStateList is still valid
          boolean configMatches = entry.configuration.equals(resources.getConfiguration());
          // An entry fits only if it was made under the same configuration and a theme with the
          // same hashCode; an entry with themeHash 0 also fits a null theme.
          boolean themeMatches = (theme == null && entry.themeHash == 0) || (theme != null && entry.themeHash == theme.hashCode());
          if (configMatches && themeMatches) {
            cached = entry.colorStateList;
          } else {
            // Remove the entry if it's invalid
            entries.remove(id);
            cached = null;
          }
        } else {
          cached = null;
        }
      } else {
        cached = null;
      }
    }

    if (cached != null) {
      return cached;
    }

    // Inflate color
    ThreadLocal<TypedValue> typedValues = ColorStateListCache.typedValues;
    TypedValue value = typedValues.get();
    if (value == null) {
      value = new TypedValue();
      typedValues.set(value);
    }
    // Retrieve the color
    resources.getValue(id, value, true);
    // Plain color ints, whose type lies between TYPE_FIRST_COLOR_INT and TYPE_LAST_COLOR_INT, skip
    // inflation and go to the fallback; other types, such as an XML selector file, are parsed
    // here.
    if (value.type < TypedValue.TYPE_FIRST_COLOR_INT || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
      // Try to inflate color resource
      XmlResourceParser parser = resources.getXml(id);
      try {
        cached = ColorStateListInflater.inflate(resources, parser, theme);
      } catch (Exception e) {
        // Log the exception
        Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
        cached = null;
      } finally {
        // The parser is closed whether inflation succeeded or threw.
        parser.close();
      }
    }

    if (cached != null) {
      // If it was inflated and not null, then we can cache it
      synchronized (ColorStateListCache.LOCK) {
        WeakHashMap<ResourcesKey, SparseArray<ColorStateListCacheEntry>> cache = ColorStateListCache.cache;
        SparseArray<ColorStateListCacheEntry> entries = cache.get(key);
        if (entries == null) {
          entries = new SparseArray<>();
          cache.put(key, entries);
        }
        // Cache the color
        entries.append(id, new ColorStateListCacheEntry(cached, key.resources.getConfiguration(), theme));
      }
    } else {
      // If we reach here, then we can't inflate the color directly
      cached = ColorStateListFallback.getFallback(resources, id, theme);
    }

    return cached;
  }
}
