/*
 * Holds a shared constant built from five fixed key strings.
 */
package app.json;

import com.google.android.gms.internal.auth.k_2;

public abstract class PathKeys {
  public static final k_2 PATH_KEYS = k_2.m("nm", "p", "s", "r", "hd");
}
