package app.util2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <pre>
 *     desc   : JSON 相关工具类<br>
 *              对{@code Gson}进行封装
 * </pre>
 */
public final class JsonUtils {

    /**
     * The constructor always throws, so the class is used only through its static members.
     */
    public JsonUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Both shared instances come from here; serializeNulls makes null fields appear as "key": null
     * instead of being dropped.
     */
    public static Gson createGson(boolean serializeNulls) {
        GsonBuilder builder = new GsonBuilder();
        if (serializeNulls)
            builder = builder.serializeNulls();
        return builder.create();
    }

    public static final Gson gsonWithNulls = createGson(true);

    public static final Gson gsonWithoutNulls = createGson(false);

    /**
     * 参数为true时返回不序列化null字段的Gson，否则返回序列化null字段的Gson
     */
    public static Gson gsonFor(boolean withoutNulls) {
        return withoutNulls ? gsonWithoutNulls : gsonWithNulls;
    }

    /**
     * 返回不序列化null字段的Gson
     */
    public static Gson getGson() {
        return gsonFor(true);
    }

    /**
     * 获取类型{@code List<type>}
     *
     * @param type 元素类型信息
     * @return 列表声明类型{@code List<type>} 的类型
     */
    public static Type listType(Type type) {
        // Builds a Type for Gson's generic deserialization, e.g. listType(String.class) gives
        // List<String>, which a plain Class cannot express.
        return TypeToken.getParameterized(List.class, type).getType();
    }

    /**
     * 获取类型{@code Set<type>}
     *
     * @param type 元素类型信息
     * @return 列表声明类型{@code Set<type>} 的类型
     */
    public static Type setType(Type type) {
        return TypeToken.getParameterized(Set.class, type).getType();
    }

    /**
     * 获取类型{@code Map<keyType, valueType>}
     *
     * @param keyType   键类型
     * @param valueType 值类型
     * @return {@code Map<keyType, valueType>}的类型
     */
    public static Type mapType(Type keyType, Type valueType) {
        return TypeToken.getParameterized(Map.class, keyType, valueType).getType();
    }

    /**
     * 获取参数化类型
     *
     * @param type     原始类型
     * @param userType 类型变量
     * @return 当前类型type参数化userType类型的对象
     */
    public static Type getType(final Type type, final Type... userType) {
        // The number of userType arguments must match the raw type's type parameters, or TypeToken
        // rejects the call.
        return TypeToken.getParameterized(type, userType).getType();
    }

    /**
     * 获取当前{@code type}的数组类型
     *
     * @param type 元素类型
     * @return {@code type[]}
     */
    public static Type arrayType(Type type) {
        return TypeToken.getArray(type).getType();
    }

    /**
     * json转对象
     *
     * @param str   json字符串
     * @param clazz 待转类型
     * @param <T>   类型参数，非<tt>null</tt>
     * @return 转换异常或者json字符串非法，则<tt>null</tt>
     */
    public static <T> T fromJsonOrNull(final String str, Class<T> clazz) {
        // Any exception, including one thrown for a null or malformed string, is swallowed and
        // yields null, so callers cannot tell failure from a JSON "null" literal.
        T t = null;
        try {
            t = gsonWithNulls.fromJson(str, clazz);
        } catch (Exception e) {
        }
        return t;
    }

    /**
     * json转对象
     *
     * @param str   json字符串
     * @param clazz 待转类型
     * @param <T>   类型参数，非<tt>null</tt>
     * @return 转换异常或者json字符串非法，则清空引用变量<tt>t</tt>，返回{@code null}
     */
    public static <T> T fromJsonSafe(final String str, Class<T> clazz) {
        // Unlike fromJsonOrNull, only syntax and state errors map to null; other runtime
        // exceptions from Gson still propagate.
        T t;
        try {
            t = gsonWithNulls.fromJson(str, (Type) clazz);
        } catch (JsonSyntaxException|IllegalStateException e) {
            t = null;
        }
        return t;
    }

    /**
     * json转对象
     *
     * @param str  json字符串
     * @param type 待转类型
     * @param <T>  类型参数，非<tt>null</tt>
     * @return 转换后的对象
     */
    public static <T> T fromJsonType(final String str, Type type) {
        // No error handling here: malformed input throws to the caller.
        return gsonWithNulls.fromJson(str, type);
    }

    /** A copy of the object made through JSON, as the given type. */
    public static <T> T convert(final Object object, Type type) {
        return fromJsonType(gsonWithNulls.toJson(object), type);
    }

    public static <T> T fromReader(final Reader reader, Type type) {
        return gsonWithNulls.fromJson(reader, type);
    }

    /**
     * 对象转json，option为<tt>false</tt>时字段为<tt>null</tt>的属性不序列化为json
     *
     * @param object 待转对象
     * @return json字符串
     */
    public static String toJsonOption(final Object object, boolean option) {
        // Here true means include nulls, the opposite sense of gsonFor's flag.
        Gson g = option ? gsonWithNulls : gsonWithoutNulls;
        return g.toJson(object);
    }

    /**
     * 对象转json，option为<tt>false</tt>时字段为<tt>null</tt>的属性不序列化为json
     *
     * @param object 待转对象
     * @return json字符串
     */
    public static String toJsonTypedOption(final Object object, Type type, boolean option) {
        Gson g = option ? gsonWithNulls : gsonWithoutNulls;
        return g.toJson(object, type);
    }

    /**
     * 对象转json，被序列化字段为<tt>null</tt>的属性[带null序列化]，json中依然显示键名
     *
     * @param object 待转对象
     * @return json字符串
     */
    public static String toJsonWithNulls(final Object object) {
        return toJsonOption(object, true);
    }

    /**
     * @param object 带转对象
     * @param type   字段类型
     * @return json字符串
     */
    public static String toJsonTyped(final Object object, Type type) {
        // Always serializes with nulls included.
        return toJsonTypedOption(object, type, true);
    }
}
