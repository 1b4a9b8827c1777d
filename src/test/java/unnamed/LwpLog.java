package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The lines the native LWP stand-in appends to the file in LWP_LOG. */
public class LwpLog {
    public static final Path FILE = Paths.get(System.getenv("LWP_LOG"));

    public static List<String> lines() {
        try {
            return Files.exists(FILE) ? Files.readAllLines(FILE) : new ArrayList<String>();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static int mark() {
        return lines().size();
    }

    /** The lines written since the mark, without their "LWP " prefix. */
    public static List<String> since(int mark) {
        List<String> result = new ArrayList<>();
        List<String> all = lines();
        for (String line : all.subList(mark, all.size())) {
            result.add(line.substring(4));
        }
        return result;
    }
}
