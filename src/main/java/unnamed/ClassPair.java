/*
 * Value key that pairs an owner class with a target class. forClass uses ClassMarker as the owner
 * to mean a plain class key, and equals, hashCode and toString all treat both classes as the
 * identity.
 */
package unnamed;

public final class ClassPair {
  public final Class owner;
  public final Class target;

  public ClassPair(Class classPair, Class type) {
    this.owner = classPair;

    this.target = type;
  }

  public static ClassPair forClass(Class type) {
    return new ClassPair(ClassMarker.class, type);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ClassPair pair = (ClassPair) o;
    return target.equals(pair.target)
        && owner.equals(pair.owner);
  }

  @Override
  public final int hashCode() {
    // Owner hash plus 31 times the target hash, so swapping the two classes usually gives a
    // different hash.
    return owner.hashCode()
        + (target.hashCode() * 31);
  }

  @Override
  public final String toString() {
    // With the ClassMarker owner the text is only the target name, e.g. "java.lang.String";
    // otherwise it reads "@Owner Target".
    if (owner == ClassMarker.class) {
      return target.getName();
    }
    return "@"
        + owner.getName()
        + " "
        + target.getName();
  }
}
