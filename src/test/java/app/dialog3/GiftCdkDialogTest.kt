/*
 * Builds the gift-code dialog from one date holding two codes, which flattens to one header row
 * and two code rows. Copying a row through onItemChildClick puts its code on the clipboard, flags
 * that section and saves the code through PrefsStore. buildData on a later dialog reads that
 * stored list back to decide which rows start flagged.
 */
package app.dialog3

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding4.GiftCdkContentBinding
import android.app.Activity
import app.util.PrefsStore
import com.torvenix.pellanix.R
import com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkEntity
import com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkItem
import com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The gift-code dialog: a header per date, a row per code; a copied code is on the clipboard and stays marked. */
@RunWith(RobolectricTestRunner::class)
class GiftCdkDialogTest {

    /**
     * Builds one dated entry whose codes each become an item with the same reward text.
     */
    private fun entity(date: String, vararg codes: String) = GiftCdkEntity().apply {
        completeDate = date
        reward = codes.map { c -> GiftCdkItem().apply { giftCode = c; rewardText = "礼包" } }
    }

    @Test
    fun aCopiedCodeGoesToTheClipboardAndStaysMarked() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cdks = listOf(entity("2026-12-01", "AAA-1", "BBB-2"))
        val dialog = GiftCdkDialog.create(activity, true, cdks)
        dialog.show()
        val adapter = dialog.adapter!!
        // One header plus two codes makes 3 rows, with the header first.
        assertEquals(3, adapter.data.size)
        assertTrue(adapter.data[0].isHeader)

        // Each row shows its code, and its copy button says so.
        val list = dialog.binding!!.cdkList
        // The RecyclerView needs an explicit measure and layout before it creates view holders
        // that can be looked up by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("礼包码：AAA-1", DataBindingUtil.getBinding<GiftCdkContentBinding>(row)!!.codeText.text.toString())
        assertEquals("复制", row.findViewById<TextView>(R.id.tv_copy).text.toString())

        // A bare view carrying the copy button's id is passed to onItemChildClick, called directly
        // for position 2, the BBB-2 row.
        val copy = View(activity).apply { id = R.id.tv_copy }
        dialog.onItemChildClick(adapter, copy, 2)
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("BBB-2", clip.getItemAt(0).text.toString())
        assertTrue((adapter.data[2] as GiftCdkSection).flag)
        // Read back under the keys GiftCdkList, ListSize and userId. Only BBB-2 is expected there.
        assertEquals(listOf("BBB-2"), PrefsStore.readStringList("GiftCdkList", "ListSize", "userId"))

        // A later dialog marks the stored code as copied and no other.
        val again = GiftCdkDialog.create(activity, true, cdks).buildData()
        // Row 1 (AAA-1) was never copied, and row 2 (BBB-2) was.
        assertFalse(again[1].flag)
        assertTrue(again[2].flag)
    }
}
