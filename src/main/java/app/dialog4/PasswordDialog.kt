/*
 * Builds a full-width, title-less dialog that shows a user name and password with two buttons, and
 * can save a screenshot of itself to the device gallery. Instances come only from the companion
 * factories; setup runs in the init block, and callers then chain the setters, which return this
 * and skip null text. Each button click first reports ACTION_LEFT or ACTION_RIGHT to the listener,
 * if one is set, and then dismisses. Saving goes from saveWindowScreenshot to saveViewAsImage,
 * which draws the decor view into a bitmap, then through trySaveBitmap to insertBitmapToGallery,
 * which writes it through MediaStore, and a toast shows the outcome.
 */
package app.dialog4

import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.torvenix.pellanix.basecommons.R
import app.insale.ui.WindowBackground
import app.util.ToastUtils
import java.io.OutputStream

class PasswordDialog private constructor(context: Context, private val cancelOnTouchOutside: Boolean) : Dialog(context) {

    /** 按钮点击回调 */
    interface OnButtonClickListener {
        fun onButtonClick(dialog: PasswordDialog?, action: Int)
    }

    companion object {
        const val ACTION_LEFT = 1
        const val ACTION_RIGHT = 3

        /** 创建默认弹窗 */
        fun create(context: Context): PasswordDialog = PasswordDialog(context, false)

        /** 可配置点击外部是否可取消 */
        fun createWithFlag(context: Context, cancelOnTouchOutside: Boolean): PasswordDialog =
            PasswordDialog(context, cancelOnTouchOutside)

        // ---------- save bitmap 公共路径 ----------
        private val storageDir: String = if (Environment.getExternalStorageState().equals(
                "mounted", true
            )
        ) {
            // Uses the external storage root when its state reads "mounted", compared ignoring
            // case, and the fixed /mnt/sdcard path otherwise.
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            "/mnt/sdcard"
        }

        @JvmField
        val savePicDir: String = storageDir + "/bmsq/savePic"
    }

    // ==================== 视图控件 ====================

    private val contentRootView: View
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var leftButton: TextView? = null
    private var rightButton: TextView? = null
    private var buttonRow: LinearLayout? = null
    private var dividerView: View? = null
    private var userNameView: TextView? = null
    private var passwordView: TextView? = null

    private fun onLeftClick(view: View) {
        listener?.onButtonClick(this, ACTION_LEFT)
        dismiss()
    }

    private fun onRightClick(view: View) {
        listener?.onButtonClick(this, ACTION_RIGHT)
        dismiss()
    }

    // ==================== 回调 ====================

    private var listener: OnButtonClickListener? = null

    // ==================== 初始化 ====================

    init {
        // The local shadows the window property so the null check and the later calls read one
        // value; when it is null, the background and width steps are skipped.
        val window = window
        if (window != null) {
            WindowBackground.setBackgroundColor(0, window)
        }
        // Must come before setContentView below, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val params = window?.attributes
        // Widens the layout to match the parent; assigning the attributes back is what makes the
        // window apply the change.
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params

        contentRootView = View.inflate(context, R.layout.dialog_user_password, null)
        setContentView(contentRootView)
        initViews()
        setupListeners()
    }

    private fun initViews() {
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        leftButton = findViewById(R.id.tv_left)
        rightButton = findViewById(R.id.tv_right)
        buttonRow = findViewById(R.id.ll_two_btn)
        dividerView = findViewById(R.id.view_split)
        userNameView = findViewById(R.id.tv_user_name)
        passwordView = findViewById(R.id.tv_password)
        // Uses the flag given to the factory; create passes false, so such a dialog closes only
        // through its buttons or the back key.
        setCanceledOnTouchOutside(cancelOnTouchOutside)
    }

    /** 尝试保存 Bitmap 到相册 */
    private fun trySaveBitmap(mContext: Context, bitmap: Bitmap?): Boolean {
        // A null bitmap counts as a failed save without touching the content resolver.
        return if (bitmap != null) {
            insertBitmapToGallery(mContext, bitmap)
        } else {
            false
        }
    }

