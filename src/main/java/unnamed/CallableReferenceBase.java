/*
 * Serializable callable reference that records arity, flags, owner class, receiver, name and
 * signature, and bases equality and hashing on all of them. isTopLevel is false for every object
 * these constructors build. The one-argument constructor fixes arity 1, flags 0, IdClassSelection
 * as owner, NoReceiver as receiver and selectIdClass as name, and uses its argument as the
 * signature. toString delegates to ReflectTypes.
 */
package unnamed;

import java.io.Serializable;

public abstract class CallableReferenceBase implements FunctionWithArity, Serializable {
    public final int flags;
    public final boolean isTopLevel;
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;

    public CallableReferenceBase(
            int arity, int flags, Class owner, Object receiver, String name, String signature
    ) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = false;
        this.arity = arity;
        // The lowest flag bit is dropped: 5 is stored as 2, and both 0 and 1 become 0.
        this.flags = (flags >> 1);
    }

  @Override
  public final int getArity() {
    return arity;
  }

    public CallableReferenceBase(String name) {
      this(1, 0, IdClassSelection.class, NoReceiver.INSTANCE, "selectIdClass", name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CallableReferenceBase) {
            CallableReferenceBase other = (CallableReferenceBase) obj;
            // name and signature are compared by calling equals on this object's values, so both
            // must be non-null. receiver and owner are compared through Objects2.areEqual.
            return this.isTopLevel == other.isTopLevel &&
                this.arity == other.arity &&
                    this.flags == other.flags &&
                    Objects2.areEqual(this.receiver, other.receiver) &&
                    Objects2.areEqual(this.owner, other.owner) &&
                    this.name.equals(other.name) &&
                    this.signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash mirrors equals. A null receiver or owner contributes 0, and 1231 and 1237 are
        // the values Boolean.hashCode gives for true and false.
        int result = (this.receiver != null ? this.receiver.hashCode() : 0) * 31;
        result = StringOps.mixHash(StringOps.mixHash((result + (this.owner != null ? this.owner.hashCode() : 0)) * 31, 31, this.name), 31, this.signature);
        return ((result + (this.isTopLevel ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }

    @Override
    public final String toString() {
        return ReflectTypes.INSTANCE.render(this);
    }
}
