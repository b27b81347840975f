/*
 * Packs many unrelated roles into one final class, with the kind chosen by the constructor
 * deciding how primary and secondary are typed and used. Kind 19 holds a field object and a
 * coefficient array and does polynomial arithmetic modulo 929. Kind 3 holds a FragmentManager and
 * a listener list and relays fragment lifecycle events. Kind 8 caches integer results per version,
 * kind 16 owns a file channel and its lock from acquireFileLock until release2, and kinds 23 and
 * 24 supply signature bytes. Most role methods cast the fields without checking kind, so calling
 * one on a holder built for another role fails with ClassCastException.
 */
package app.tags;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.g0_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ui.keyboard.v1_2;
import ui.keyboard.x1_2;

import e.t0_2;

import e4.l0_2;

import il.f0_2;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.Signature;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import app.tags.b_2;
import app.tags.f_2;
import app.tags.n_2;

import q4.x_2;
import q4.y_2;

import rn.i0_2;
import rn.n0_2;
import rn.p1_2;
import rn.z0_2;

/**
 * Multi-purpose holder; {@link #kind} selects how {@link #primary} and {@link #secondary} are used.
 */
public final class TaggedHolder implements b0_2, d3.r_2, mc.a_2, rg.q_2 {
    /**
     * Set by every constructor and public and mutable; changing it later changes how equals,
     * hashCode, toString and sign read the same two fields.
     */
    public int kind;
    public Object primary;
    public Object secondary;

    /**
     * Only kinds 6 and 7 get fields here: 6 stores false in primary, and 7 stores the two maps
     * read by failPendingCallbacks; any other kind leaves both fields null.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        if (kind != 6) {
            if (kind != 7) {
                return;
            }

            // Weak keys let an entry disappear once its key object is no longer strongly reachable
            // elsewhere; the synchronized wrapper locks single calls only, so whole-map copies
            // need the explicit lock taken in failPendingCallbacks.
            this.primary = Collections.synchronizedMap(new WeakHashMap<>());
            this.secondary = Collections.synchronizedMap(new WeakHashMap<>());
        } else {
            this.primary = false;
        }

    }

    /**
     * Leaves primary null; only kind and secondary are set.
     */
    public TaggedHolder(int kind, Object secondary) {
        this.kind = kind;
        this.secondary = secondary;
    }

    /**
     * Kind 0: keeps the source in primary and builds a b_2 from this holder, the source and the
     * constant 3.
     */
    public TaggedHolder(y_2 source) {
        this.kind = 0;
        this.primary = source;
        this.secondary = new b_2(this, source, 3);
    }

    public TaggedHolder() {
        this.kind = 20;
        Logger logger = yh.c_2.c;
        this.primary = "opencensus-trace-span-key";
        this.secondary = null;
    }

    /**
     * The cast to an erased type variable is not checked, so the original Throwable is thrown
     * unwrapped and callers need no throws clause; the RuntimeException return type only lets
     * callers write throw rethrow(...) so the compiler treats the branch as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reads, in order, an optional algorithm (present only when p1_2.M(context) is true, built
     * from two values read with p1_2.i0) and then a byte array that p1_2.Y produces from a value
     * read with p1_2.e0; the read order must match the writer's, and the result is kind 23.
     */
    public static TaggedHolder parse(n0_2 context, InputStream stream) throws EOFException, z0_2 {
        boolean hasAlgorithm = p1_2.M(context);
        i0_2 algorithm = null;
        if (hasAlgorithm) {
            algorithm = i0_2.c(p1_2.i0(stream), p1_2.i0(stream));
            // An algorithm whose b is 0 is rejected with z0_2 code 47 before any signature bytes
            // are read.
            if (algorithm.b == 0) {
                throw new z0_2((short) 47, null);
            }
        }

        byte[] signature = p1_2.Y(p1_2.e0(stream), stream);
        return new TaggedHolder(algorithm, signature);
    }

    /**
     * Delegates to the no-argument constructor, so the holder is kind 20 with the same primary
     * string; the argument is not stored.
     */
    public TaggedHolder(n0.c_2 source) {
        this();
        this.kind = 20;
    }

