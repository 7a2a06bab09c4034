/*
 * Shows VIP level icons from a list of numeric items, styling each row by comparing its adapter
 * position with currentLevel and selectedLevel. The position, not the item's value, picks entries
 * from three parallel ten-entry icon arrays. Position 9 is a blank slot that hides every view.
 * setLevels stores both levels and redraws all rows, while setting the fields directly needs a
 * separate notify.
 */
package usercenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R

/**
 * 会员等级适配器
 */
class VipLevelAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.adapter_achievement) {
    /**
     * Indexed by adapter position 0 to 9. The trailing 0 lines up with the blank position 9, which
     * returns before any array is read.
     */
    private val vipIcons = intArrayOf(R.drawable.new_vip_0,R.drawable.new_vip_1,R.drawable.new_vip_2,
        R.drawable.new_vip_3,R.drawable.new_vip_4,R.drawable.new_vip_5,R.drawable.new_vip_6,
        R.drawable.new_vip_7,R.drawable.new_vip_8, 0)

    private val bigVipGrayIcons = intArrayOf(R.drawable.new_vip_0,
        R.drawable.new_big_vip_gray_1,R.drawable.new_big_vip_gray_2,
        R.drawable.new_big_vip_gray_3,R.drawable.new_big_vip_gray_4,
        R.drawable.new_big_vip_gray_5,R.drawable.new_big_vip_gray_6,
        R.drawable.new_big_vip_gray_7,R.drawable.new_big_vip_gray_8, 0)

    private val smallVipGrayIcons = intArrayOf(R.drawable.new_vip_gray_0,
        R.drawable.new_small_vip_1,R.drawable.new_small_vip_2,
        R.drawable.new_small_vip_3,R.drawable.new_small_vip_4,
        R.drawable.new_small_vip_5,R.drawable.new_small_vip_6,
        R.drawable.new_small_vip_7,R.drawable.new_small_vip_8, 0)

    var currentLevel = 0
    var selectedLevel = 0
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items must be Numbers, since any other type fails this cast.
        bindVipLevel(holder,(item as Number).toInt())
    }

    fun bindVipLevel(helper: BaseViewHolder, level: Int) {
        // The position is found by value, so it is the index of the first item equal to level.
        // Duplicate values all bind with that first index.
        val pos = getItemPosition(level)
        if (pos == 9) {
            helper.setVisible(R.id.view_bg, false)
            helper.setVisible(R.id.vip_level_iv, false)
            helper.setVisible(R.id.iv_privilege_lock, false)
            helper.setVisible(R.id.view_bottom, false)
            return
        }
        helper.setVisible(R.id.view_bg, true)
        helper.setVisible(R.id.vip_level_iv, true)
        // When pos is both selected and current, the colour icon shows. When it is selected but
        // not current, the large gray icon shows along with view_bottom. When it is current but
        // not selected, the small icon shows.
        if (selectedLevel == pos) {
            if (pos == currentLevel) {
                helper.setImageResource(R.id.vip_level_iv, vipIcons[pos])
            } else {
                helper.setImageResource(R.id.vip_level_iv, bigVipGrayIcons[pos])
                helper.setVisible(R.id.view_bottom, true)
            }
        } else {
            if (pos ==  currentLevel) {
                helper.setImageResource(R.id.vip_level_iv, smallVipGrayIcons[pos])
            } else {
                helper.setImageResource(R.id.vip_level_iv, level)
                helper.setGone(R.id.view_bottom, true)
            }
        }
        // Positions at or below currentLevel are unlocked, so currentLevel 3 hides the lock on
        // positions 0 to 3 and shows it on 4 to 8.
        if (currentLevel>=pos) {
            helper.setVisible(R.id.iv_privilege_lock, false)
        } else {
            helper.setVisible(R.id.iv_privilege_lock, true)
        }
    }
    fun setLevels(currentLevel: Int,selectedLevel: Int) {
        this.currentLevel = currentLevel
        this.selectedLevel = selectedLevel
        notifyDataSetChanged()
    }

}
