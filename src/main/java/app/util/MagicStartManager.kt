/*
 * Keeps one database row per package name, recording a launch's loading state, start time,
 * accumulated play time and the feedback and no-hint flags, through the DAO of BamenDBManager's
 * session. The mark methods look a row up with findByPackage, create or change it, and write it
 * back through saveEntity. addPlayerTime adds to the play time, and the list and find methods
 * select rows by loading, flag and play-time conditions. Every database method first checks the
 * session and, when it is null, does nothing or returns an empty list, null or a blank entity. One
 * shared instance comes from getInstance, and its entityCache keeps entities between addPlayerTime
 * calls.
 */
package app.util

import android.text.TextUtils
import android.util.Log
import com.pellanix.greendaolib.bean.MagicStartEntity
import com.pellanix.greendaolib.db.BamenDBManager
import com.pellanix.greendaolib.db.MagicStartEntityDao
import kotlin.jvm.JvmStatic

/**
 *@desc: 魔法启动助手存取管理类
 */
class MagicStartManager {

    /**
     * 实体类第一次添加 标记状态为Loading
     * 第二次添加 如果未处于Loading 或当前时间和开始时间之差超过阈值 则重新标记Loading 并重置开始时间和游戏时间
     * 已反馈或不再提示的实体类不做处理
     *
     * @param packageName 包名
     */
    fun markLoading(packageName: String, appId: String, name: String, icon: String) {
        val magicStartEntity = findByPackage(packageName)
        // A row found with an empty package name counts as absent, so a fresh loading entity is
        // built and saved.
        if (magicStartEntity == null || TextUtils.isEmpty(magicStartEntity.packageName)) {
            //插入该数据
            val entity = MagicStartEntity()
            entity.loading = true
            entity.appId = appId
            entity.icon = icon
            entity.name = name
            entity.playerTime = 0L
            entity.startTime = System.currentTimeMillis()
            entity.packageName = packageName
            Log.w("mod_start", "packageName:$packageName , $appId , $name , $icon ")
            saveEntity(entity)
        } else {
            //修改该数据的Loading
            if (magicStartEntity.isFeedBack) {
                // Rows that have feedback or the no-hint flag are left untouched, so their loading
                // flag and times stay as they were.
                return
            }
            if (magicStartEntity.isNoHint) {//不提示用户 不插入该数据
                return
            }
            val curTime = System.currentTimeMillis()
            // A row that is not loading is restarted: loading set, play time zeroed and start time
            // reset to now.
            if (!magicStartEntity.loading) {//Loading 为false 则添加为true
                magicStartEntity.loading = true
                magicStartEntity.playerTime = 0L
                magicStartEntity.startTime = System.currentTimeMillis()//插入当前时间
                saveEntity(magicStartEntity) //保存更改
            } else {
                //Loading 为true 判断当前时间和插入时间之差 如果大于阀值 则添加为true
                val delayTime = 3 * 60 * 1000
                if (curTime - magicStartEntity.startTime > delayTime) {//超时
                    magicStartEntity.loading = true
                    magicStartEntity.playerTime = 0L
                    magicStartEntity.startTime = System.currentTimeMillis()//插入当前时间
                    saveEntity(magicStartEntity) //保存更改
                }
            }
        }
    }

    /**
     * 主动点击之后  打开魔法启动不进行显示并且标记当前数据不再显示
     */
    fun markNoHint(packageName: String, appId: String, name: String, icon: String) {
        // Unlike markLoading, this rewrites an existing row whatever its feedback flag. It clears
        // loading, sets no-hint and replaces appId, name and icon, but keeps the start and play
        // times.
        val magicStartEntity = findByPackage(packageName)
        if (magicStartEntity == null || TextUtils.isEmpty(magicStartEntity.packageName)) {
            //插入该数据
            val entity = MagicStartEntity()
            entity.loading = false
            entity.isNoHint = true
            entity.appId = appId
            entity.icon = icon
            entity.name = name
            entity.playerTime = 0L
            entity.startTime = System.currentTimeMillis()
            entity.packageName = packageName
            Log.w("mod_start", "packageName:$packageName , $appId , $name , $icon ")
            saveEntity(entity)
        } else {
            //修改该数据的Loading
            magicStartEntity.loading = false
            magicStartEntity.isNoHint = true
            magicStartEntity.appId = appId
            magicStartEntity.name = name
            magicStartEntity.icon = icon
            saveEntity(magicStartEntity) //保存更改
        }

    }


    /**
     * Returns every loading row across all packages, or an empty list when there is no session.
     */
    fun getLoadingEntities(): MutableList<MagicStartEntity> {
        if (BamenDBManager.getInstance().daoSession == null) {
            return  ArrayList<MagicStartEntity>()
        }
        return BamenDBManager
            .getInstance()
            .daoSession
            .magicStartEntityDao
            .queryBuilder()
            .where(MagicStartEntityDao.Properties.Loading.eq(true))
            .list()
    }

    // 按包名缓存已累计游戏时间的实体类
    val entityCache = HashMap<String, MagicStartEntity>()

