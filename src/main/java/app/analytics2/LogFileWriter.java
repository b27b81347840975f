package app.analytics2;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The file work of FileLogger; callers hold its mutex.
 */
public final class LogFileWriter {
    /** Rewrites the file without the lines for which prune returns true. */
    public final void replaceFile(File file, Function1<String, Boolean> prune) throws IOException {
        List<String> kept = new ArrayList<>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (!prune.invoke(line)) kept.add(line);
        }
        Files.write(file.toPath(), kept, StandardCharsets.UTF_8);
    }

    public final void appendLinesToFile(File file, List<String> lines) throws IOException {
        Files.write(file.toPath(), lines, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
}
