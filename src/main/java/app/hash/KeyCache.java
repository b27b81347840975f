/*
 * Singleton lookup that returns null for a null key and otherwise casts to Composition whatever
 * the shared n_2, built with 20, yields for that key.
 */
package app.hash;

import app.composition.Composition;

import p.n_2;

public final class KeyCache {
  public static final KeyCache instance = new KeyCache();
  public final n_2 cache = new n_2(20);

  public final Composition lookup(String key) {
    if (key == null) {
      return null;
    }
    return (Composition) cache.b(key);
  }
}