    /**
     * Once a package is cached, later calls add to the cached object and save it without reading
     * the database again. Each save writes all of that object's fields back. For example, 5,000 ms
     * then 3,000 ms added to a row at 0 leaves 8,000.
     */
    fun addPlayerTime(packageName: String, time: Long) {
        var magicStartEntity: MagicStartEntity?
        if (packageName in entityCache) {
            magicStartEntity = entityCache[packageName]
            magicStartEntity?.let {
                it.playerTime = it.playerTime + time
                saveEntity(it)
            }
        } else {
            // Only packages that already have a saved row get cached. An unknown package is
            // ignored and nothing is inserted.
            magicStartEntity = findByPackage(packageName)
            if (magicStartEntity != null && !TextUtils.isEmpty(magicStartEntity.packageName)) { // 如果实体类存在
                magicStartEntity.playerTime = magicStartEntity.playerTime + time // 将时间相加
                entityCache[packageName] = magicStartEntity
                saveEntity(magicStartEntity)
            }
        }

    }

    /**
     * unique() gives null when no row matches, and expects at most one row per package name.
     */
    fun findByPackage(packageName: String): MagicStartEntity? {
        if (BamenDBManager.getInstance().daoSession == null) {
            return null
        }
        return BamenDBManager.getInstance().daoSession.magicStartEntityDao.queryBuilder()
            .where(MagicStartEntityDao.Properties.PackageName.eq(packageName))
            .unique() as MagicStartEntity?
    }

    // 从数据库中查询符合条件的实体类 符合条件为 包名一致 isFeedback为false ishint为false
    // 玩游戏的时间 小于 time
    fun findEligible(time: Long, packageName: String): MagicStartEntity {
        // Returns a blank entity rather than null when there is no session.
        if (BamenDBManager.getInstance().daoSession == null) {
            return MagicStartEntity()
        }
        // If no row matches, casting the null result to a non-null type throws. That failure, or
        // any query error, is caught, so callers get a blank entity with no package name instead
        // of null.
        return try {
            // Play time must be strictly below time: with time 60,000, a row at 60,000 is
            // excluded. Unlike listEligible, the loading flag is not checked.
            BamenDBManager.getInstance().daoSession.magicStartEntityDao.queryBuilder()
                .where(
                    MagicStartEntityDao.Properties.PackageName.eq(packageName),
                    MagicStartEntityDao.Properties.IsFeedBack.eq(false),
                    MagicStartEntityDao.Properties.IsNoHint.eq(false),
                    MagicStartEntityDao.Properties.PlayerTime.lt(time)
                )
                .unique() as MagicStartEntity
        } catch (e: Exception) {
            MagicStartEntity()
        }
    }

    // 符合条件为 isloading为true isFeedback为false ishint为false 玩游戏的时间 小于 time
    fun listEligible(time: Long): MutableList<MagicStartEntity> {
        if (BamenDBManager.getInstance().daoSession == null) {
            return mutableListOf<MagicStartEntity>()
        }
        // Can return several rows from different packages, all loading, without feedback or
        // no-hint, and under the play-time limit.
        return BamenDBManager.getInstance().daoSession.magicStartEntityDao.queryBuilder()
            .where(
                MagicStartEntityDao.Properties.Loading.eq(true),
                MagicStartEntityDao.Properties.IsFeedBack.eq(false),
                MagicStartEntityDao.Properties.IsNoHint.eq(false),
                MagicStartEntityDao.Properties.PlayerTime.lt(time)
            )
            .list()
    }

    /**
     * 保存实体类
     *
     * @param magicStartEntity
     */
    fun saveEntity(magicStartEntity: MagicStartEntity) {
        // insertOrReplace replaces any stored row with the same key by this entity's full state,
        // and its result is only logged.
        if (BamenDBManager.getInstance().daoSession == null) {
            return
        }
        Log.w("lxy_error", "添加数据   ：${
            BamenDBManager.getInstance().daoSession.magicStartEntityDao.insertOrReplace(
                magicStartEntity
            )
        }")
    }

    //标记已反馈 不再提示
    fun markFeedBack(packageName: String) {
        //根据packageName 查询对应插入后的实体类
        val magicStartEntity = findByPackage(packageName)
        // Only an existing row is flagged. Unlike markNoHint, an unknown package is not inserted.
        if (magicStartEntity != null && !TextUtils.isEmpty(magicStartEntity.packageName)) {
            magicStartEntity.isFeedBack = true
            saveEntity(magicStartEntity) //保存更改
        }
    }

    //标记不再显示魔法启动
    fun disableHint(packageName: String) {
        //根据packageName 查询对应插入后的实体类
        val magicStartEntity = findByPackage(packageName)
        // Sets only the no-hint flag, leaving loading and times unchanged, and inserts nothing for
        // an unknown package.
        if (magicStartEntity != null && !TextUtils.isEmpty(magicStartEntity.packageName)) {
            magicStartEntity.isNoHint = true
            saveEntity(magicStartEntity) //保存更改
        }
    }

    companion object {

        // 线程安全的懒加载单例
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MagicStartManager()
        }

        @JvmStatic
        fun getInstance() = lazyInstance
    }
}
