/*
 * Node adapter with two providers: a TrumpetOneAdapter built with the given expand listener, and a
 * TrumpetTwoAdapter. getItemType maps TrumpetOneEntity nodes to TYPE_ONE and TrumpetTwoEntity
 * nodes to TYPE_TWO. The expanded state is the child provider's editMode, which isExpanded reads
 * and setExpanded writes.
 */
package accounttransaction.adapter

import com.torvenix.accounttransaction.bean.TrumpetOneEntity
import com.torvenix.accounttransaction.bean.TrumpetTwoEntity
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 按条目实体类型分为两种子项的适配器
 */
class TrumpetExpandableAdapter(listener: TrumpetOneAdapter.OnExpandListener?) :
    BaseNodeAdapter(), LoadMoreModule {

    /**
     * The same instance is registered as a provider in init and used for the expanded state.
     */
    private var childAdapter: TrumpetTwoAdapter? = null

    companion object {
        const val TYPE_ONE = 0
        const val TYPE_TWO = 1
        const val MAX_ITEM_COUNT = 110

    }

    init {
        addNodeProvider(TrumpetOneAdapter(listener))
        childAdapter = TrumpetTwoAdapter()
        addNodeProvider(childAdapter!!)
    }

    public override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val item = data[position]
        if (item is TrumpetOneEntity) {
            return TYPE_ONE
        } else if (item is TrumpetTwoEntity) {
            return TYPE_TWO
        }
        // Any other node type gives -1.
        return -1
    }

    /**
     * Reports false when no child adapter is held.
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
     * Replaces only the reference used by isExpanded and setExpanded; the provider registered in
     * init stays registered.
     */
    fun setChildAdapter(childAdapter: TrumpetTwoAdapter?) {
        this.childAdapter = childAdapter
    }
}
