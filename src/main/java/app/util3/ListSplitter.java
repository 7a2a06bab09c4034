package app.util3;

import kotlin.text.Regex;

import java.util.List;

/**
 * List分割
 */
public final class ListSplitter {
    /**
     * Split list.
     *
     * @param input the input
     * @param regex the regex
     * @param limit the limit
     * @return the list
     */
    public static List<String> split(String input, String regex, int limit) {
        // Delegates splitting to Regex; the list returned by split is passed back unchanged.
        Regex pc = new Regex(input);
        return pc.split(regex, limit);
    }
}
