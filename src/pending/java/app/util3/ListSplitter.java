package app.util3;

import hq.r_2;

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
    public static List split(String input, String regex, int limit) {
        // Delegates splitting to r_2; the list returned by p is passed back unchanged.
        r_2 pc = new r_2(input);
        List list = pc.p(regex, limit);
        return list;
    }
}
