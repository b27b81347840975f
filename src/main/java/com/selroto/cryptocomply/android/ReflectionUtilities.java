/*
 * Reaches into a BaseDexClassLoader's private pathList object to read, build and replace its
 * dexElements array by reflection. The three public methods each fetch pathList again, so an array
 * read by getDexClassLoaderElements can be handed back to setDexClassLoaderElements unchanged or
 * after the caller alters it. makePathElements passes a single file through AndroidApi23, which
 * calls the hidden makeDexElements method with a list that collects IO failures. The nested
 * classes hold variants of that hidden call for different parameter signatures.
 */
package com.selroto.cryptocomply.android;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ReflectionUtilities {

    public static Object getDexClassLoaderElements(BaseDexClassLoader cl) throws IllegalAccessException, NoSuchFieldException {
        // pathList is looked up on BaseDexClassLoader itself, not cl.getClass(), because
        // getDeclaredField does not search superclasses and would miss it for a subclass loader.
        Field field = BaseDexClassLoader.class.getDeclaredField("pathList");
        field.setAccessible(true);
        Object pl = field.get(cl);
        // The path-list type is not visible at compile time, so dexElements is found on its
        // runtime class and returned as a plain Object.
        field = pl.getClass().getDeclaredField("dexElements");
        field.setAccessible(true);
        return field.get(pl);
    }

    public static Object[] makePathElements(BaseDexClassLoader cl, File file, File codeCacheDir) throws IOException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        Field field = BaseDexClassLoader.class.getDeclaredField("pathList");
        field.setAccessible(true);
        Object pl = field.get(cl);
        // The hidden method takes a list, so the one file is wrapped in a single-entry ArrayList;
        // codeCacheDir becomes the optimized-directory argument.
        ArrayList<File> files = new ArrayList<File>();
        files.add(file);
        return AndroidApi23.makePathElements(pl, files, codeCacheDir, cl);
    }

    public static void setDexClassLoaderElements(BaseDexClassLoader cl, Object elements) throws IllegalAccessException, NoSuchFieldException {
        Field field = BaseDexClassLoader.class.getDeclaredField("pathList");
        field.setAccessible(true);
        Object pl = field.get(cl);
        field = pl.getClass().getDeclaredField("dexElements");
        field.setAccessible(true);
        // Swaps the whole array reference; if the value has the wrong type, Field.set throws
        // IllegalArgumentException.
        field.set(pl, elements);
    }

    public static final class AndroidApi14 {
        private AndroidApi14() {
        }

        private static Object[] makeDexElements(Object pathList, ArrayList<File> files, File optimizedDirectory) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // getDeclaredMethod matches parameter types exactly, so this finds only the
            // (ArrayList, File) form.
            Method m = pathList.getClass().getDeclaredMethod("makeDexElements", new Class[]{ArrayList.class, File.class});
            m.setAccessible(true);
            return (Object[]) m.invoke(pathList, new Object[]{files, optimizedDirectory});
        }
    }

    public static final class AndroidApi19 {
        private AndroidApi19() {
        }

        private static Object[] makeDexElements(Object pathList, ArrayList<File> files, File optimizedDirectory) throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Object[] objectArr;
            ArrayList<IOException> suppressedExceptions = new ArrayList<IOException>();
            Method m = null;
            try {
                // Tries the List-typed signature first; if neither form exists, the second
                // NoSuchMethodException propagates to the caller.
                m = pathList.getClass().getDeclaredMethod("makeDexElements", new Class[]{List.class, File.class, List.class});
            } catch (NoSuchMethodException e) {
                m = pathList.getClass().getDeclaredMethod("makeDexElements", new Class[]{ArrayList.class, File.class, ArrayList.class});
            }
            m.setAccessible(true);
            Object[] elements = (Object[]) m.invoke(pathList, new Object[]{files, optimizedDirectory, suppressedExceptions});
            // The hidden method records IO failures in the list instead of throwing; only the
            // first is rethrown, and the built elements are discarded.
            if (suppressedExceptions.isEmpty()) {
                objectArr = elements;
            } else {
                throw suppressedExceptions.get(0);
            }
            return objectArr;
        }
    }

    public static final class AndroidApi23 {
        private AndroidApi23() {
        }

        private static Object[] makePathElements(Object pathList, ArrayList<File> files, File optimizedDirectory, ClassLoader loader) throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Object[] objectArr;
            ArrayList<IOException> suppressedExceptions = new ArrayList<IOException>();

            // This four-argument form has no fallback, so a missing signature ends in
            // NoSuchMethodException.
            Method m = pathList.getClass().getDeclaredMethod("makeDexElements", new Class[]{List.class, File.class, List.class, ClassLoader.class});

            m.setAccessible(true);
            // Anything thrown inside the invoked method reaches the caller wrapped in
            // InvocationTargetException.
            Object[] elements = (Object[]) m.invoke(pathList, new Object[]{files, optimizedDirectory, suppressedExceptions, loader});
            if (suppressedExceptions.isEmpty()) {
                objectArr = elements;
            } else {
                throw suppressedExceptions.get(0);
            }
            return objectArr;
        }
    }
}