    /**
     * Kind 3: the copy-on-write list lets the dispatch loops iterate a snapshot while listeners
     * are added or removed, without ConcurrentModificationException.
     */
    public TaggedHolder(FragmentManager fragmentManager) {
        this.kind = 3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.primary = fragmentManager;
        this.secondary = new CopyOnWriteArrayList<>();
    }

    /**
     * Kind 6: the first assignment of false is overwritten by config.a, and config.b goes to
     * secondary.
     */
    public TaggedHolder(ib.c_2 config) {
        this.kind = 6;
        this.primary = false;
        ib.c_2 defaultConfig = ib.c_2.c;
        this.primary = config.a;
        this.secondary = config.b;
    }

    /**
     * Kind 8: starts with an empty version cache, and mb.c_2.d serves as the lookup that
     * resolveCacheId uses on a miss. The argument is ignored, and because it is typed Object, Java
     * picks this overload only when no more specific one-argument constructor fits the argument's
     * static type.
     */
    public TaggedHolder(Object ignored) {
        mb.c_2 availability = mb.c_2.d;
        this.kind = 8;
        this.primary = new SparseIntArray();
        this.secondary = availability;
    }

    /**
     * Kind 19, with coefficients ordered highest degree first. Example: {0,0,3,5} becomes {3,5}
     * with degree 1, {0,0} becomes {0}, and {3,0} or {5} is stored as the caller's own array
     * without a copy, so later changes to it show through. An empty array throws
     * IllegalArgumentException.
     */
    public TaggedHolder(ph.a_2 field, int[] coefficients) {
        this.kind = 19;
        if (coefficients.length != 0) {
            this.primary = field;
            int length = coefficients.length;
            // leading zero coefficients are stripped
            if (length > 1 && coefficients[0] == 0) {
                int firstNonZero;
                // The empty body is intended: the loop header alone moves firstNonZero past the
                // leading zeros.
                for (firstNonZero = 1; firstNonZero < length && coefficients[firstNonZero] == 0; ++firstNonZero) {
                }

                if (firstNonZero == length) {
                    this.secondary = new int[]{0};
                } else {
                    this.secondary = new int[length - firstNonZero];
                    System.arraycopy(coefficients, firstNonZero, this.secondary, 0, ((int[]) this.secondary).length);
                }
            } else {
                this.secondary = coefficients;
            }

        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The argument order differs from the (Object, int, Object) constructor: here the first
     * argument becomes secondary.
     */
    public TaggedHolder(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 23: algorithm may be null when parse found none, but signature must not be; the array
     * is stored without a copy.
     */
    public TaggedHolder(i0_2 algorithm, byte[] signature) {
        this.kind = 23;
        if (signature != null) {
            this.primary = algorithm;
            this.secondary = signature;
        } else {
            throw new IllegalArgumentException("'signature' cannot be null");
        }
    }

    /**
     * Kind 24: sign() delegates to the wrapped Signature, and secondary holds an n3.q_2 built
     * around the same object.
     */
    public TaggedHolder(Signature signature) {
        this.kind = 24;
        this.primary = signature;
        this.secondary = new n3.q_2(signature);
    }

    /**
     * Kind 21: className is the internal name that putFunction puts before every signature key,
     * and the owner's map receives those entries.
     */
    public TaggedHolder(x_2 owner, String className) {
        this.kind = 21;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(className, "className");
        this.secondary = owner;
        this.primary = className;
    }

    /**
     * The first argument goes to primary, unlike in the (Object, Object, int) form.
     */
    public TaggedHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Opens or creates generatefid.lock in the app's files directory and blocks in
     * FileChannel.lock until this process holds an exclusive lock on it, which excludes other
     * processes. On success it returns a kind 16 holder (channel, lock), which must be freed with
     * release2. On any failure it logs, closes what was opened and returns null, so callers must
     * handle null.
     */
    public static TaggedHolder acquireFileLock(Context context) {
        FileLock lock = null;
        FileChannel channel;
        Throwable error;
        // The labelled block lets an opening failure jump to the shared cleanup with error set,
        // while success returns from inside the block.
        failed: {
            try {
                File file = new File(context.getFilesDir(), "generatefid.lock");
                channel = new RandomAccessFile(file, "rw").getChannel();
            } catch (IOException | Error | OverlappingFileLockException e) {
                error = e;
                channel = null;
                break failed;
            }

            try {
                // FileChannel.lock throws OverlappingFileLockException when this JVM already holds
                // an overlapping lock on the file, for example from another thread; it is caught
                // and handled like the I/O errors.
                lock = channel.lock();
                return new TaggedHolder(channel, 16, lock);
            } catch (IOException | Error | OverlappingFileLockException e) {
                error = e;
            }
        }

        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error);
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ignored) {
            }
        }

        // Closing the channel keeps a failed attempt from leaving the file descriptor open.
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }

