/*
 * Copies bytes between streams and makes a copy of a file next to it, named with an added
 * extension.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopier {
    /** A copy of the file beside it, named with the extension; null when the copy fails. */
    public static File copyWithExtension(File file, String extension) {
        // For example, /cache/img with png gives /cache/img.png; a file already there is
        // overwritten.
        File copy = new File(file.getPath() + "." + extension);
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(copy)) {
            copy(in, out);
            return copy;
        } catch (IOException e) {
            return null;
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
