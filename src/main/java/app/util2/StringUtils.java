/*
 * Static string helpers: blank-line and whitespace cleanup, regex checks for passwords, phone
 * numbers, user names, Chinese text, email addresses, ID numbers and URLs, width counting,
 * masking, and number parsing that returns a default instead of throwing.
 */
package app.util2;

import android.graphics.Paint;
import android.text.TextUtils;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
	public static String digitsRegex = "[0-9]+";

	/**
	 * 去掉空行：连续的换行（及其间的空白）合并为一个换行
	 */
	public static String replaceLineBlanks(String str) {
		if (str == null) return "";
		// Because \s also matches newlines, a whole run of line breaks and the spaces around them
		// becomes one \n; "a \n\n  b" gives "a\nb".
		return str.replaceAll("\\s*\\n\\s*", "\n").trim();
	}

	/**
	 * 去掉所有空白：按空白切分后首尾相接
	 */
	public static String stringTokenizer(String str) {
		StringBuilder builder = new StringBuilder();
		// The default delimiters are space, tab, newline, carriage return and form feed, so "a
		// b\tc" becomes "abc".
		StringTokenizer tokenizer = new StringTokenizer(str == null ? "" : str);
		while (tokenizer.hasMoreTokens()) {
			builder.append(tokenizer.nextToken());
		}
		return builder.toString();
	}

	/**
	 * 检测是否存在emoji
	 */
	public static boolean containsEmoji(String string) {
		String regex = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
		int flags = Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE;
		Pattern pattern = Pattern.compile(regex, flags);
		Matcher matcher = pattern.matcher(string);
		return matcher.find();
	}
	/**
	 * 判断是否合法密码
	 */
	public static boolean isValidPassword(String password) {
		if (!Pattern.compile("^.{6,16}$").matcher(password).matches()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 判断是否是手机号
	 */
	public static boolean isPhoneNumber(String userName){
		// Requires exactly 11 digits: a leading 1, a listed second and third digit pair, then
		// eight digits; "13812345678" passes, while a number starting 16 does not.
		String regex = "^1(3[0-9]|4[57]|5[0-35-9]|8[0-9]|7[0-9])\\d{8}$";
		if(!Pattern.compile(regex).matcher(userName).matches()){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * 判断是否合法用户名
	 */
	public static boolean isValidUsername(String username){
		// A letter followed by 5 to 19 letters, digits, underscores or hyphens, so 6 to 20
		// characters in all; "a12345" passes, "1abcde" fails.
		String regex = "^[a-zA-Z]{1}[a-zA-Z0-9_-]{5,19}$";
		if(!Pattern.compile(regex).matcher(username).matches()){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * 判断所写的文字占几个字符，一个汉字为两个字符
	 */
	public static int getByteLength(String text) {
		if(isBlank(text))
			return 0;
		double count = 0;
		for (int i = 0; i < text.length(); i++) {
			// Characters in U+4E00 to U+9FA5 count 2 and everything else counts 1, so "ab中" gives
			// 4.
			if (text.substring(i, i + 1).matches("[\u4e00-\u9fa5]")) {
				count = count + 2;
			} else {
				count = count + 1;
			}
		}
		return (int) Math.ceil(count);
	}
	/**
	 * 按文字长度生成缩进空格，一个汉字对应四个空格，其他字符对应两个空格
	 */
	public static String indentText(String text) {
		if(isBlank(text))
			return "";
		String textIndent="";
		for (int i = 0; i < text.length(); i++) {
			if (text.substring(i, i + 1).matches("[\u4e00-\u9fa5]")) {
				textIndent=textIndent+"    ";
			} else {
				textIndent=textIndent+"  ";
			}
		}
		Paint paint=new Paint();
		paint.measureText(text);
		return textIndent;
	}
	/**
	 * null转空字符串
	 */
	public static String nullToEmpty(String str) {
		if (str == null) {
			return "";
		}
		return str;
	}
	/**
	 * 手机号中间四位替换为*
	 */
	public static String maskMiddle(String input) {
		if (TextUtils.isEmpty(input)) {
			return "";
		}

		StringBuilder result = new StringBuilder();

		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			// Indexes 3 to 6 are starred whatever the length: "13812345678" gives "138****5678"
			// and "12345" gives "123**".
			if (i >= 3 && i <= 6) {
				result.append('*');
			} else {
				result.append(c);
			}
		}
		return result.toString();
	}

	/**
	 * 判断汉字
	 */
	public static boolean isChineseChar(char c) {
		return c >= 0x4E00 && c <= 0x9FA5;
	}

	/**
	 * 判断中文
	 */
	public static boolean containsChinese(String str) {
		if (str == null) {
			return false;
		}
		for (char c : str.toCharArray()) {
			if (isChineseChar(c)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断是否为1到15个汉字
	 */
	public static boolean isChineseName(String name) {
		if (TextUtils.isEmpty(name)) {
			return false;
		}
		int length = name.length();
		if (length < 1 || length > 15) {
			return false;
		}
		String regex = "^[\\u4e00-\\u9fa5]+$";
		return Pattern.compile(regex).matcher(name).matches();
	}
	/**
	 * 判断Email地址
	 */
	public static boolean isEmail(String input) {
		return !(input == null || input.trim().length() == 0) && emailPattern.matcher(input).matches();
	}
	public static final Pattern emailPattern = Pattern
			.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

	/**
	 * 判断String是否为null或全空白字符
	 */
	public static boolean isBlank(String input) {
		// Only space, tab, CR and LF count as blank, so null and "" return true, but a full-width
		// space makes the string non-blank.
		if (input != null && !"".equals(input)) {
			for (int i = 0; i < input.length(); i++) {
				char c = input.charAt(i);
				if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * 判断是否为15位或18位身份证号
	 */
	public static boolean isIdCard(String idCard) {
		if (TextUtils.isEmpty(idCard)) {
			return false;
		}
		
		String regex15 = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$";
		if(Pattern.compile(regex15).matcher(idCard).matches()){//身份证号码15位数字
			return true;
		}
		
		// Tried after the 15-digit form: six digits, a year starting 1 to 9, month, day, three
		// digits and a check character that is a digit or uppercase X.
		String regex = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$";
		return Pattern.compile(regex).matcher(idCard).matches();
	}

	/**
	 * 
	 * 判断URL是否是图片
	 *
	 */
	public static boolean isImageUrl(String input) {
		return !(input == null || input.trim().length() == 0) && imagePattern.matcher(input).matches();
	}
	/**
	 * matches() must cover the whole input, so the string has to end in one of the extensions,
	 * case-sensitive: "a.png" passes, "a.png?x=1" and "a.PNG" fail.
	 */
	public static final Pattern imagePattern = Pattern
			.compile(".*?(gif|jpeg|png|jpg|bmp)");

	/**
	 * 
	 * 判断是否为http(s)链接
	 *
	 */
	public static boolean isHttpUrl(String input) {
		return !(input == null || input.trim().length() == 0) && urlPattern.matcher(input).matches();
	}
	public static final Pattern urlPattern = Pattern
			.compile("^(https|http)://.*?$(net|com|.com.cn|org|me|)");

	/**
	 * 判断是否含有字母
	 */
	public static boolean containsLetter(String content){
		return Pattern.compile(".*[a-zA-Z]+.*").matcher(content).matches();
	}
	
	/**
	 * 将部分文本转为布尔值
	 */
	public static boolean toBoolean(String str) {
		try {
			// parseBoolean does not throw; it returns true only for "true" in any letter case and
			// false for everything else, null included.
			return Boolean.parseBoolean(str);
		} catch (Exception e) {

		}
		return false;
	}

	public static int objectToInt(Object obj) {
		if (obj == null) {
			return 0;
		}

		return stringToInt(obj.toString(), 0);
	}

	public static int stringToInt(String intStr, int defaultRet) {
		try {
			// Only unsigned digit strings are parsed. "-5" returns the default; "2147483648"
			// matches but overflows int, and null throws inside the try, so both also end at the
			// default.
			if (intStr.matches(digitsRegex)) {
				return Integer.parseInt(intStr);
			}
		} catch (Exception e) {
		}

		return defaultRet;
	}

	/**
	 * 把多个连续空行替换成一个换行
	 */
	public static String collapseBlankLines(String s) {
		// A newline followed by one or more whitespace-only lines becomes a single \r\n, while a
		// lone newline is untouched: "a\n\nb" gives "a\r\nb", but "a\nb" stays.
		if (s != null) {
			return Pattern.compile("(\r?\n(\\s*\r?\n)+)").matcher(s)
					.replaceAll("\r\n");
		} else {
			return "";
		}
	}

	/**
	 * 按空格拆分后重新拼接，每个词后跟一个空格
	 */
	public static String normalizeSpaces(String string) {
		// Input without a space is returned as is; otherwise runs of spaces collapse and every
		// word gets a trailing space, so " a  b" gives "a b ".
		if (!string.contains(" ")) {
			return string;
		}

		StringTokenizer tok = new StringTokenizer(string, " ");

		String content = "";
		while (tok.hasMoreTokens()) {
			content = content + tok.nextToken() + " ";
		}

		return content;
	}

	public static long stringToLong(String textStr) {
		try {
			if (textStr.matches(digitsRegex)) {
				return Long.parseLong(textStr);
			}

		} catch (Exception e) {

		}

		return 0;
	}

	public static long stringToLongDefault(String textStr, long defaultVal) {
		try {
			// Null, signed, non-digit or overflowing input returns defaultVal.
			if (textStr.matches(digitsRegex)) {
				return Long.parseLong(textStr);
			}

		} catch (Exception e) {
			return defaultVal;
		}

		return defaultVal;
	}
}
