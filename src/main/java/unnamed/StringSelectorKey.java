package unnamed;

/**
 * Selector key matched by name, with optional namespace and value. Name must not be null, because
 * equals and hashCode dereference it.
 */
public final class StringSelectorKey extends SelectorKey {
   public final String namespace;

   public final String name;

   public final String value;

   /**
    * Parameter order is name, namespace, value, which differs from the field order.
    */
   public StringSelectorKey(String name, String namespace, String value) {
      this.name = name;
      this.namespace = namespace;
      this.value = value;
   }

   @Override
   public final MatchResult match(SelectorContext context, int index) {
      return SelectorMatching.createSuggestionMatch(context.items, index, this.name, namespace, this.value, true);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other)
         return true;

      if (!(other instanceof StringSelectorKey))
         return false;

      StringSelectorKey that = (StringSelectorKey)other;

      if (!name.equals(that.name))
         return false;

      if (!Equality.areEqual(namespace, that.namespace))
         return false;

      if (!Equality.areEqual(value, that.value))
         return false;
      return true;
   }

   @Override
   public final int hashCode() {
      return 31 * (31 * name.hashCode() + (namespace == null ? 0 : namespace.hashCode())) + (value == null ? 0 : value.hashCode());
   }

   @Override
   public final String toString() {
      // A null namespace or value prints as empty. Example: namespace "a", name "b", value "c"
      // gives "a{b?}c".
      return ((namespace == null ? "" : namespace) + '{' + name + "?}") + (value != null ? value : "");
   }
}
