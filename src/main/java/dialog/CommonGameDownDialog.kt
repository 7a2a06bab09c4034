package dialog

import android.app.Dialog
import android.content.Context

/** 游戏下载管理弹窗（详情页只持有它的引用）。 */
class CommonGameDownDialog(context: Context) : Dialog(context)
