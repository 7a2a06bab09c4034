/*
 * Builds one stack-trace string for a throwable and its whole cause chain. getFullStackTrace walks
 * the chain and takes each throwable's own frame lines from getStackLines. It drops frames a cause
 * shares with its wrapper through removeCommonFrames and joins the lines with the platform
 * separator, putting the deepest cause first.
 */
package app.util2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Throwable相关工具类
 */
public class ThrowableUtils {

    public static final String lineSeparator = System.getProperty("line.separator");

    public ThrowableUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Return full stack trace.
     *
     * @param throwable The throwable.
     * @return full stack trace
     */
    public static String getFullStackTrace(Throwable throwable) {
        List<Throwable> throwableList = new ArrayList<>();
        // The contains check stops on a cause cycle; a null throwable leaves the list empty, and
        // the get below then throws IndexOutOfBoundsException.
        while (throwable != null && !throwableList.contains(throwable)) {
            throwableList.add(throwable);
            throwable = throwable.getCause();
        }
        int count = throwableList.size();
        List<String> frames = new ArrayList<>();
        List<String> nextTrace = getStackLines(throwableList.get(count - 1));
        // Runs from the root cause outward: the root is written without a prefix and each wrapper
        // follows with " Caused by: ". Every trace except the outermost is first trimmed against
        // its wrapper's trace.
        for (int i = count - 1; i >= 0; --i) {
            List<String> trace = nextTrace;
            if (i != 0) {
                nextTrace = getStackLines(throwableList.get(i - 1));
                removeCommonFrames(trace, nextTrace);
            }
            if (i == count - 1) {
                frames.add(throwableList.get(i).toString());
            } else {
                frames.add(" Caused by: " + throwableList.get(i).toString());
            }
            frames.addAll(trace);
        }
        StringBuilder stackStrBuilder = new StringBuilder();
        for (String frame : frames) {
            stackStrBuilder.append(frame).append(lineSeparator);
        }
        return stackStrBuilder.toString();
    }

    /**
     * Return stack lines.
     *
     * @param throwable The throwable.
     * @return stack lines
     */
    public static List<String> getStackLines(final Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw, true);
        throwable.printStackTrace(pw);
        String stackTrace = sw.toString();
        StringTokenizer st = new StringTokenizer(stackTrace, lineSeparator);
        List<String> lines = new ArrayList<>();
        boolean log = false;
        while (st.hasMoreTokens()) {
            String line = st.nextToken();
            int pos = line.indexOf("at");
            // A frame line is one whose text before the first "at" is only whitespace. The first
            // non-frame line after frames have begun ends the scan, which leaves out the nested
            // cause sections that printStackTrace appends.
            if (pos != -1 && line.substring(0, pos).trim().isEmpty()) {
                lines.add(line);
                log = true;
            } else if (log) {
                break;
            }
        }
        return lines;
    }

    /**
     * Remove common frames.
     *
     * @param topFrames The top frames.
     * @param nextTrace The next trace.
     */
    public static void removeCommonFrames(final List<String> topFrames, final List<String> nextTrace) {
        // Compares the two lists pairwise from their ends and removes matches from topFrames only,
        // without stopping at a mismatch: [a,b,c] against [x,b,c] leaves [a]. Removing at i while
        // i only decreases keeps the lower indexes valid.
        int i = topFrames.size() - 1;
        int j = nextTrace.size() - 1;
        while (i >= 0 && j >= 0) {
            String topFrame = topFrames.get(i);
            String nextFrame = nextTrace.get(j);
            if (topFrame.equals(nextFrame)) {
                topFrames.remove(i);
            }
            i--;
            j--;
        }
    }
}
