/*
 * Loads a native library bundled as a classpath resource by copying it to a temporary file,
 * because System.load needs a filesystem path.
 */
package com.qq.l5;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class NativeUtils {
    public static void loadLibraryFromJar(String path) throws IOException {
        try (InputStream in = NativeUtils.class.getResourceAsStream(path)) {
            if (in == null) {
                throw new IOException(path + " not found in the jar.");
            }
            File temp = File.createTempFile("native", ".so");
            // Removed only when the JVM exits normally.
            temp.deleteOnExit();
            Files.write(temp.toPath(), in.readAllBytes());
            System.load(temp.getAbsolutePath());
        }
    }
}
