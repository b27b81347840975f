package pelrozo;

import java.io.FileDescriptor;
import java.io.FileInputStream;

import kotlin.jvm.functions.Function1;

/**
 * Opens a FileInputStream on the file descriptor of incoming backup data.
 */
public final class DescriptorStreamOpener implements Function1<FileDescriptor, FileInputStream> {
    public static final DescriptorStreamOpener INSTANCE = new DescriptorStreamOpener();

    @Override
    public FileInputStream invoke(FileDescriptor fileDescriptor) {
        return new FileInputStream(fileDescriptor);
    }
}
