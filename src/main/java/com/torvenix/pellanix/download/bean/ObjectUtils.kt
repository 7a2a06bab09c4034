/*
 * Static null-or-empty checks for text, arrays, collections, maps and the Android sparse and
 * array-map containers, called through the companion as ObjectUtils.isEmpty and
 * ObjectUtils.isNotEmpty. Each typed overload treats null as empty and otherwise tests its
 * container's size. The Any? overload tries each container kind at runtime instead. Every
 * isNotEmpty negates the matching isEmpty. Kotlin picks the overload from the argument's static
 * type, so a value typed as Any always goes through the runtime checks.
 */
package com.torvenix.pellanix.download.bean

import android.os.Build
import android.util.LongSparseArray
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.util.SparseLongArray
import androidx.annotation.RequiresApi
import androidx.collection.SimpleArrayMap

/**
 * The private constructor plus the throwing init block means no instance can be made, even through
 * reflection; every member lives in the companion.
 */
class ObjectUtils private constructor() {
    init {
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    companion object {
        /**
         * 对象是否相等
         *
         * @param o1 对象1
         * @param o2 对象2
         * @return `true`: 相等<br></br>`false`: 不相等
         */
        fun equals(o1: Any?, o2: Any): Boolean {
            // Kotlin's == is null-aware: when o1 is null the result is false because o2 cannot be
            // null, and otherwise o1.equals(o2) decides.
            return o1 == o2 || null != o1 && o1 == o2
        }

        /**
         * 是否为空
         */
        fun isEmpty(obj: Any?): Boolean {
            if (obj == null) {
                return true
            }
            // java.lang.reflect.Array.getLength works for every array type, primitive or object,
            // so IntArray(0) and an empty Array<String> both return true here.
            if (obj.javaClass.isArray && java.lang.reflect.Array.getLength(obj) == 0) {
                return true
            }
            // The length is taken from toString(), so a CharSequence whose text is empty counts as
            // empty.
            if (obj is CharSequence && obj.toString().isEmpty()) {
                return true
            }
            if (obj is Collection<*> && obj.isEmpty()) {
                return true
            }
            if (obj is Map<*, *> && obj.isEmpty()) {
                return true
            }
            if (obj is SimpleArrayMap<*, *> && obj.isEmpty()) {
                return true
            }
            if (obj is SparseArray<*> && obj.size() == 0) {
                return true
            }
            if (obj is SparseBooleanArray && obj.size() == 0) {
                return true
            }
            if (obj is SparseIntArray && obj.size() == 0) {
                return true
            }
            if (obj is SparseLongArray && obj.size() == 0) {
                return true
            }
            // A value matching none of the checks, such as 5 or a non-empty "abc", falls through
            // to false, so a non-null value of any other type is never empty.
            return obj is LongSparseArray<*> && obj.size() == 0
        }

        /**
         * 判断是否为空
         */
        fun isEmpty(obj: CharSequence?): Boolean {
            return null == obj || obj.toString().isEmpty()
        }

        /**
         * 判断是否为空
         */
        fun isEmpty(obj: Collection<*>?): Boolean {
            return null == obj || obj.isEmpty()
        }

        /**
         * 判断是否为空
         */
        fun isEmpty(obj: Map<*, *>?): Boolean {
            return null == obj || obj.isEmpty()
        }

        /**
         * 判断是否为空
         */
        fun isEmpty(obj: SimpleArrayMap<*, *>?): Boolean {
            return null == obj || obj.isEmpty()
        }

        /**
         * 是否不为空
         */
        fun isNotEmpty(obj: Any?): Boolean {
            // Negates the Any? overload, so isNotEmpty(null) is false and isNotEmpty(5) is true.
            return !isEmpty(obj)
        }

        /**
         * 是否不为空
         */
        fun isNotEmpty(obj: CharSequence?): Boolean {
            return !isEmpty(obj)
        }

        /**
         * 是否不为空
         */
        fun isNotEmpty(obj: Collection<*>?): Boolean {
            return !isEmpty(obj)
        }

        /**
         * 是否不为空
         */
        fun isNotEmpty(obj: Map<*, *>?): Boolean {
            return !isEmpty(obj)
        }

        /**
         * 是否不为空
         */
        fun isNotEmpty(obj: SimpleArrayMap<*, *>?): Boolean {
            return !isEmpty(obj)
        }

        /**
         * 是否为空
         */
        fun isEmpty(obj: SparseArray<*>?): Boolean {
            return null == obj || obj.size() == 0
        }

        /**
         * 是否不为空
         */
        fun isNotEmpty(obj: SparseArray<*>?): Boolean {
            return !isEmpty(obj)
        }

        /**
         * 是否为空
         */
        fun isEmpty(obj: SparseBooleanArray?): Boolean {
            return null == obj || obj.size() == 0
        }

        /**
         * 是否不为空
         */
        fun isNotEmpty(obj: SparseBooleanArray?): Boolean {
            return !isEmpty(obj)
        }

        /**
         * 是否为空
         */
        fun isEmpty(obj: SparseIntArray?): Boolean {
            return null == obj || obj.size() == 0
        }

        /**
         * 是否不为空
         */
        fun isNotEmpty(obj: SparseIntArray?): Boolean {
            return !isEmpty(obj)
        }

        /**
         * 是否为空
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        fun isEmpty(obj: SparseLongArray?): Boolean {
            // The RequiresApi annotation makes lint demand API 18 (JELLY_BEAN_MR2) or higher from
            // callers; the LongSparseArray pair below demands API 16 (JELLY_BEAN).
            return null == obj || obj.size() == 0
        }

        /**
         * 是否不为空
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        fun isNotEmpty(obj: SparseLongArray?): Boolean {
            return !isEmpty(obj)
        }

        /**
         * 是否为空
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        fun isEmpty(obj: LongSparseArray<*>?): Boolean {
            return null == obj || obj.size() == 0
        }

        /**
         * 是否不为空
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        fun isNotEmpty(obj: LongSparseArray<*>?): Boolean {
            return !isEmpty(obj)
        }
    }
}