    private fun saveViewAsImage(mContext: Context, view: View) {
        // Draws the view at its current laid-out size; a view not yet measured has width or height
        // 0, which makes createBitmap throw, and saveWindowScreenshot catches that and shows the
        // failure toast.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        if (trySaveBitmap(mContext, bitmap)) {
            ToastUtils.showAppToast("保存成功")
        } else {
            ToastUtils.showAppToast("保存失败")
        }
    }

    fun insertBitmapToGallery(context: Context, bitmap: Bitmap): Boolean {
        // The name is the current time in milliseconds, so two saves in the same millisecond share
        // a display name.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val values = ContentValues().apply {
            // RELATIVE_PATH exists only from Android 10 (Q), so on older versions the row is
            // inserted without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
        }

        val resolver = context.contentResolver
        // Inserting the row first yields the URI to write into; a null result returns false before
        // any stream is opened.
        val uri: Uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return false

        return try {
            // A null stream returns false and leaves the row that was inserted in place. The
            // stream is closed once the bitmap is written.
            val outputStream: OutputStream = resolver.openOutputStream(uri) ?: return false
            // use closes the stream even if compress throws; quality 100 is the top of the 0 to
            // 100 range.
            val success = outputStream.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            if (!success) return false

            values.clear()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
                values.putNull(MediaStore.Images.ImageColumns.DATE_EXPIRES)
                resolver.update(uri, values, null, null)
            }
            true
        } catch (e: Exception) {
            // The delete overload that takes a Bundle needs Android 11 (R), so on older versions a
            // failed write leaves the inserted row in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                resolver.delete(uri, null)
            }
            false
        }
    }

    fun saveWindowScreenshot() {
        try {
            // The decor view covers the whole dialog window; with no window, nothing is saved and
            // no toast is shown.
            val rootView = window?.decorView
            rootView?.let { saveViewAsImage(context, it) }
        } catch (e: Exception) {
            ToastUtils.showAppToast("保存失败")
        }
    }

    private fun setupListeners() {
        leftButton?.setOnClickListener { onLeftClick(it) }
        rightButton?.setOnClickListener { onRightClick(it) }
    }

    // ==================== 链式配置方法（支持外部直接调用） ====================

    /** 设置标题文本 */
    fun setTitle(title: String?): PasswordDialog {
        if (title == null) return this
        titleView?.text = title
        return this
    }

    /** 设置内容（纯文本） */
    fun setContentText(text: CharSequence?): PasswordDialog {
        if (text == null) return this
        contentView?.text = text
        return this
    }

    /** 设置内容（SpannableStringBuilder 支持 span） */
    fun setContentMessage(message: SpannableStringBuilder?): PasswordDialog {
        // LinkMovementMethod lets ClickableSpans in the message respond to taps, and the
        // transparent highlight keeps a tapped link from being tinted.
        if (message == null) return this
        contentView?.text = message
        contentView?.setHighlightColor(Color.TRANSPARENT)
        contentView?.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    /** 设置左侧按钮文字 */
    fun setLeftText(text: String?): PasswordDialog {
        if (text == null) return this
        leftButton?.text = text
        return this
    }

    /** 设置右侧按钮文字 */
    fun setRightText(text: String?): PasswordDialog {
        if (text == null) return this
        rightButton?.text = text
        return this
    }

    /** 设置右侧按钮文字（SpannableStringBuilder） */
    fun setRightMessage(message: SpannableStringBuilder?): PasswordDialog {
        if (message == null) return this
        rightButton?.text = message
        return this
    }

    /** 设置左侧按钮文字（SpannableStringBuilder） */
    fun setLeftMessage(message: SpannableStringBuilder?): PasswordDialog {
        if (message == null) return this
        leftButton?.text = message
        return this
    }

    /** 设置用户名 */
    fun setUserName(name: String): PasswordDialog {
        // Unlike the text setters, these take non-null values and always add a label, so an empty
        // name still shows the label.
        userNameView?.text = "用户名：$name"
        return this
    }

    /** 设置密码 */
    fun setPassword(pwd: String): PasswordDialog {
        passwordView?.text = "密码：$pwd"
        return this
    }

    /** 监听器设置 */
    fun setListener(listener: OnButtonClickListener?) {
        this.listener = listener
    }

    fun getListener(): OnButtonClickListener? = listener
    /**
     * Sets the same field as setListener but returns this, so it can sit in a setter chain.
     */
    fun withListener(
        l: OnButtonClickListener?
    ): PasswordDialog {
        listener = l
        return this
    }
}
