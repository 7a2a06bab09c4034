package modules.common.base.ui.preload;

/** How many items ahead a list starts loading (the one reading of its name; nothing reads it yet). */
public class hotInitHelp {
    public static int preloadCount;

    public void init(int count) {
        preloadCount = count;
    }
}
