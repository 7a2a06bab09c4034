/*
 * Shifts every character by shiftKey, with char arithmetic wrapping modulo 65536. decode subtracts
 * the same amount, so decode(encode(s)) returns s for any string.
 */
package app.util2;

/**
 * 对数据进行移动
 * 
 * 
 */
public class StringShifter {
	public static final int shiftKey = 1235;

	/**
	 * 对源数据进行移位，用decode还原
	 * 
	 * @param value 源数据
	 * @return 移位后的数据
	 */
	public static String encode(String value) {

		StringBuffer result = new StringBuffer();

		char[] temp = value.toCharArray();

		for (int i = 0; i < temp.length; i++) {
			result.append((char) (temp[i] + shiftKey));
		}

		return result.toString();
	}

	public static String decode(String value) {
		StringBuffer result = new StringBuffer();
		char[] temp = value.toCharArray();
		for (int i = 0; i < temp.length; i++) {
			result.append((char) (temp[i] - shiftKey));
		}
		return result.toString();
	}
}
