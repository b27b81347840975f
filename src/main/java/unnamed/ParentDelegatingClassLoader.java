/*
 * Class loader that serves classes from its own URLs and falls back to a delegate loader, while
 * taking every resource from the delegate alone. Classes go through the loaded-class cache, then
 * the URLs, then delegate.loadClass; findResource and findResources report nothing, so the URLs
 * are never searched for resources.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.Enumeration;

public final class ParentDelegatingClassLoader extends URLClassLoader {
    public final ClassLoader delegate;

    public ParentDelegatingClassLoader(URL[] urlArr, ClassLoader classLoader) {
        // A null parent means standard parent delegation reaches only the bootstrap loader before
        // findClass runs.
        super(urlArr, null);
        this.delegate = classLoader;
    }

    @Override // java.net.URLClassLoader
    public final Class findClass(String str) throws ClassNotFoundException {
        Class findLoadedClass = findLoadedClass(str);
        if (findLoadedClass != null) {
            return findLoadedClass;
        }
        try {
            return super.findClass(str);
        } catch (ClassNotFoundException unused) {
            // A ClassNotFoundException from the delegate propagates to the caller.
            return this.delegate.loadClass(str);
        }
    }

    @Override // java.net.URLClassLoader, java.lang.ClassLoader
    public final URL findResource(String str) {
        return null;
    }

    @Override // java.net.URLClassLoader, java.lang.ClassLoader
    public final Enumeration findResources(String str) {
        return Collections.emptyEnumeration();
    }

    @Override // java.net.URLClassLoader, java.lang.ClassLoader
    public final URL getResource(String str) {
        return this.delegate.getResource(str);
    }

    @Override // java.net.URLClassLoader, java.lang.ClassLoader
    public final InputStream getResourceAsStream(String str) {
        return this.delegate.getResourceAsStream(str);
    }

    @Override // java.net.URLClassLoader, java.lang.ClassLoader
    public final Enumeration getResources(String str) throws IOException {
        return this.delegate.getResources(str);
    }
}
