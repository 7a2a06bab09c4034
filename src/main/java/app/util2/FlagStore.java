/*
 * Keeps a process-wide set of named flags as the keys of a static HashMap, which any method
 * creates on first use. Only the presence of a key matters: addFlag always stores true, and
 * removing an absent flag does nothing.
 */
package app.util2;

import java.util.HashMap;
import java.util.Map;

public class FlagStore {
    public static Map<String, Boolean> flags;

    public static boolean containsFlag(String flag) {
        if (flags == null) {
            flags = new HashMap<>();
        }
        if (flags.containsKey(flag)) {
            return true;
        } else
            return false;
    }

    public static void removeFlag(String flag) {
        if (flags == null) {
            flags = new HashMap<>();
        }
        if (flags.containsKey(flag)) {
            flags.remove(flag);
        }
    }

    public static void addFlag(String flag) {
        if (flags == null) {
            flags = new HashMap<>();
        }
        flags.put(flag, true);
    }
}
