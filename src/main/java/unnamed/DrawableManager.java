/*
 * Loads drawables by resource id, keeps per-Context caches of drawable constant states and tint
 * lists, and applies theme tints. getDrawable goes through getDrawableInternal. On its first call
 * that method checks that vector drawables load. It then tries loadCachedDrawable, falls back to
 * Context.getDrawable, and passes the result to tintDrawable. The layered drawables and theme
 * colors exist only when inflateDelegate is set, and getTintList asks that same delegate for tint
 * lists. getDrawable, getDrawableInternal and getTintList synchronize on the instance, and
 * loadCachedDrawable locks it around cache access.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import com.welsarix.duomobile.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class DrawableManager {
  /**
   * getInstance creates this on first use while holding the class lock, so concurrent first calls
   * share one manager.
   */
  public static DrawableManager instance;
  /**
   * Shared by all managers; getPorterDuffColorFilter reads and fills it under the class lock.
   */
  public static final IntWindow colorFilterCache;
  public static final PorterDuff.Mode srcInMode;
  /**
   * Holds each Context as a weak key, so a context's cache can go once the context is unreachable.
   * Values map a resource key to a WeakReference of a ConstantState.
   */
  public final WeakHashMap<Context, DrawableCache> drawableCaches = new WeakHashMap<>(0);
  /**
   * Scratch value that every loadCachedDrawable call reuses instead of allocating a new
   * TypedValue.
   */
  public TypedValue tmpTypedValue;
  /**
   * Set before the test drawable loads, so the nested getDrawable call skips the check. It is
   * cleared again when the check fails, so the next call retries.
   */
  public boolean vectorCheckDone;
  /**
   * When null, no layered drawables are built, no tint lists are found and tintDrawable applies no
   * theme tint.
   */
  public TintInflater inflateDelegate;
  /**
   * Created when the first tint list is cached. It maps each Context weakly to a
   * ColorStateListCache keyed by resource id.
   */
  public WeakHashMap tintListCache;

  static {
    srcInMode = PorterDuff.Mode.SRC_IN;
    colorFilterCache = new IntWindow(6);
  }

  public synchronized static DrawableManager getInstance() {
    if (instance == null) {
      instance = new DrawableManager();
    }
    return instance;
  }

  public synchronized static PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
    BoundedCache cache = colorFilterCache;
    cache.getClass();
    // The key mixes color and mode as (31 + color) * 31 + mode.hashCode(), so color 0 gives 961
    // plus the mode's hash. A miss creates the filter and stores it under that same key.
    int i1 = (31 + color) * 31;
    PorterDuffColorFilter filter = (PorterDuffColorFilter) cache.get(mode.hashCode() + i1);
    if (filter == null) {
      filter = new PorterDuffColorFilter(color, mode);
      cache.put(mode.hashCode() + i1, filter);
    }
    return filter;
  }

  public final Drawable loadCachedDrawable(Context context, int i) {
    if (tmpTypedValue == null) {
      tmpTypedValue = new TypedValue();
    }
    TypedValue typedvalue = tmpTypedValue;
    // Passing true resolves references, so the key reflects the final value rather than an
    // intermediate reference.
    context.getResources().getValue(i, typedvalue, true);
    // Puts the asset cookie in the high 32 bits above the data. For example, cookie 2 and data
    // 0x10 give 0x200000010, so equal data from different asset sources get different keys.
    long l = (long) typedvalue.assetCookie << 32 | typedvalue.data;
    Drawable drawable = null;
    // A live cached state yields a fresh drawable for this context's resources. A state whose
    // referent was collected is removed and treated as a miss.
    synchronized (this) {
      DrawableCache drawablecache = drawableCaches.get(context);
      if (drawablecache != null) {
        WeakReference reference = (WeakReference) drawablecache.get(l);
        if (reference != null) {
          Drawable.ConstantState state = (Drawable.ConstantState) reference.get();
          if (state != null) {
            drawable = state.newDrawable(context.getResources());
          } else {
            drawablecache.remove(l);
          }
        }
      }
    }

    if (drawable != null) {
      return drawable;
    }
    // Only these four ids are built here, and only when a delegate is set. The two cab-background
    // layers go back through getDrawable, so they are cached and tinted themselves.
    if (inflateDelegate != null) {
        if (i == R.drawable.abc_cab_background_top_material) {
          Drawable drawable1 = getDrawable(context, R.drawable.abc_cab_background_internal_bg);
          Drawable drawable2 = getDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha);
          drawable = new LayerDrawable(new Drawable[] {
              drawable1,
              drawable2
          });
        } else if (i == R.drawable.abc_ratingbar_material) {
          drawable = TintInflater.buildRatingBarDrawable(this, context, R.dimen.abc_star_big);
        } else if (i == R.drawable.abc_ratingbar_indicator_material) {
          drawable = TintInflater.buildRatingBarDrawable(this, context, R.dimen.abc_star_medium);
        } else if (i == R.drawable.abc_ratingbar_small_material) {
          drawable = TintInflater.buildRatingBarDrawable(this, context, R.dimen.abc_star_small);
        }
    }

    // A built drawable records the resource's changing configurations and is cached by its
    // constant state. One without a constant state is returned uncached.
    if (drawable != null) {
        drawable.setChangingConfigurations(typedvalue.changingConfigurations);
        synchronized (this) {
          Drawable.ConstantState constantState = drawable.getConstantState();
          if (constantState == null) {
            return drawable;
          }
          DrawableCache drawableCache = drawableCaches.get(context);
          if (drawableCache == null) {
            drawableCache = new DrawableCache(null);
            drawableCaches.put(context, drawableCache);
          }
          drawableCache.put(l, new WeakReference<>(constantState));
        }
    }

   return drawable;
  }

  public final synchronized Drawable getDrawable(Context context, int i) {
    return getDrawableInternal(context, false, i);
  }

  public final synchronized Drawable getDrawableInternal(Context context, boolean flag, int i) {
    // Runs once per manager. The test drawable must be a VectorCompatDrawable or the platform
    // VectorDrawable; otherwise the flag is cleared and IllegalStateException is thrown.
    if (!vectorCheckDone) {
        vectorCheckDone = true;
        Drawable testDrawable = getDrawable(context, R.drawable.abc_vector_test);
        if (testDrawable == null || !(testDrawable instanceof VectorCompatDrawable) && !"android.graphics.drawable.VectorDrawable".equals(testDrawable.getClass().getName())) {
            vectorCheckDone = false;
            throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
        }
    }
    // When the cache path returns null, the platform loader is used. tintDrawable can still turn
    // the result into null when flag is set and nothing was tinted.
    Drawable drawable = loadCachedDrawable(context, i);
    if (drawable == null) {
        drawable = context.getDrawable(i);
    }
    if (drawable != null) {
        drawable = tintDrawable(context, i, flag, drawable);
    }
    if (drawable != null) {
      Rect emptyRect = DrawableBoundsHelper.emptyRect;
    }
    return drawable;
  }

  public final synchronized ColorStateList getTintList(Context context, int i) {
    WeakHashMap cache = tintListCache;
    ColorStateList created = null;
    ColorStateListCache contextCache;
    ColorStateList cached;
    // A hit needs both the outer map and a per-context cache, and either one missing counts as a
    // miss.
    if (cache != null && (contextCache = (ColorStateListCache) cache.get(context)) != null) {
        cached = (ColorStateList) contextCache.get(i);
    } else {
        cached = null;
    }
    if (cached == null) {
        TintInflater delegate = inflateDelegate;
        if (delegate != null) {
            created = delegate.getTintListForResource(context, i);
        }
        // Only non-null lists are stored, so a resource without a tint list asks the delegate
        // again on every call.
        if (created != null) {
            if (tintListCache == null) {
                tintListCache = new WeakHashMap<>();
            }
            ColorStateListCache listCache = (ColorStateListCache) tintListCache.get(context);
            if (listCache == null) {
                listCache = new ColorStateListCache(0);
                tintListCache.put(context, listCache);
            }
            listCache.put(i, created);
        }
        cached = created;
    }
    return cached;
  }

  public final Drawable tintDrawable(Context context, int i, boolean flag, Drawable drawable) {
    ColorStateList colorstatelist = getTintList(context, i);
    PorterDuff.Mode mode = null;
    // A tint list takes priority over every theme-color rule below. The drawable is mutated first
    // so the tint stays out of drawables sharing its state. Only the switch thumb gets MULTIPLY
    // instead of the default tint mode.
    if (colorstatelist != null) {
        Drawable mutated = drawable.mutate();
        mutated.setTintList(colorstatelist);
        if (inflateDelegate != null && i == R.drawable.abc_switch_thumb_material) {
            mode = PorterDuff.Mode.MULTIPLY;
        }
        if (mode != null) {
            mutated.setTintMode(mode);
        }
        return mutated;
    }
    TintInflater delegate = inflateDelegate;
    int colorAttr = R.attr.colorControlNormal;
    if (delegate != null) {
        // The seek bar track must be a LayerDrawable. Its background and secondary progress take
        // colorControlNormal, and its progress takes colorControlActivated. These layered results
        // are returned even when flag is set.
        if (i == R.drawable.abc_seekbar_track_material) {
            LayerDrawable layers = (LayerDrawable) drawable;
            Drawable background = layers.findDrawableByLayerId(android.R.id.background);
            int color = ThemeColors.getThemeAttrColor(context, R.attr.colorControlNormal);
            PorterDuff.Mode defaultMode = TintColorFilters.DEFAULT_MODE;
            TintInflater.applyColorFilter(background, color, defaultMode);
            TintInflater.applyColorFilter(layers.findDrawableByLayerId(android.R.id.secondaryProgress),
                    ThemeColors.getThemeAttrColor(context, R.attr.colorControlNormal), defaultMode);
            TintInflater.applyColorFilter(layers.findDrawableByLayerId(android.R.id.progress),
                    ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), defaultMode);
            return drawable;
        }
        // Rating bars differ from the seek bar only in the background, which takes the disabled
        // variant of colorControlNormal.
        if (i == R.drawable.abc_ratingbar_material || i == R.drawable.abc_ratingbar_indicator_material
                || i == R.drawable.abc_ratingbar_small_material) {
            LayerDrawable layers = (LayerDrawable) drawable;
            Drawable background = layers.findDrawableByLayerId(android.R.id.background);
            int color = ThemeColors.getDisabledThemeAttrColor(context, R.attr.colorControlNormal);
            PorterDuff.Mode defaultMode = TintColorFilters.DEFAULT_MODE;
            TintInflater.applyColorFilter(background, color, defaultMode);
            TintInflater.applyColorFilter(layers.findDrawableByLayerId(android.R.id.secondaryProgress),
                    ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), defaultMode);
            TintInflater.applyColorFilter(layers.findDrawableByLayerId(android.R.id.progress),
                    ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), defaultMode);
            return drawable;
        }
    }
    TintInflater currentDelegate = inflateDelegate;
    boolean tinted = false;
    if (currentDelegate != null) {
        PorterDuff.Mode tintMode = TintColorFilters.DEFAULT_MODE;
        boolean colorAttrSet;
        int alpha;
        // Chooses the color attribute and mode by id. normalTintIds keep colorControlNormal,
        // activatedIds use colorControlActivated, and alphaIds use colorBackground with MULTIPLY.
        // The list divider uses colorForeground with alpha Math.round(40.8F) = 41, the dialog
        // background uses colorBackground, and any other id stays untinted.
        if (!TintInflater.contains(i, (int[]) currentDelegate.normalTintIds)) {
            if (TintInflater.contains(i, (int[]) currentDelegate.activatedIds)) {
                colorAttr = R.attr.colorControlActivated;
                colorAttrSet = true;
                alpha = -1;
            } else {
                boolean multiply = TintInflater.contains(i, (int[]) currentDelegate.alphaIds);
                colorAttr = android.R.attr.colorBackground;
                if (multiply) {
                    tintMode = PorterDuff.Mode.MULTIPLY;
                    colorAttrSet = true;
                    alpha = -1;
                } else if (i == R.drawable.abc_list_divider_mtrl_alpha) {
                    alpha = Math.round(40.8F);
                    colorAttr = android.R.attr.colorForeground;
                    colorAttrSet = true;
                } else {
                    if (i != R.drawable.abc_dialog_material_background) {
                        colorAttrSet = false;
                        colorAttr = 0;
                    } else {
                        colorAttrSet = true;
                    }
                    alpha = -1;
                }
            }
        } else {
            colorAttrSet = true;
            alpha = -1;
        }
        if (colorAttrSet) {
            Drawable mutated = drawable.mutate();
            mutated.setColorFilter(TintColorFilters.filterFor(ThemeColors.getThemeAttrColor(context, colorAttr), tintMode));
            // -1 means the drawable's alpha is kept; only the list divider sets one.
            if (alpha != -1) {
                mutated.setAlpha(alpha);
            }
            tinted = true;
        }
    }
    // Callers asking for tint-only results get null when nothing was applied.
    if (!tinted && flag) {
        return null;
    }
    return drawable;
  }
}
