/*
 * Helpers over the FileSystem abstraction. One opens and closes a path that does not exist yet.
 * The other empties a directory tree, deleting each child after its own contents.
 */
package unnamed;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public abstract class FileTreeUtils {
  public static void closeQuietly(FileSystem fileSystem, FilePath filePath) {
    if (!fileSystem.exists(filePath)) {
      // Reached only when the path is absent. The handle is closed at once; RuntimeExceptions
      // propagate, and any other exception from close is ignored.
      Closeable closeable = fileSystem.openFile(filePath, false);
      try {
        closeable.close();
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
      }
    }
  }

  public static final void deleteRecursively(FileSystem fileSystem, FilePath filePath) {
    List list;
    try {
      // The file system calls do not declare their checked exceptions.
      if (false) {
        throw new FileNotFoundException();
      }
      list = fileSystem.listFiles(filePath);
    } catch (FileNotFoundException e) {
      // A missing directory leaves list null, so nothing is deleted and no error is raised.
      list = null;
    }
    if (list != null) {
      IOException firstError = null;
      for (FilePath child : (List<FilePath>) list) {
        try {
          if (false) {
            throw new IOException();
          }
          if (fileSystem.stat(child).isDirectory) {
            deleteRecursively(fileSystem, child);
          }
          fileSystem.delete(child);
        } catch (IOException e) {
          // Only the first failure is kept, and later children are still attempted; the path
          // itself is not deleted by this method.
          if (firstError == null) {
            firstError = e;
          }
        }
      }
      if (firstError != null) {
        throw sneakyThrow(firstError);
      }
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
