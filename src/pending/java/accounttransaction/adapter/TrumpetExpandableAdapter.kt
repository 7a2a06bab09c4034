package accounttransaction.adapter

import com.torvenix.accounttransaction.bean.TrumpetOneEntity
import com.torvenix.accounttransaction.bean.TrumpetTwoEntity
import j4.h_2
import q4.b_2
import t4.m_2

/**
 * 按条目实体类型分为两种子项的适配器
 */
class TrumpetExpandableAdapter(listener: TrumpetOneAdapter.OnExpandListener?) :
    h_2(), m_2 {

    private var childAdapter: TrumpetTwoAdapter? = null

    companion object {
        const val TYPE_ONE = 0
        const val TYPE_TWO = 1
        /**
         * MAX_ITEM_COUNT is not read anywhere in this class.
         */
        const val MAX_ITEM_COUNT = 110

    }

    /**
     * Registration order matters: the first provider gets registered for TrumpetOneEntity rows and
     * the second for TrumpetTwoEntity rows, in step with TYPE_ONE and TYPE_TWO.
     */
    init {
        K(TrumpetOneAdapter(listener))
        childAdapter = TrumpetTwoAdapter()
        K(childAdapter!!)
    }

    /**
     * Any item that is neither entity type returns -1, for which no provider is registered.
     */
    public override fun getItemType(data: List<b_2>, position: Int): Int {
        val item = data[position]
        if (item is TrumpetOneEntity) {
            return TYPE_ONE
        } else if (item is TrumpetTwoEntity) {
            return TYPE_TWO
        }
        return -1
    }

    /**
     * The expanded state is the child adapter's editMode; with no child adapter it reads as false.
     */
    fun isExpanded():Boolean{
        return childAdapter?.editMode ?:false
    }

    fun getChildAdapter(): TrumpetTwoAdapter? {
        return childAdapter
    }

    fun setExpanded(expanded: Boolean) {
        childAdapter?.editMode = expanded
    }

    /**
     * Replacing the child adapter does not change the provider registered in init; it only changes
     * the object that isExpanded and setExpanded use.
     */
    fun setChildAdapter(childAdapter: TrumpetTwoAdapter?) {
        this.childAdapter = childAdapter
    }
}
