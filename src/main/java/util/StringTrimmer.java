/*
 * Returns the characters of input from startIndex up to, but not including, stringLength + number.
 */
package util;

public final class StringTrimmer {

    public static String substring(final int stringLength, final int number,final String input, final int startIndex) {
        String result;
        // For example, input "abcdef" with startIndex 1, stringLength 3 and number 1 gives
        // subSequence(1, 4), which is "bcd".
        result = input.subSequence(startIndex, stringLength + number).toString();
        return result;
    }
}
