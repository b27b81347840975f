/*
 * Groups static helpers that share no state: a key-code test on a packed key value, a lookup of
 * the one CyraRenKind with a given change type, and a reflective loader for an ExtensionRegistry.
 * The loader loads a generated loader class by name with this class's loader and passes a new
 * instance to ParcelCreatorListReader.handleLoaded. Only when that class is missing does it
 * collect registries from a list. It then returns the single registry, null for none, or
 * ExtensionRegistry.combine for several.
 */
package unnamed;

import android.view.KeyEvent;

import com.welsarix.duokit.model.CyraRenType;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ExtensionRegistryLoader {
    // The key code sits in the upper 32 bits of the packed key value.
    public static final boolean matchesKeyCode(int op, KeyEvent event) {
        // Shifting right by 32 keeps the upper half, so a packed value of 66L << 32 yields 66 and
        // matches op 66.
        return (int) (KeyEvents.getKey(event) >> 32) == op;
    }

    // Returns the only entry with the given change type, or null when none or several match.
    public static final CyraRenKind findByChangeType(CyraRenType changeType) {
        EnumEntriesList entries = CyraRenKind.entries;
        // getClass acts as a null check and throws NullPointerException if the entries list is
        // absent.
        entries.getClass();
        IndexedIterator iterator = new IndexedIterator(entries, 0);
        boolean found = false;
        Object winner = null;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((CyraRenKind) next).changeType != changeType) {
                continue;
            }
            // A second match ends the scan at once with null, so an ambiguous change type is
            // treated like no match.
            if (found) {
                return null;
            }
            found = true;
            winner = next;
        }
        return (CyraRenKind) winner;
    }

    public static ExtensionRegistry loadExtensionRegistry() {
        ClassLoader classLoader = ExtensionRegistryLoader.class.getClassLoader();
        String registryLiteLoaderPrefix;
        // ExtensionRegistry is compared with itself, so this test is false and the else branch
        // supplies the fixed loader class name.
        if (!ExtensionRegistry.class.equals(ExtensionRegistry.class)) {
            if (!ExtensionRegistry.class.getPackage().equals(ExtensionRegistryLoader.class.getPackage())) {
                ArgumentErrors.fail(ExtensionRegistry.class.getName());
                return null;
            }
            registryLiteLoaderPrefix = SchemaBuilder.join(ExtensionRegistry.class.getPackage().getName(), ".BlazeGenerated", ExtensionRegistry.class.getSimpleName(), "Loader");
        } else {
            registryLiteLoaderPrefix = "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader";
        }
        try {
            // The true argument runs the class's static initializers as it loads.
            Class<?> clazz = Class.forName(registryLiteLoaderPrefix, true, classLoader);
            try {
                // Needs a public no-argument constructor. Any reflective failure is wrapped in
                // IllegalStateException.
                ParcelCreatorListReader.handleLoaded(clazz.getConstructor(new Class[0]).newInstance(new Object[0]));
            } catch (NoSuchMethodException ex) {
                throw new IllegalStateException(ex);
            } catch (InstantiationException ex2) {
                throw new IllegalStateException(ex2);
            } catch (IllegalAccessException ex3) {
                throw new IllegalStateException(ex3);
            } catch (InvocationTargetException ex4) {
                throw new IllegalStateException(ex4);
            }
        } catch (ClassNotFoundException ignored) {
            Iterator sequence;
            try {
                // The iterator comes from an empty array, so the loop below does not run and the
                // list stays empty.
                sequence = Arrays.asList(new ExtensionRegistryLoader[0]).iterator();
            } catch (Throwable someException) {
                throw new ServiceConfigurationError(someException.getMessage(), someException);
            }
            ArrayList<ExtensionRegistry> eventListeners = new ArrayList<>();
            while (sequence.hasNext()) {
                try {
                    if (sequence.next() != null) {
                        throw new ClassCastException();
                    }
                } catch (ServiceConfigurationError error) {
                    // The error is logged at SEVERE level, and the loop moves on to the next
                    // element.
                    Logger.getLogger(RegistryLoaderBase.class.getName())
                            .logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load",
                            "Unable to load ".concat(ExtensionRegistry.class.getSimpleName()), error);
                    continue;
                }
                throw null;
            }
            // One registry is returned directly and none gives null. Several are merged through a
            // static combine(Collection) method found by reflection.
            if (eventListeners.size() == 1) {
                return (ExtensionRegistry) eventListeners.get(0);
            }
            if (eventListeners.size() == 0) {
                return null;
            }
            try {
                return (ExtensionRegistry) ExtensionRegistry.class.getMethod("combine", new Class[] {Collection.class}).invoke(null, eventListeners);
            } catch (NoSuchMethodException e) {
                // The null after this call is reached only if Errors.rethrow returns.
                Errors.rethrow(e);
                return null;
            } catch (IllegalAccessException e) {
                Errors.rethrow(e);
                return null;
            } catch (InvocationTargetException e) {
                Errors.rethrow(e);
                return null;
            }
        }
        throw null;
    }
}