        return null;
    }

    /** Returns the stored signature, or signs with the wrapped {@link Signature}. */
    public final byte[] sign() {
        // Kind 23 returns the stored array itself, so a caller that changes it changes the holder.
        // Any other kind treats primary as a Signature already set up for signing, and turns
        // SignatureException into z0_2 code 80. The outer catch passes every throwable, that z0_2
        // included, through rethrow, so sign declares no checked exceptions.
        try {
            switch (this.kind) {
                case 23:
                    return (byte[]) this.secondary;
                default:
                    try {
                        return ((Signature) this.primary).sign();
                    } catch (SignatureException e) {
                        throw new z0_2((short) 80, e);
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Only kind 4 has value equality: both components are compared with Objects.equals. Every
        // other kind compares by identity through Object.equals.
        switch (this.kind) {
            case 4:
                // equal to another pair whose components are equal, nulls included
                return other instanceof TaggedHolder && ((TaggedHolder) other).kind == 4
                        && Objects.equals(this.primary, ((TaggedHolder) other).primary)
                        && Objects.equals(this.secondary, ((TaggedHolder) other).secondary);
            default:
                return super.equals(other);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            // XOR of the component hashes, with null counted as 0, so pairs that are equal under
            // equals hash alike. (a,b) and (b,a) share a hash, and a pair of two equal values
            // hashes to 0.
            case 4:
                Object first = this.primary;
                int firstHash = first == null ? 0 : first.hashCode();
                Object second = this.secondary;
                return firstHash ^ (second != null ? second.hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    /**
     * Checks only the leading coefficient; the constructor strips leading zeros, so {0} is the
     * only array that can start with 0.
     */
    public final boolean isZero() {
        return ((int[]) this.secondary)[0] == 0;
    }

    /**
     * Length minus one, so the zero polynomial {0} reports degree 0, the same as a nonzero
     * constant.
     */
    public final int degree() {
        return ((int[]) this.secondary).length - 1;
    }

    /**
     * Indexes from the end: for {3,5}, coefficientAt(0) is 5 and coefficientAt(1) is 3; a degree
     * above degree() gives a negative index and ArrayIndexOutOfBoundsException.
     */
    public final int coefficientAt(int degree) {
        return ((int[]) this.secondary)[((int[]) this.secondary).length - 1 - degree];
    }

    public final int evaluate(int x) {
        // x of 0 and 1 are answered without field.b: the constant term, or the plain sum of the
        // coefficients.
        if (x == 0) {
            return this.coefficientAt(0);
        }

        int[] coefficients = (int[]) this.secondary;
        if (x == 1) {
            // Reduced after each term; for {928,5} the sum is 928, then (928+5)%929 = 4.
            int sum = 0;
            for (int coefficient : coefficients) {
                sum = (sum + coefficient) % 929;
            }

            return sum;
        }

        // Folds from the highest coefficient down: each step combines x with the running result
        // through the field's b, adds the next coefficient and reduces modulo 929.
        int result = coefficients[0];
        for (int index = 1; index < coefficients.length; ++index) {
            int product = ((ph.a_2) this.primary).b(x, result);
            result = (product + ((int[]) this.secondary)[index]) % 929;
        }

        return result;
    }

    public final TaggedHolder add(TaggedHolder other) {
        // Both operands must share an equal field, otherwise IllegalArgumentException; a zero
        // operand makes the other operand object itself the result, not a copy.
        if (((ph.a_2) this.primary).equals((ph.a_2) other.primary)) {
            if (this.isZero()) {
                return other;
            } else if (other.isZero()) {
                return this;
            } else {
                int[] larger = (int[]) this.secondary;
                int[] smaller = (int[]) other.secondary;
                // Afterwards larger is at least as long as smaller; on equal lengths they swap,
                // which does not change the sum.
                if (larger.length <= smaller.length) {
                    int[] swap = larger;
                    larger = smaller;
                    smaller = swap;
                }

                int[] sum = new int[larger.length];
                int lengthDifference = larger.length - smaller.length;
                // High-degree coefficients with no partner are copied unchanged, and the rest are
                // summed aligned at the low end: {1,2,3}+{4,5} gives lengthDifference 1 and
                // {1,6,8}.
                System.arraycopy(larger, 0, sum, 0, lengthDifference);

                for (int index = lengthDifference; index < larger.length; ++index) {
                    sum[index] = (smaller[index - lengthDifference] + larger[index]) % 929;
                }

                // The constructor strips leading zeros left by cancellation: {1,2}+{928,0} yields
                // {0,2}, stored as {2}.
                return new TaggedHolder((ph.a_2) this.primary, sum);
            }
        } else {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
    }

    public final TaggedHolder subtract(TaggedHolder other) {
        if (((ph.a_2) this.primary).equals((ph.a_2) other.primary)) {
            // Subtracting zero returns this object; otherwise the coefficient-wise negation of
            // other is added.
            return other.isZero() ? this : this.add(other.negate());
        } else {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
    }

    public final TaggedHolder multiply(TaggedHolder other) {
        if (!((ph.a_2) this.primary).equals((ph.a_2) other.primary)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }

        // When either operand is zero, the field's c is returned without computing.
        if (!this.isZero() && !other.isZero()) {
            int[] coefficients = (int[]) this.secondary;
            int length = coefficients.length;
            int[] otherCoefficients = (int[]) other.secondary;
            int otherLength = otherCoefficients.length;
            // Degrees n-1 and m-1 give n+m-1 coefficients; with both arrays highest degree first,
            // the term from positions i and j has degree (n+m-2)-(i+j), so it belongs at product
            // index i+j.
            int[] product = new int[length + otherLength - 1];

            for (int i = 0; i < length; ++i) {
                int coefficient = coefficients[i];
                for (int j = 0; j < otherLength; ++j) {
                    int index = i + j;
                    ph.a_2 field = (ph.a_2) this.primary;
                    int previous = product[index];
                    int term = field.b(coefficient, otherCoefficients[j]);
                    product[index] = (term + previous) % 929;
                }
            }

            return new TaggedHolder((ph.a_2) this.primary, product);
        }

        return ((ph.a_2) this.primary).c;
    }

    public final TaggedHolder negate() {
        int length = ((int[]) this.secondary).length;
        int[] negated = new int[length];

        for (int index = 0; index < length; ++index) {
            int coefficient = ((int[]) this.secondary)[index];
            // (929 - c) % 929 maps 0 to 0 instead of 929; for example 5 becomes 924, and 924+5 is
            // 0 modulo 929.
            negated[index] = (929 - coefficient) % 929;
        }

        return new TaggedHolder((ph.a_2) this.primary, negated);
    }

    public final TaggedHolder pow(int scalar) {
        // A scalar of 0 returns the field's c, and 1 returns this without a copy. Any other value
        // applies field.b to each coefficient with the scalar and rebuilds through the
        // constructor, so leading zeros are stripped.
        if (scalar == 0) {
            return ((ph.a_2) this.primary).c;
        } else if (scalar == 1) {
            return this;
        } else {
            int length = ((int[]) this.secondary).length;
            int[] scaled = new int[length];

            for (int index = 0; index < length; ++index) {
                scaled[index] = ((ph.a_2) this.primary).b(((int[]) this.secondary)[index], scalar);
            }

            return new TaggedHolder((ph.a_2) this.primary, scaled);
        }
    }

    /**
     * Kind 8: empties the version cache, so later resolveCacheId calls recompute for every
     * version.
     */
    public final void clear() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Kind 8. Returns 0 without touching the cache when client.e() is false. Otherwise it looks up
     * client.f(), where -1 means absent, and on a miss it may reuse a 0 stored for any higher
     * version before asking the lookup in secondary. Each miss is stored under that version.
     */
    public final int resolveCacheId(Context context, qb.g_2 client) {
        f_2.N(context);
        f_2.N(client);
        if (!client.e()) {
            return 0;
        }

        int version = client.f();
        SparseIntArray cache = (SparseIntArray) this.primary;
        int cached = cache.get(version, -1);
        // Example: with cache {12:0}, version 10 stops the scan at key 12 and caches 0 without
        // calling b; with {12:2}, b(context, 10) is called and its result stored. A -1 from b is
        // stored but reads back as absent, so it is recomputed on each call.
        if (cached == -1) {
            int found = 0;
            int index = 0;
            while (true) {
                // Reaching the end means no higher key holds 0, so found becomes -1 and the lookup
                // is consulted.
                if (index >= cache.size()) {
                    found = -1;
                    break;
                }

                int key = cache.keyAt(index);
                // a newer version already known to be available also covers this one
                if (key > version && cache.get(key) == 0) {
                    break;
                }

                ++index;
            }

            if (found == -1) {
                cached = ((mb.d_2) this.secondary).b(context, version);
            } else {
                cached = found;
            }

            cache.put(version, cached);
        }

        return cached;
    }

    /**
     * Kind 3. The event goes first to the parent fragment's manager dispatcher with onlyRecursive
     * true, so recursive listeners on ancestor managers see child fragments' events, then to this
     * manager's own list. When onlyRecursive is true, only listeners with b set are visited. Here
     * a visited listener gets no call beyond getClass on its a, which throws NullPointerException
     * if a is null.
     */
    public final void dispatchOnFragmentPreAttached(Fragment f, boolean onlyRecursive) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).y;
        if (parent != null) {
            parent.v().o.dispatchOnFragmentPreAttached(f, true);
        }

        for (g0_2 holder : (CopyOnWriteArrayList<g0_2>) this.secondary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }

    }

    /**
     * Same order as the other dispatch methods: ancestors first, then this manager's listeners
     * filtered by b.
     */
    public final void dispatchOnFragmentAttached(Fragment f, boolean onlyRecursive) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        FragmentManager manager = (FragmentManager) this.primary;
        Context context = manager.w.b;
        Fragment parent = manager.y;
        if (parent != null) {
            parent.v().o.dispatchOnFragmentAttached(f, true);
        }

        for (g0_2 holder : (CopyOnWriteArrayList<g0_2>) this.secondary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }

    }

    public final void dispatchOnFragmentPreCreated(Fragment f, boolean onlyRecursive) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).y;
        if (parent != null) {
            parent.v().o.dispatchOnFragmentPreCreated(f, true);
        }

        for (g0_2 holder : (CopyOnWriteArrayList<g0_2>) this.secondary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }

    }

    public final void dispatchOnFragmentActivityCreated(Fragment f, boolean onlyRecursive) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).y;
        if (parent != null) {
            parent.v().o.dispatchOnFragmentActivityCreated(f, true);
        }

        for (g0_2 holder : (CopyOnWriteArrayList<g0_2>) this.secondary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }

    }

    public final void dispatchOnFragmentDetached(Fragment f, boolean onlyRecursive) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).y;
        if (parent != null) {
            parent.v().o.dispatchOnFragmentDetached(f, true);
        }

        for (g0_2 holder : (CopyOnWriteArrayList<g0_2>) this.secondary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }

    }

    public final void dispatchOnFragmentStarted(Fragment f, boolean onlyRecursive) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).y;
        if (parent != null) {
            parent.v().o.dispatchOnFragmentStarted(f, true);
        }

        for (g0_2 holder : (CopyOnWriteArrayList<g0_2>) this.secondary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }

    }

    /**
     * Never returns normally: throws pg.s_2 built from primary, which must be a String.
     */
    @Override
    public final Object k() {
        throw new pg.s_2((String) this.primary);
    }

    public final void dispatchOnFragmentResumed(Fragment f, boolean onlyRecursive) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        FragmentManager manager = (FragmentManager) this.primary;
        Context context = manager.w.b;
        Fragment parent = manager.y;
        if (parent != null) {
            parent.v().o.dispatchOnFragmentResumed(f, true);
        }

        for (g0_2 holder : (CopyOnWriteArrayList<g0_2>) this.secondary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }

    }

    /**
     * Unlike most of the dispatch methods, this one calls each visited listener's O with the
     * manager and fragment; the Bundle goes only to the parent's dispatch.
     */
    public final void dispatchOnFragmentCreated(Fragment f, Bundle bundle, boolean onlyRecursive) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).y;
        if (parent != null) {
            parent.v().o.dispatchOnFragmentCreated(f, bundle, true);
        }

        for (g0_2 holder : (CopyOnWriteArrayList<g0_2>) this.secondary) {
            if (!onlyRecursive || holder.b) {
                holder.a.O((FragmentManager) this.primary, f);
            }
        }

    }

    /**
     * Visited listeners receive P with this manager and the fragment, after the parent chain has
     * been notified.
     */
    public final void dispatchOnFragmentPaused(Fragment f, boolean onlyRecursive) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).y;
        if (parent != null) {
            parent.v().o.dispatchOnFragmentPaused(f, true);
        }

        for (g0_2 holder : (CopyOnWriteArrayList<g0_2>) this.secondary) {
            if (!onlyRecursive || holder.b) {
                holder.a.P((FragmentManager) this.primary, f);
            }
        }

    }

    public final void dispatchOnFragmentSaveInstanceState(Fragment f, Bundle bundle, boolean onlyRecursive) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).y;
        if (parent != null) {
            parent.v().o.dispatchOnFragmentSaveInstanceState(f, bundle, true);
        }

        for (g0_2 holder : (CopyOnWriteArrayList<g0_2>) this.secondary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }

    }

    public final void dispatchOnFragmentStopped(Fragment f, boolean onlyRecursive) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).y;
        if (parent != null) {
            parent.v().o.dispatchOnFragmentStopped(f, true);
        }

        for (g0_2 holder : (CopyOnWriteArrayList<g0_2>) this.secondary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }

    }

    public final void dispatchOnFragmentViewDestroyed(Fragment f, boolean onlyRecursive) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).y;
        if (parent != null) {
            parent.v().o.dispatchOnFragmentViewDestroyed(f, true);
        }

        for (g0_2 holder : (CopyOnWriteArrayList<g0_2>) this.secondary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }

    }

    /**
     * Both f and v must be non-null; visited listeners receive Q with the manager, fragment and
     * view, and the Bundle only reaches the parent's dispatch.
     */
    public final void dispatchOnFragmentViewCreated(Fragment f, View v, Bundle bundle, boolean onlyRecursive) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
        Fragment parent = ((FragmentManager) this.primary).y;
        if (parent != null) {
            parent.v().o.dispatchOnFragmentViewCreated(f, v, bundle, true);
        }

        for (g0_2 holder : (CopyOnWriteArrayList<g0_2>) this.secondary) {
            if (!onlyRecursive || holder.b) {
                holder.a.Q((FragmentManager) this.primary, f, v);
            }
        }

    }

    public final void dispatchOnFragmentDestroyed(Fragment f, boolean onlyRecursive) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        Fragment parent = ((FragmentManager) this.primary).y;
        if (parent != null) {
            parent.v().o.dispatchOnFragmentDestroyed(f, true);
        }

        for (g0_2 holder : (CopyOnWriteArrayList<g0_2>) this.secondary) {
            if (!onlyRecursive || holder.b) {
                holder.a.getClass();
            }
        }

    }

    /**
     * Kind 23: the algorithm parse read, or null when the stream carried none.
     */
    public final i0_2 getKey() {
        return (i0_2) this.primary;
    }

    /** Registers a function signature built by {@code block} under this class's internal name. */
    public final void putFunction(String name, kotlin.jvm.functions.Function1 block) {
        // Kind 21. The map belongs to the owner, so holders built on the same owner write into one
        // map, and a repeated signature replaces the earlier entry.
        Map signatures = ((x_2) this.secondary).a;
        hl.o_2 builder = new hl.o_2(this, name);
        // The builder is read only after block has filled its parameter pairs in b and its return
        // pair in c.
        block.invoke(builder);
        String internalName = (String) this.primary;
        ArrayList parameters = builder.b;
        ArrayList parameterTypes = new ArrayList<>(qj.q_2.O1(parameters));
        for (kotlin.Pair parameter : (ArrayList<kotlin.Pair>) parameters) {
            parameterTypes.add((String) parameter.a);
        }

        String returnType = (String) builder.c.a;
        String functionName = builder.a;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(functionName, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(returnType, "ret");
        // Builds name, then the parameter strings after f0_2.a joined with no separator inside
        // parentheses, then the return type. A return type longer than one character is wrapped as
        // L...; while a one-character type such as V stays as it is: "java/lang/String" ends the
        // descriptor with Ljava/lang/String;.
        String jvmDescriptor = new StringBuilder().append(functionName).append('(')
                .append(qj.t_2.l2(parameterTypes, "", null, null, f0_2.a, 30)).append(')')
                .append(returnType.length() > 1 ? "L" + returnType + ";" : returnType).toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(internalName, "internalName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jvmDescriptor, "jvmDescriptor");
        String signature = internalName + "." + jvmDescriptor;
        hl.p_2 returnQualifiers = (hl.p_2) builder.c.b;
        // Qualifiers are kept in the same order as the parameter types, so position i in the
        // hl.j_2 list matches the i-th parameter in the descriptor.
        ArrayList parameterQualifiers = new ArrayList<>(qj.q_2.O1(parameters));
        for (kotlin.Pair parameter : (ArrayList<kotlin.Pair>) parameters) {
            parameterQualifiers.add((hl.p_2) parameter.b);
        }

        signatures.put(signature, new hl.j_2(returnQualifiers, parameterQualifiers));
    }

    /**
     * Kind 16, freeing what acquireFileLock returned: the lock is released before the channel is
     * closed, and an IOException from release skips the close; both failures are only logged.
     */
    public final void release2() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }

    }

    public final void setContentPadding(int left, int top, int right, int bottom) {
        ((CardView) this.secondary).d.set(left, top, right, bottom);
        // The requested padding is stored in d, and CardView.a receives c plus the requested
        // values: c.left 4 with left 8 gives 12.
        CardView cardView = (CardView) this.secondary;
        CardView.a(cardView, cardView.c.left + left, cardView.c.top + top, cardView.c.right + right, cardView.c.bottom + bottom);
    }

    /**
     * Kind 7. Each map is copied while its own lock is held, because HashMap's copy constructor
     * iterates the source and a synchronized map locks single calls only. Callbacks then run on
     * the copies with no lock held, so they may change the maps; an entry fires when failAll is
     * true or its Boolean value is true.
     */
    public final void failPendingCallbacks(Status status, boolean failAll) {
        HashMap<Object, Object> pendingResults;
        synchronized ((Map) this.primary) {
            pendingResults = new HashMap<>((Map) this.primary);
        }

        HashMap<Object, Object> taskSources;
        synchronized ((Map) this.secondary) {
            taskSources = new HashMap<>((Map) this.secondary);
        }

        for (Map.Entry<Object, Object> entry : pendingResults.entrySet()) {
            if (failAll || (Boolean) entry.getValue()) {
                ((BasePendingResult) entry.getKey()).P1(status);
            }
        }

        for (Map.Entry<Object, Object> entry : taskSources.entrySet()) {
            // Task-backed entries are completed through c with an nb.d_2 wrapping the same status.
            if (failAll || (Boolean) entry.getValue()) {
                ((mc.j_2) entry.getKey()).c(new nb.d_2(status));
            }
        }

    }

    @Override
    public final n_2 a(com.google.android.gms.internal.measurement.n_2 value) {
        // Works on the object returned by primary's q() and returns it: secondary is the key, set
        // to value through r and marked TRUE in that object's e map.
        n_2 copy = ((n_2) this.primary).q();
        String key = (String) this.secondary;
        copy.r(key, value);
        ((Map) copy.e).put(key, Boolean.TRUE);
        return copy;
    }

    @Override
    public final Object f(mc.i_2 task) {
        try {
            // The task argument is not used; any exception from the Callable, checked or not, is
            // rethrown unchanged through rethrow.
            return ((Callable) this.primary).call();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final x1_2 n(View view, x1_2 insets) {
        // secondary holds padding captured earlier: a is start, c is end and d is bottom; no top
        // value is read.
        t0_2 listener = (t0_2) this.primary;
        l0_2 initialPadding = (l0_2) this.secondary;
        int start = initialPadding.a;
        int end = initialPadding.c;
        int bottom = initialPadding.d;
        v1_2 insetsImpl = insets.a;
        u2.e_2 systemInsets = insetsImpl.f(7);
        u2.e_2 gestureInsets = insetsImpl.f(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) listener.b;
        // The system inset's top (b) is stored in behavior.B on every call.
        behavior.B = systemInsets.b;
        boolean rtl = qb.j_2.g(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        // Bottom padding comes from insets.a() plus the captured bottom, not the current padding,
        // so repeated inset passes do not stack: 48 plus 16 gives 64 each time.
        if (behavior.p) {
            behavior.A = insets.a();
            paddingBottom = behavior.A + bottom;
        }

        // In right-to-left layouts start and end swap sides: with start 16, end 8 and
        // systemInsets.a 10, rtl gives left padding 18.
        if (behavior.q) {
            paddingLeft = (rtl ? end : start) + systemInsets.a;
        }

        if (behavior.t) {
            paddingRight = (rtl ? start : end) + systemInsets.c;
        }

        // Cast assumes the view has margin layout params; they are reapplied only when a margin
        // actually changed.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginsChanged = false;
        if (behavior.x && layoutParams.leftMargin != systemInsets.a) {
            layoutParams.leftMargin = systemInsets.a;
            marginsChanged = true;
        }

        if (behavior.y && layoutParams.rightMargin != systemInsets.c) {
            layoutParams.rightMargin = systemInsets.c;
            marginsChanged = true;
        }

        // This branch's setLayoutParams also carries any left or right change, so the else-if
        // avoids a second call.
        if (behavior.z && layoutParams.topMargin != systemInsets.b) {
            layoutParams.topMargin = systemInsets.b;
            view.setLayoutParams(layoutParams);
        } else if (marginsChanged) {
            view.setLayoutParams(layoutParams);
        }

        // Top padding is kept as it is; only left, right and bottom may change.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean applyGestureInsets = listener.a;
        if (applyGestureInsets) {
            behavior.m = gestureInsets.d;
        }

        // S() runs when bottom padding or the gesture inset may have changed.
        if (behavior.p || applyGestureInsets) {
            behavior.S();
        }

        // Returns the same insets object, not consumed.
        return insets;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 4:
                return "Pair{" + this.primary + " " + this.secondary + "}";
            case 19:
                // The capacity of 8 characters per degree is only a sizing hint.
                StringBuilder builder = new StringBuilder(this.degree() * 8);

                // Highest degree first, zero terms skipped, and a coefficient of 1 printed only
                // for the constant: {3,0,1} gives "3x^2 + 1", while {0} gives an empty string.
                for (int degree = this.degree(); degree >= 0; --degree) {
                    int coefficient = this.coefficientAt(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            builder.append(" - ");
                            coefficient = -coefficient;
                        } else if (builder.length() > 0) {
                            builder.append(" + ");
                        }

                        if (degree == 0 || coefficient != 1) {
                            builder.append(coefficient);
                        }

                        if (degree != 0) {
                            if (degree == 1) {
                                builder.append('x');
                            } else {
                                builder.append("x^");
                                builder.append(degree);
                            }
                        }
                    }
                }

                return builder.toString();
            case 20:
                // Kind 20: the string stored by the no-argument constructor.
                return (String) this.primary;
            default:
                return super.toString();
        }
    }

    /**
     * The callback runs later on the Handler's thread, not the caller's. Code 0 passes result.a to
     * an a3.a_2, any other code passes the code to a q2.a_2, and both also get this holder and the
     * callback.
     */
    public final void dispatchResult(a3.e_2 result) {
        int code = result.b;
        if (code == 0) {
            c6.c_2 callback = (c6.c_2) this.primary;
            ((Handler) this.secondary).post(new a3.a_2(this, callback, result.a, 0));
        } else {
            c6.c_2 callback = (c6.c_2) this.primary;
            ((Handler) this.secondary).post(new q2.a_2(this, callback, code, 1));
        }

    }
}
