/*
 * Orders search entries by their letters field, ignoring case under the default locale.
 */
package comparator

import com.torvenix.accounttransaction.bean.AtSearchEntity
import java.util.Locale

/**
 * 按首字母排序游戏；“#”（不以字母开头的名字）排在最后。
 */
class AtSearchComparator : Comparator<AtSearchEntity> {
    override fun compare(o1: AtSearchEntity, o2: AtSearchEntity): Int {
        // A null letters field counts as "#", so entries without one sort last. For example, "b"
        // against null compares "B" with "#" and returns -1.
        val l1 = (o1.letters ?: "#").uppercase(Locale.getDefault())
        val l2 = (o2.letters ?: "#").uppercase(Locale.getDefault())
        return when {
            l1 == l2 -> 0
            l1.startsWith("#") -> 1
            l2.startsWith("#") -> -1
            else -> l1.compareTo(l2)
        }
    }
}
