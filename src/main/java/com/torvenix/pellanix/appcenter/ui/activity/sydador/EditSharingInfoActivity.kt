/*
 * Edits two texts of a stored share record and returns them to the caller. loadData copies the
 * "features" and "introduction" extras into the two fields. save reads the fields and updates the
 * record matching the "packageName" extra and the current user's id. It then returns both texts
 * with RESULT_OK and closes.
 */
package com.torvenix.pellanix.appcenter.ui.activity.sydador

import android.content.Intent
import app.databinding2.ActivityEditSharingInfoBinding
import app.download3.SystemUserCache
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.BamenDBManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity

/**
 * 修改游戏说明, opened for a result by the share update page with the app's "packageName",
 * "features" and "introduction": saving writes the two texts to the stored share record of that
 * package and hands them back.
 */
class EditSharingInfoActivity : BmBaseActivity<ActivityEditSharingInfoBinding>() {

    private val dao: AppShareInfoDao = BamenDBManager.getInstance().daoSession.appShareInfoDao

    override fun getClassName(): String = "修改游戏说明页"

    override fun getLayoutId(): Int = R.layout.activity_edit_sharing_info

    override fun initView() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setMiddleTitleColorRes("修改游戏说明", R.color.black_000000)
        binding?.actionBar?.setRightTitle("保存")
        binding?.actionBar?.rightTitle?.setOnClickListener { save() }
    }

    override fun loadData() {
        // editText3 holds features and editText2 holds introduction, and save reads them the same
        // way.
        binding?.editText3?.setText(intent.getStringExtra("features"))
        binding?.editText2?.setText(intent.getStringExtra("introduction"))
    }

    private fun save() {
        val features = binding?.editText3?.text?.toString()
        val introduction = binding?.editText2?.text?.toString()
        // unique() returns null when no record matches and throws when more than one does.
        dao.queryBuilder().where(
            AppShareInfoDao.Properties.PackageName.eq(intent.getStringExtra("packageName")),
            AppShareInfoDao.Properties.UserId.eq(SystemUserCache.getInstance()?.userId)
        ).unique()?.let {
            it.features = features
            it.introduction = introduction
            dao.update(it)
        }
        // The result is sent even when no record matched, so the caller gets the texts with
        // nothing saved.
        setResult(RESULT_OK, Intent().putExtra("features", features).putExtra("introduction", introduction))
        finish()
    }
}
