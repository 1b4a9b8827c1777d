package unnamed;

/**
 * The shader programs: EncodedEntries taken two at a time, in their stored order, and handed on
 * as stored.
 */
public class ShaderAssets {
    public static class Shader {
        public final String vertex;
        public final String fragment;

        public Shader(EncodedEntry first, EncodedEntry second) {
            vertex = first.value;
            fragment = second.value;
        }
    }

    /**
     * Built once, when the class loads, from EncodedEntries.entries.
     */
    public static final Shader[] shaders = pair(EncodedEntries.entries);

    public static Shader[] pair(EncodedEntry[] entries) {
        // Entries 2i and 2i+1 become the vertex and fragment of shader i. An odd last entry is
        // dropped.
        Shader[] result = new Shader[entries.length / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = new Shader(entries[i * 2], entries[i * 2 + 1]);
        }
        return result;
    }
}
