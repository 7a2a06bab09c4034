/*
 * Keeps the signed-in user's profile, session flags and device identifiers in PrefsStore's common
 * store, and exposes them as one shared SystemUserCache object. Each read through cache, or any
 * alias of it, creates the object once and then reassigns its fields from the stored keys. The
 * object is therefore a snapshot: edits to it last only until the next read, unless they are
 * passed to saveCache. Writes go the other way: saveCache and fillFromUserInfo push values through
 * setters that each write one key, and clearUserInfo removes the login and profile keys.
 * handleLoginExpired combines the TOKEN_IS_FAIL flag kept by setToken with the stored login status
 * to decide whether to prompt a new login.
 */
package app.download3

import android.text.TextUtils
import app.base.BaseApplication
import app.util.GsonUtils
import app.util2.JsonUtils
import app.util.PrefsStore
import app.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.eventbus.usercenter.OneKeyLoginEvent
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

/**
 * Plain holder whose fields mirror stored keys. The companion's cache getter fills them, and
 * nothing in the class body itself writes preferences.
 */
class SystemUserCache {

    var accountRecycle //账号回收
            : Int = 0

    @JvmField
    var discountPlan: Int = 0//优惠活动方案

    @JvmField
    var contactInformation: String? = null//联系方式

    /**
     * Nullable in type, but cache always assigns a number here. A missing key becomes -1, and
     * setNicknameAuditState turns null into -1 when saving, so null never survives a save and
     * reload.
     */
    var nicknameAuditState: Int? = null//昵称审核状态
    var auditingNickname: String? = null//审核中的昵称
    /**
     * Follows the same -1 convention as nicknameAuditState, through AVATAR_AUDIT_STATE and
     * setAvatarAuditState.
     */
    var avatarAuditState: Int? = null//头像审核状态
    var auditingAvatar: String? = null//审核中的头像地址
    /**
     * Unlike the two audit states above, a missing AUDIT_LIMIT_DAYS key falls back to 0, not -1.
     */
    var auditLimitDays: Int = 0

    var platformId //登录平台
            : Int = 0

    @JvmField
    var token //用户令牌
            : String? = null

    @JvmField
    var auth //用户权限
            : String? = null

    /**
     * Read with getCommonLong, so a missing key gives 0L. clearUserInfo does not remove USER_ID,
     * so after it runs this still holds the last stored ID.
     */
    @JvmField
    var userId //用户ID
            : Long = 0

    /**
     * handleLoginExpired checks whether this is empty to choose between its two toasts. USER_NAME
     * is kept by clearUserInfo.
     */
    @JvmField
    var userName //用户登录名
            : String? = null

    var password: String? = null

    @JvmField
    var tel //用户电话
            : String? = null

    var email //用户Email
            : String? = null

    var boxChannel //渠道编码
            : String? = null

    /**
     * fillFromUserInfo fills UPD_USER_NAME from the profile's usernameStatus.
     */
    var updUsername //用户名是否可以修改
            : Int = 0

    /**
     * NICK_NAME is also left in place by clearUserInfo.
     */
    var nickname //用户昵称
            : String? = null

    var sex //用户性别
            : String? = null

    /**
     * fillFromUserInfo updates SEX but not SEX_NAME; this key changes only through setSexName or
     * saveCache.
     */
    var sexName: String? = null

    var birthday: String? = null//用户生日

    var headPortrait: String? = null//用户头像

    var money //用户余额
            : Int = 0

    var points //用户积分
    : Int = 0

    /**
     * Read by isLoggedIn and handleLoginExpired. fillFromUserInfo sets the stored key to true
     * after writing a profile.
     */
    var loginStatus = false
    /**
     * fillFromUserInfo stores the profile's avatar in this key. headPortrait is written only
     * through setHeadPortrait and saveCache.
     */
    var headUrl: String? = null                           //更新用户信息的头像地址
    /**
     * Written only by setCountryIdentityStatus, which fillFromUserInfo calls; clearUserInfo
     * removes it.
     */
    var countryIdentityStatus: Int = 0              //港澳台身份认证状态

    /**
     * CHARGE_PROPORTION is not removed by clearUserInfo, so this value outlasts a logout.
     */
    var chargeProportion: String? = null//充值比例

    var insteadOfUpload: Int = 0

    /**
     * These five fields are reloaded by cache and removed by clearUserInfo, and each has its own
     * companion setter.
     */
    var wechatUnionId: String? = null//微信登录的unionId
    var wechatOpenId: String? = null//微信登录的openid
    var wechatToken: String? = null //微信登录的access_token
    var wechatAccessToken: String? = null //微信登录的access_token
    /**
     * Stored with putCommonLong and read with getCommonLong, so a missing key reloads as 0L.
     */
    var wechatAccessTokenExpire: Long = 0//微信登录的expire时间戳

    /**
     * isShowDialog and isShowRecurringDialog are stored by setShowDialog and
     * setShowRecurringDialog, and clearUserInfo leaves both keys.
     */
    var isShowDialog: Boolean = false

    var isShowRecurringDialog: Boolean = false

    /**
     * cache fills this from AGE, with 0 for a missing key. saveCache writes it back through
     * setAge.
     */
    var age: Int = 0

    var imei: String? = null

    /**
     * setOaid, setVaid and setAaid store "" in place of a null or empty id.
     */
    @JvmField
    var oaid: String? = null

    var vaid: String? = null

    var aaid: String? = null

    var userAgent: String? = null

    override fun toString(): String {
        // Summarises a subset of the fields. The labels platformid, nikeName and sign differ from
        // the property names, and each quoted value is closed by an appended quote character.
        return "SystemUserCache{" +
                "loginStatus=" + loginStatus +
                ", token='" + token + '\''.toString() +
                ", auth='" + auth + '\''.toString() +
                ", id=" + userId +
                ", userName='" + userName + '\''.toString() +
                ", tel='" + tel + '\''.toString() +
                ", email='" + email + '\''.toString() +
                ", platformid=" + platformId +
                ", boxchannel='" + boxChannel + '\''.toString() +
                ", updUsername=" + updUsername +
                ", nikeName='" + nickname + '\''.toString() +
                ", sex=" + sex +
                ", sexName='" + sexName + '\''.toString() +
                ", birthday='" + birthday + '\''.toString() +
                ", headPortrait='" + headPortrait + '\''.toString() +
                ", money=" + money +
                ", points=" + points +
                ", experienceTime=" + experienceTime +
                ", userTaskTimes=" + userTaskTimes +
                ", upLimit=" + upLimit +
                ", sign=" + singStatus +
                '}'.toString()
    }

    /**
     * Also readable on its own through the companion's commonRealNameStatus. That property returns
     * null for a missing key, where cache uses 0.
     */
    var commonRealNameStatus: Int = 0//通用实名认证状态
    var commonRealNameType: Int = 0//通用实名认证方式

    /**
     * Bound-account flags. fillFromUserInfo maps the profile's wechatStatus, qqStatus and
     * weiboStatus onto these three keys, with weiboStatus landing in SINA_STATUS.
     */
    var wechatStatus: Int = 0
    var qqStatus: Int = 0
    var sinaStatus: Int = 0

    //用户每个月可以上传的最大数量
    @JvmField
    var upLimit: Int = 0
    //用户每个月上传数量
    @JvmField
    var userTaskTimes: Int = 0
    //体验时限
    var experienceTime: Int = 0
    //今日是否签到
    var singStatus: Boolean = false
    //是否有未查看的回复消息
    var unReadReplyStatus: Boolean = false
    /**
     * Held and stored as a Boolean under UN_READ_REPLY_COUNT, through getCommonBoolean and
     * setUnReadReplyCount.
     */
    var unReadReplyCount: Boolean = false

    /**
     * Reloaded by cache from MANAGE_STATUS, a key that clearUserInfo keeps.
     */
    var manageStatus: Boolean = false
    var slidingStatus: Boolean = false
    //分享次数
    private var userShareTimes: Int = 0

    private var extensionCode: String? = null

    var minimumSum: Int = 0

    var realNameAuthentication: Int = 0

    companion object {

        /**
         * The one shared object. It is built on the first cache read, reused by every later read,
         * and set back to null only by clear.
         */
        private var instance: SystemUserCache? = null

        /** Drops the shared instance; the next read builds it again from the stored user. */
        @JvmStatic
        fun clear() {
            instance = null
        }

        /** The names callers use for [cache]: each reloads the stored user. */
        @JvmStatic
        fun loadCache(): SystemUserCache? = cache

        /**
         * Despite the name, each call reruns the full reload in cache and rereads every key.
         */
        @JvmStatic
        fun getInstance(): SystemUserCache? = cache

        /** Whether the stored user is signed in. */
        @JvmStatic
        fun isLoggedIn(): Boolean = cache?.loginStatus == true

        /**
         * The aliases behave the same way, and all of them return the same object until clear
         * runs. A reference held from an earlier call therefore has its fields overwritten by any
         * later read. Code that needs several fields should keep one returned object rather than
         * call an alias for each field.
         */
        @JvmStatic
        fun getSystemUserCache(): SystemUserCache? = cache

        @JvmStatic
        fun getSystemUser(): SystemUserCache? = cache

        @JvmStatic
        fun getUser(): SystemUserCache? = cache

        @JvmStatic
        fun getUserInfo(): SystemUserCache? = cache

        @JvmStatic
        fun getCurrentUser(): SystemUserCache? = cache

        /**
         * 从本地偏好中重新读取用户信息并刷新单例
         */
        @JvmStatic
        val cache: SystemUserCache?
            get() {
                // Kotlin cannot smart-cast the mutable instance property, which is why the safe
                // calls below remain even right after this assignment.
                if (instance == null) {
                    instance = SystemUserCache()
                }
                // Device identifiers and the user agent are reloaded first. clearUserInfo does not
                // remove their keys, so these fields stay populated after logout.
                instance?.imei = PrefsStore.getCommonString(IMEI)
                instance?.oaid = PrefsStore.getCommonString(BAMEN_OAID)
                instance?.vaid = PrefsStore.getCommonString(BAMEN_VAID)
                instance?.aaid = PrefsStore.getCommonString(BAMEN_AAID)
                instance?.userAgent = PrefsStore.getCommonString(USER_AGENT)
                instance?.token = PrefsStore.getCommonString(TOKEN)
                instance?.auth = PrefsStore.getCommonString(AUTH)
                // The number getters can return null for a missing key. The elvis supplies 0 so
                // the non-null fields always get a value.
                instance?.userId = PrefsStore.getCommonLong(USER_ID) ?: 0L
                instance?.userName = PrefsStore.getCommonString(USER_NAME)
                instance?.password = PrefsStore.getCommonString(PASSWORD)
                instance?.tel = PrefsStore.getCommonString(TEL)
                instance?.email = PrefsStore.getCommonString(EMAIL)
                instance?.platformId = PrefsStore.getCommonInteger(PLATFORM_ID) ?: 0
                instance?.boxChannel = PrefsStore.getCommonString(BOX_CHANNEL)
                instance?.updUsername = PrefsStore.getCommonInteger(UPD_USER_NAME) ?: 0
                instance?.nickname = PrefsStore.getCommonString(NICK_NAME)
                instance?.sex = PrefsStore.getCommonString(SEX)
                instance?.sexName = PrefsStore.getCommonString(SEX_NAME)
                instance?.birthday = PrefsStore.getCommonString(BIRTHDAY)
                instance?.headPortrait = PrefsStore.getCommonString(HEAD_PORTRAIT)
                instance?.money = PrefsStore.getCommonInteger(MONEY) ?: 0
                instance?.points = PrefsStore.getCommonInteger(POINTS) ?: 0
                instance?.loginStatus = PrefsStore.getCommonBoolean(LOGIN_STATUS)
                instance?.upLimit = PrefsStore.getCommonInteger(UP_LIMIT) ?: 0
                instance?.userTaskTimes = PrefsStore.getCommonInteger(USER_TASK_TIMES) ?: 0
                instance?.experienceTime = PrefsStore.getCommonInteger(EXPERIENCE_TIME) ?: 0
                instance?.singStatus = PrefsStore.getCommonBoolean(SING_STATUS)
                instance?.unReadReplyStatus = PrefsStore.getCommonBoolean(UN_READ_REPLY_STATUS)
                instance?.unReadReplyCount = PrefsStore.getCommonBoolean(UN_READ_REPLY_COUNT)
                instance?.manageStatus = PrefsStore.getCommonBoolean(MANAGE_STATUS)
                instance?.slidingStatus = PrefsStore.getCommonBoolean(SLIDING_STATUS)
                instance?.headUrl = PrefsStore.getCommonString(HEAD_URL)
                // userShareTimes is private, but the companion can still assign it, because a
                // companion object shares its class's private access.
                instance?.userShareTimes = PrefsStore.getCommonInteger(USER_SHARE_TIMES) ?: 0
                instance?.chargeProportion = PrefsStore.getCommonString(CHARGE_PROPORTION)
                instance?.insteadOfUpload = PrefsStore.getCommonInteger(INSTEAD_OF_UPLOAD) ?: 0
                instance?.accountRecycle = PrefsStore.getCommonInteger(ACCOUNT_RECYCLE) ?: 0
                instance?.minimumSum = PrefsStore.getCommonInteger(MINIMUM_SUM) ?: 0
                instance?.realNameAuthentication = PrefsStore.getCommonInteger(REAL_NAME_AUTHENTICATION) ?: 0
                instance?.wechatStatus = PrefsStore.getCommonInteger(WECHAT_STATUS) ?: 0
                instance?.qqStatus = PrefsStore.getCommonInteger(QQ_STATUS) ?: 0
                instance?.sinaStatus = PrefsStore.getCommonInteger(SINA_STATUS) ?: 0
                instance?.isShowDialog = PrefsStore.getCommonBoolean(IS_SHOW_DIALOG)
                instance?.isShowRecurringDialog = PrefsStore.getCommonBoolean(IS_SHOW_RECURRING_DIALOG)
                instance?.commonRealNameStatus = PrefsStore.getCommonInteger(COMMON_REAL_NAME_STATUS) ?: 0
                instance?.commonRealNameType = PrefsStore.getCommonInteger(COMMON_REAL_NAME_TYPE) ?: 0
                instance?.discountPlan = PrefsStore.getCommonInteger(DISCOUNT_PLAN) ?: 0
                instance?.contactInformation = PrefsStore.getCommonString(CONTACT_INFORMATION)
                // A missing key reloads as -1, the same value setNicknameAuditState writes for
                // null. For example, a null state saved and reloaded comes back as -1, while a
                // saved 2 comes back as 2.
                instance?.nicknameAuditState = PrefsStore.getCommonInteger(NICKNAME_AUDIT_STATE) ?: -1
                instance?.auditingNickname = PrefsStore.getCommonString(AUDITING_NICKNAME)
                instance?.avatarAuditState = PrefsStore.getCommonInteger(AVATAR_AUDIT_STATE) ?: -1
                instance?.auditingAvatar = PrefsStore.getCommonString(AUDITING_AVATAR)
                instance?.auditLimitDays = PrefsStore.getCommonInteger(AUDIT_LIMIT_DAYS) ?: 0
                instance?.countryIdentityStatus = PrefsStore.getCommonInteger(COUNTRY_IDENTITY_STATUS) ?: 0
                instance?.wechatUnionId = PrefsStore.getCommonString(WECHAT_UNION_ID)
                instance?.wechatOpenId = PrefsStore.getCommonString(WECHAT_OPEN_ID)
                instance?.wechatToken = PrefsStore.getCommonString(WECHAT_TOKEN)
                instance?.wechatAccessToken = PrefsStore.getCommonString(WECHAT_ACCESS_TOKEN)
                instance?.wechatAccessTokenExpire = PrefsStore.getCommonLong(WECHAT_ACCESS_TOKEN_EXPIRE) ?: 0L
                instance?.age = PrefsStore.getCommonInteger(AGE) ?: 0
                // userShareTimes' public getter and cloud or install flags are not part of
                // this reload. getAge reads preferences directly.
                return instance
            }

        /**
         * 把缓存对象中的用户信息写入本地
         */
        fun saveCache(cache: SystemUserCache) {
            // The imeiPreference setter stores the value unchanged, while the three id setters
            // that follow replace null or empty with "".
            imeiPreference = cache.imei
            setOaid(cache.oaid)
            setVaid(cache.vaid)
            setAaid(cache.aaid)
            // Inside the companion, this name resolves to the companion's userAgent property, so
            // the assignment writes USER_AGENT rather than touching an instance.
            userAgent = cache.userAgent
            setLoginStatus(cache.loginStatus)
            // setToken also rewrites TOKEN_IS_FAIL from whether the token is empty. Saving an
            // object with no token therefore marks the token as failed.
            setToken(cache.token)
            setAuth(cache.auth)
            setUserName(cache.userName)
            setPassword(cache.password)
            setUserId(cache.userId)
            setTel(cache.tel)
            setEmail(cache.email)
            setPlatformId(cache.platformId)
            setBirthday(cache.birthday)
            setMoney(cache.money)
            setPoints(cache.points)
            setHeadPortrait(cache.headPortrait)
            setSex(cache.sex)
            setNickname(cache.nickname)
            setUpdUsername(cache.updUsername)
            setBoxChannel(cache.boxChannel)
            setExperienceTime(cache.experienceTime)
            setUserTaskTimes(cache.userTaskTimes)
            setUpLimit(cache.upLimit)
            setSingStatus(cache.singStatus)
            setUnReadReplyStatus(cache.unReadReplyStatus)
            setUnReadReplyCount(cache.unReadReplyCount)
            setHeadUrl(cache.headUrl)
            setUserShareTimes(cache.userShareTimes)
            setChargeProportion(cache.chargeProportion)
            setAccountRecycle(cache.accountRecycle)
            setInsteadOfUpload(cache.insteadOfUpload)
            setMinimumSum(cache.minimumSum)
            setRealNameAuthentication(cache.realNameAuthentication)
            setWechatStatus(cache.wechatStatus)
            setQqStatus(cache.qqStatus)
            setSinaStatus(cache.sinaStatus)
            setShowDialog(cache.isShowDialog)
            setShowRecurringDialog(cache.isShowRecurringDialog)
            setCommonRealNameStatus(cache.commonRealNameStatus)
            // saveCache does not write countryIdentityStatus or the WeChat login fields. Those
            // keys keep their previous stored values.
            setDiscountPlan(cache.discountPlan)
            setSexName(cache.sexName)
            setManageStatus(cache.manageStatus)
            setSlidingStatus(cache.slidingStatus)
            setAge(cache.age)
            setCommonRealNameType(cache.commonRealNameType)
            setContactInformation(cache.contactInformation)
            setNicknameAuditState(cache.nicknameAuditState)
            setAuditingNickname(cache.auditingNickname)
            setAvatarAuditState(cache.avatarAuditState)
            setAuditingAvatar(cache.auditingAvatar)
            setAuditLimitDays(cache.auditLimitDays)
        }

        /**
         * Each setter like this one writes a single key and leaves the shared instance unchanged.
         * The new value shows up in the object only at the next cache read.
         */
        fun setBirthday(birthday: String?) {
            PrefsStore.putCommonString(BIRTHDAY, birthday)
        }

        fun setShowRecurringDialog(isShowRecurringDialog: Boolean) {
            PrefsStore.putCommonBoolean(IS_SHOW_RECURRING_DIALOG, isShowRecurringDialog)
        }

        fun setShowDialog(isShowDialog: Boolean) {
            PrefsStore.putCommonBoolean(IS_SHOW_DIALOG, isShowDialog)
        }

        fun setAuth(auth: String?) {
            PrefsStore.putCommonString(AUTH, auth)
        }

        fun setWechatAccessToken(wechatAccessToken: String?) {
            PrefsStore.putCommonString(WECHAT_ACCESS_TOKEN, wechatAccessToken)
        }

        /**
         * Backed only by CLOUD_COMPUTER, with no instance field, so every get reads preferences.
         * clearUserInfo leaves the key.
         */
        var cloudComputer: Boolean
            get() = PrefsStore.getCommonBoolean(CLOUD_COMPUTER)
            set(cloudComputer) {
                PrefsStore.putCommonBoolean(CLOUD_COMPUTER, cloudComputer)
            }

        @JvmStatic
        fun setTokenIsFail(tokenIsFail: Boolean) {
            PrefsStore.putCommonBoolean(TOKEN_IS_FAIL, tokenIsFail)
        }

        fun setVaid(vaid: String?) {
            var vaid = vaid
            // TextUtils.isEmpty is true for both null and "", so either input is stored as "".
            // setOaid and setAaid follow the same rule.
            if (TextUtils.isEmpty(vaid)) {
                vaid = ""
            }
            PrefsStore.putCommonString(BAMEN_VAID, vaid)
        }

        @JvmStatic
        fun getOaid(): String {
            return PrefsStore.getCommonString(BAMEN_OAID)
        }

        fun setOaid(oaid: String?) {
            var oaid = oaid
            if (TextUtils.isEmpty(oaid)) {
                oaid = ""
            }
            PrefsStore.putCommonString(BAMEN_OAID, oaid)
        }

        fun getVaid(): String? {
            return PrefsStore.getCommonString(BAMEN_VAID)
        }

        fun setAaid(aaid: String?) {
            var aaid = aaid
            if (TextUtils.isEmpty(aaid)) {
                aaid = ""
            }
            PrefsStore.putCommonString(BAMEN_AAID, aaid)
        }

        /**
         * Follows the same direct read and write pattern as cloudComputer, keyed by
         * INSTALL_APP_LIST.
         */
        var installAppList: Boolean
            get() = PrefsStore.getCommonBoolean(INSTALL_APP_LIST)
            set(installAppList) {
                PrefsStore.putCommonBoolean(INSTALL_APP_LIST, installAppList)
            }

        var imeiPreference: String?
            get() = PrefsStore.getCommonString(IMEI)
            @JvmStatic
            set(str) {
                PrefsStore.putCommonString(IMEI, str)
            }

        /**
         * Reads return the stored value as is, while writes turn null or empty into "", as the id
         * setters do.
         */
        var userAgent: String?
            get() = PrefsStore.getCommonString(USER_AGENT)
            set(ua) {
                var ua = ua
                if (TextUtils.isEmpty(ua)) {
                    ua = ""
                }
                PrefsStore.putCommonString(USER_AGENT, ua)
            }

        // 保存token的同时记录token是否为空
        fun setToken(token: String?) {
            // The flag is written first, derived from the new token. setToken("abc") stores false,
            // while setToken(null) or setToken("") stores true, which handleLoginExpired then
            // treats as a failed login.
            PrefsStore.putCommonBoolean(TOKEN_IS_FAIL, TextUtils.isEmpty(token))
            PrefsStore.putCommonString(TOKEN, token)
        }

        fun setUserId(userId: Long) {
            PrefsStore.putCommonLong(USER_ID, userId)
        }

        fun setUserName(userName: String?) {
            PrefsStore.putCommonString(USER_NAME, userName)
        }

        fun setPassword(password: String?) {
            PrefsStore.putCommonString(PASSWORD, password)
        }

        fun setTel(tel: String?) {
            PrefsStore.putCommonString(TEL, tel)
        }

        fun setEmail(email: String?) {
            PrefsStore.putCommonString(EMAIL, email)
        }

        fun setPlatformId(platformId: Int) {
            PrefsStore.putCommonInt(PLATFORM_ID, platformId)
        }

        fun setBoxChannel(boxChannel: String?) {
            PrefsStore.putCommonString(BOX_CHANNEL, boxChannel)
        }

        fun setUpdUsername(updUsername: Int) {
            PrefsStore.putCommonInt(UPD_USER_NAME, updUsername)
        }

        fun setNickname(nickname: String?) {
            PrefsStore.putCommonString(NICK_NAME, nickname)
        }

        fun setSex(sex: String?) {
            PrefsStore.putCommonString(SEX, sex)
        }

        fun setSexName(sexName: String?) {
            PrefsStore.putCommonString(SEX_NAME, sexName)
        }

        fun setHeadPortrait(headPortrait: String?) {
            PrefsStore.putCommonString(HEAD_PORTRAIT, headPortrait)
        }

        fun setMoney(money: Int) {
            PrefsStore.putCommonInt(MONEY, money)
        }

        fun setPoints(points: Int) {
            PrefsStore.putCommonInt(POINTS, points)
        }

        fun setSingStatus(singStatus: Boolean) {
            PrefsStore.putCommonBoolean(SING_STATUS, singStatus)
        }

        /**
         * Kept only under SIGN_POINTS; cache, saveCache and clearUserInfo never touch it.
         */
        var signPoints: String?
            get() = PrefsStore.getCommonString(SIGN_POINTS)
            set(str) {
                PrefsStore.putCommonString(SIGN_POINTS, str)
            }

        fun setChargeProportion(chargeProportion: String?) {
            PrefsStore.putCommonString(CHARGE_PROPORTION, chargeProportion)
        }

        /**
         * Nullable because the key may never have been written. cache fills age from this key,
         * using 0 when it is missing.
         */
        fun getAge(): Int? {
            return PrefsStore.getCommonInteger(AGE)
        }

        fun setNicknameAuditState(nicknameAuditState: Int?) {
            // Null is stored as -1, the same value cache uses for a missing key. A state that was
            // never saved and one saved as null therefore read back the same.
            PrefsStore.putCommonInt(NICKNAME_AUDIT_STATE, nicknameAuditState ?: -1)
        }

        fun setAuditingNickname(auditingNickname: String?) {
            PrefsStore.putCommonString(AUDITING_NICKNAME, auditingNickname)
        }

        fun setAvatarAuditState(avatarAuditState: Int?) {
            PrefsStore.putCommonInt(AVATAR_AUDIT_STATE, avatarAuditState ?: -1)
        }

        fun setAuditingAvatar(auditingAvatar: String?) {
            PrefsStore.putCommonString(AUDITING_AVATAR, auditingAvatar)
        }

        fun setAuditLimitDays(auditLimitDays: Int) {
            PrefsStore.putCommonInt(AUDIT_LIMIT_DAYS, auditLimitDays)
        }

        fun setSlidingStatus(slidingStatus: Boolean) {
            PrefsStore.putCommonBoolean(SLIDING_STATUS, slidingStatus)
        }

        fun setHeadUrl(headUrl: String?) {
            PrefsStore.putCommonString(HEAD_URL, headUrl)
        }

        fun setLoginStatus(loginStatus: Boolean) {
            PrefsStore.putCommonBoolean(LOGIN_STATUS, loginStatus)
        }

        fun setExperienceTime(experienceTime: Int) {
            PrefsStore.putCommonInt(EXPERIENCE_TIME, experienceTime)
        }

        fun setUserTaskTimes(userTaskTimes: Int) {
            PrefsStore.putCommonInt(USER_TASK_TIMES, userTaskTimes)
        }

        fun setUnReadReplyStatus(unReadReplyStatus: Boolean) {
            PrefsStore.putCommonBoolean(UN_READ_REPLY_STATUS, unReadReplyStatus)
        }

        fun setUnReadReplyCount(unReadReplyCount: Boolean) {
            PrefsStore.putCommonBoolean(UN_READ_REPLY_COUNT, unReadReplyCount)
        }

        fun setManageStatus(manageStatus: Boolean) {
            PrefsStore.putCommonBoolean(MANAGE_STATUS, manageStatus)
        }

        /**
         * Needed as a separate call because clearUserInfo does not remove MANAGE_STATUS.
         */
        fun clearManageStatus() {
            PrefsStore.removeCommonKey(MANAGE_STATUS)
        }

        /**
         * 清除本地保存的用户登录信息
         */
        fun clearUserInfo() {
            // Removes keys only; the shared instance keeps its old values until the next cache
            // read refills it. Keys it leaves stored include USER_ID, USER_NAME, NICK_NAME,
            // TOKEN_IS_FAIL, MANAGE_STATUS, AGE, USER_AGENT and the device identifiers.
            PrefsStore.removeCommonKey(TOKEN)
            PrefsStore.removeCommonKey(AUTH)
            PrefsStore.removeCommonKey(PASSWORD)
            PrefsStore.removeCommonKey(TEL)
            PrefsStore.removeCommonKey(EMAIL)
            PrefsStore.removeCommonKey(PLATFORM_ID)
            PrefsStore.removeCommonKey(BOX_CHANNEL)
            PrefsStore.removeCommonKey(UPD_USER_NAME)
            PrefsStore.removeCommonKey(SEX)
            PrefsStore.removeCommonKey(BIRTHDAY)
            PrefsStore.removeCommonKey(HEAD_PORTRAIT)
            PrefsStore.removeCommonKey(MONEY)
            PrefsStore.removeCommonKey(POINTS)
            // LOGIN_STATUS and TOKEN are removed, but USER_NAME is kept. A later
            // handleLoginExpired that reaches its toasts therefore shows the expired-login
            // message, not the not-logged-in one.
            PrefsStore.removeCommonKey(LOGIN_STATUS)
            PrefsStore.removeCommonKey(UP_LIMIT)
            PrefsStore.removeCommonKey(USER_TASK_TIMES)
            PrefsStore.removeCommonKey(EXPERIENCE_TIME)
            PrefsStore.removeCommonKey(SEX_NAME)
            PrefsStore.removeCommonKey(SING_STATUS)
            PrefsStore.removeCommonKey(UN_READ_REPLY_STATUS)
            PrefsStore.removeCommonKey(UN_READ_REPLY_COUNT)
            PrefsStore.removeCommonKey(SLIDING_STATUS)
            PrefsStore.removeCommonKey(HEAD_URL)
            PrefsStore.removeCommonKey(USER_SHARE_TIMES)
            PrefsStore.removeCommonKey(REAL_NAME_AUTHENTICATION)
            PrefsStore.removeCommonKey(WECHAT_STATUS)
            PrefsStore.removeCommonKey(QQ_STATUS)
            PrefsStore.removeCommonKey(SINA_STATUS)
            PrefsStore.removeCommonKey(COMMON_REAL_NAME_STATUS)
            PrefsStore.removeCommonKey(COMMON_REAL_NAME_TYPE)
            PrefsStore.removeCommonKey(DISCOUNT_PLAN)
            PrefsStore.removeCommonKey(CONTACT_INFORMATION)
            PrefsStore.removeCommonKey(NICKNAME_AUDIT_STATE)
            PrefsStore.removeCommonKey(AUDITING_NICKNAME)
            PrefsStore.removeCommonKey(AVATAR_AUDIT_STATE)
            PrefsStore.removeCommonKey(AUDITING_AVATAR)
            PrefsStore.removeCommonKey(AUDIT_LIMIT_DAYS)
            PrefsStore.removeCommonKey(COUNTRY_IDENTITY_STATUS)
            PrefsStore.removeCommonKey(WECHAT_UNION_ID)
            PrefsStore.removeCommonKey(WECHAT_OPEN_ID)
            PrefsStore.removeCommonKey(WECHAT_TOKEN)
            PrefsStore.removeCommonKey(WECHAT_ACCESS_TOKEN)
            PrefsStore.removeCommonKey(WECHAT_ACCESS_TOKEN_EXPIRE)
        }

        fun setUpLimit(upLimit: Int) {
            PrefsStore.putCommonInt(UP_LIMIT, upLimit)
        }

        fun setUserShareTimes(userShareTimes: Int) {
            PrefsStore.putCommonInt(USER_SHARE_TIMES, userShareTimes)
        }

        fun setRealNameAuthentication(status: Int) {
            PrefsStore.putCommonInt(REAL_NAME_AUTHENTICATION, status)
        }

        fun setQqStatus(status: Int) {
            PrefsStore.putCommonInt(QQ_STATUS, status)
        }

        fun setSinaStatus(status: Int) {
            PrefsStore.putCommonInt(SINA_STATUS, status)
        }

        fun setInsteadOfUpload(insteadOfUpload: Int) {
            PrefsStore.putCommonInt(INSTEAD_OF_UPLOAD, insteadOfUpload)

        }

        fun getNewFunctionReadPoint(): List<String> {
            // Reads through getStringWithDefault rather than the getCommon calls used elsewhere in
            // this file. setNewFunctionReadPoint writes the same key with putCommonString.
            val json = PrefsStore.getStringWithDefault(NEW_FUNCTION_READ_POINT, "")
            return try {
                // StringListTypeToken carries the full List<String> type, which a plain class
                // literal would lose to erasure, so Gson builds a list of strings.
                val any = JsonUtils.getGson().fromJson<List<String>>(
                    json,
                    StringListTypeToken().type
                )

                // A null result from Gson becomes a new empty list, so callers never receive null.
                any ?: ArrayList()

            } catch (e: Exception) {
                e.printStackTrace()
                ArrayList()
            }
        }

        fun setNewFunctionReadPoint(list: List<String>?) {

            // The list is turned into JSON with GsonUtils.toJson2, which is a different helper
            // from the JsonUtils Gson used for reading.
            val newList = GsonUtils.toJson2(list)


            PrefsStore.putCommonString(NEW_FUNCTION_READ_POINT, newList)

        }

        fun getAaid(): String? {
            return PrefsStore.getCommonString(BAMEN_AAID)
        }

        fun setAge(age: Int) {
            PrefsStore.putCommonInt(AGE, age)
        }

        fun setWechatAccessTokenExpire(wechatAccessTokenExpire: Long) {
            PrefsStore.putCommonLong(WECHAT_ACCESS_TOKEN_EXPIRE, wechatAccessTokenExpire)
        }

        fun setAccountRecycle(accountRecycle: Int) {
            PrefsStore.putCommonInt(ACCOUNT_RECYCLE, accountRecycle)
        }

        fun setMinimumSum(minimumSum: Int) {
            PrefsStore.putCommonInt(MINIMUM_SUM, minimumSum)
        }

        /**
         * A companion property, separate from the instance field of the same name. It returns null
         * when COMMON_REAL_NAME_STATUS was never written, whereas cache falls back to 0.
         */
        val commonRealNameStatus: Int?
            get() = PrefsStore.getCommonInteger(COMMON_REAL_NAME_STATUS)

        fun setCommonRealNameStatus(commonRealNameStatus: Int) {
            PrefsStore.putCommonInt(COMMON_REAL_NAME_STATUS, commonRealNameStatus)
        }

        fun setCommonRealNameType(commonRealNameType: Int) {
            PrefsStore.putCommonInt(COMMON_REAL_NAME_TYPE, commonRealNameType)
        }

        fun setWechatUnionId(wechatUnionId: String?) {
            PrefsStore.putCommonString(WECHAT_UNION_ID, wechatUnionId)
        }

        fun setWechatOpenId(wechatOpenId: String?) {
            PrefsStore.putCommonString(WECHAT_OPEN_ID, wechatOpenId)
        }

        fun setWechatToken(wechatToken: String?) {
            PrefsStore.putCommonString(WECHAT_TOKEN, wechatToken)
        }

        /**
         * COMMON_ADULT_STATUS has no instance field, and cache, saveCache and clearUserInfo all
         * skip it. It is read only through commonAdultStatus and outlives logout.
         */
        fun setCommonAdultStatus(commonAdultStatus: Int) {
            PrefsStore.putCommonInt(COMMON_ADULT_STATUS, commonAdultStatus)
        }

        fun setWechatStatus(wechatStatus: Int) {
            PrefsStore.putCommonInt(WECHAT_STATUS, wechatStatus)
        }

        fun setDiscountPlan(discountPlan: Int) {
            PrefsStore.putCommonInt(DISCOUNT_PLAN, discountPlan)
        }

        fun setContactInformation(contactInformation: String?) {
            PrefsStore.putCommonString(CONTACT_INFORMATION, contactInformation)
        }

        fun setCountryIdentityStatus(countryIdentityStatus: Int) {
            PrefsStore.putCommonInt(COUNTRY_IDENTITY_STATUS, countryIdentityStatus)
        }

        @JvmStatic
        val commonAdultStatus: Int?
            get() = PrefsStore.getCommonInteger(COMMON_ADULT_STATUS)


        /**
         * Like commonRealNameStatus, this is null when the key was never written, while the
         * instance field gets 0 from cache.
         */
        @JvmStatic
        val commonRealNameType: Int?
            get() = PrefsStore.getCommonInteger(COMMON_REAL_NAME_TYPE)

        /**
         * 同步用户信息到本地
         *
         * @param bmNewUserInfo
         */
        fun fillFromUserInfo(bmNewUserInfo: BmNewUserInfo?) {
            // A null profile writes nothing and leaves LOGIN_STATUS as it was.
            if (bmNewUserInfo == null) return

            // Only preferences change here; the shared instance picks the values up at its next
            // cache read. TOKEN and AUTH are not written and keep whatever values they had.
            setUserId(bmNewUserInfo.userId)
            setUserName(bmNewUserInfo.username)
            setUpdUsername(bmNewUserInfo.usernameStatus)
            setBirthday(bmNewUserInfo.birthday)
            setNickname(bmNewUserInfo.nickname)
            // sex is converted to its string form because the SEX key and the instance field hold
            // strings.
            setSex(bmNewUserInfo.sex.toString())
            setTel(bmNewUserInfo.phone)
            setWechatStatus(bmNewUserInfo.wechatStatus)
            setQqStatus(bmNewUserInfo.qqStatus)
            setSinaStatus(bmNewUserInfo.weiboStatus)
            setRealNameAuthentication(bmNewUserInfo.realNameAuthentication)
            setDiscountPlan(bmNewUserInfo.discountPlan)
            setContactInformation(bmNewUserInfo.contact)
            // The profile's avatar goes to HEAD_URL, not HEAD_PORTRAIT.
            setHeadUrl(bmNewUserInfo.avatar)
            // These setters store a null audit state from the profile as -1.
            setNicknameAuditState(bmNewUserInfo.nicknameAuditState)
            setAuditingNickname(bmNewUserInfo.auditingNickname)
            setAvatarAuditState(bmNewUserInfo.avatarAuditState)
            setAuditingAvatar(bmNewUserInfo.auditingAvatar)
            setAuditLimitDays(bmNewUserInfo.limitDays)
            setCountryIdentityStatus(bmNewUserInfo.countryIdentityStatus)
            // Set last, after every profile field is stored. If an earlier setter throws,
            // LOGIN_STATUS is left as it was.
            setLoginStatus(true)
        }

        /**
         * 登录失败 原因 1.游客登录2.token过期
         *
         * @return
         */
        fun handleLoginExpired(): Boolean {
            // Returns false only when TOKEN_IS_FAIL is false and the reloaded loginStatus is true.
            // For example, after setToken("abc") and setLoginStatus(true) it returns false, while
            // after setToken("") it falls through to the prompt.
            if (!PrefsStore.getCommonBoolean(TOKEN_IS_FAIL) && cache?.loginStatus == true) {
                return false
            }
            // cache runs again here and rereads every key a second time.
            val userCache = cache
            // With a stored user name, the toast says the login is no longer valid; without one,
            // it says the user has not logged in yet.
            if (!TextUtils.isEmpty(userCache?.userName)) {
                ToastUtils.showContextToast(BaseApplication.context, "您的登录已失效，请重新登录")
            } else {
                ToastUtils.showContextToast(BaseApplication.context, "您还未登录,请先登录")
            }
            // Posted in both branches to subscribers of OneKeyLoginEvent on the default EventBus,
            // after which the method returns true.
            EventBus.getDefault().post(OneKeyLoginEvent())
            return true
        }

        /**
         * Declared as a named subclass so getNewFunctionReadPoint can take its type with
         * StringListTypeToken().type.
         */
        class StringListTypeToken : TypeToken<List<String>>()


        const val VALUE_TWO = 2
        const val VALUE_ZERO = "0"
        const val VALUE_ONE = "1"
        /**
         * Every key in this block names one PrefsStore entry. Changing a string makes values
         * already saved under the old string unreachable on installed devices.
         */
        const val IMEI = "com.huanxing.sbtools.Imei"
        const val INSTALL_APP_LIST = "com.zhangkongapp.joke.pellanix.installapplist"

        /**
         * Holds a JSON array of strings written by setNewFunctionReadPoint.
         */
        const val NEW_FUNCTION_READ_POINT = "com.zhangkongapp.joke.pellanix.new_function_read_point"//新功能阅读点
        const val USER_AGENT = "com.zhangkongapp.joke.pellanix.userAgent"
        const val TOKEN = "com.zhangkongapp.joke.pellanix.token"
        const val AUTH = "com.zhangkongapp.joke.pellanix.auth"
        const val USER_ID = "com.zhangkongapp.joke.pellanix.id"
        const val USER_NAME = "com.zhangkongapp.joke.pellanix.username"
        const val PASSWORD = "com.zhangkongapp.joke.pellanix.password"
        const val TEL = "com.zhangkongapp.joke.pellanix.tel"
        const val EMAIL = "com.zhangkongapp.joke.pellanix.email"
        const val PLATFORM_ID = "com.zhangkongapp.joke.pellanix.platformid"
        const val BOX_CHANNEL = "com.zhangkongapp.joke.pellanix.boxchannel"
        const val UPD_USER_NAME = "com.zhangkongapp.joke.pellanix.updUsername"
        const val SEX = "com.zhangkongapp.joke.pellanix.sex"
        const val SEX_NAME = "com.zhangkongapp.joke.pellanix.sexName"
        const val BIRTHDAY = "com.zhangkongapp.joke.pellanix.birthday"
        const val HEAD_PORTRAIT = "com.zhangkongapp.joke.pellanix.headPortrait"
        const val MONEY = "com.zhangkongapp.joke.pellanix.money"
        const val POINTS = "com.zhangkongapp.joke.pellanix.points"
        const val BAMEN_OAID = "com.zhangkongapp.joke.pellanix.bamenOaid"
        const val BAMEN_VAID = "com.zhangkongapp.joke.pellanix.bamenVaid"
        const val BAMEN_AAID = "com.zhangkongapp.joke.pellanix.bamenAaid"
        const val UP_LIMIT = "com.zhangkongapp.joke.pellanix.uplimit"
        const val USER_TASK_TIMES = "com.zhangkongapp.joke.pellanix.usertasktimes"
        const val EXPERIENCE_TIME = "com.zhangkongapp.joke.pellanix.experiencetime"
        const val SING_STATUS = "com.zhangkongapp.joke.pellanix.singStatus"
        const val SIGN_POINTS = "com.zhangkongapp.joke.pellanix.signpoints"
        const val NOT_RECEIVED_RECORD_NUM = "com.zhangkongapp.joke.pellanix.notReceivedRecordNum"
        const val LOGIN_STATUS = "com.zhangkongapp.joke.pellanix.loginStatus"
        const val UN_READ_REPLY_STATUS = "com.zhangkongapp.joke.pellanix.unReadReplyStatus"
        const val UN_READ_REPLY_COUNT = "com.zhangkongapp.joke.pellanix.unReadReplyCount"
        const val MANAGE_STATUS = "com.zhangkongapp.joke.pellanix.manageStatus"
        const val SLIDING_STATUS = "com.zhangkongapp.joke.pellanix.slidingStatus"
        const val HEAD_URL = "com.zhangkongapp.joke.pellanix.headUrl"
        const val USER_SHARE_TIMES = "com.zhangkongapp.joke.pellanix.userShareTimes"
        const val CHARGE_PROPORTION = "com.zhangkongapp.joke.pellanix.chargeProportion" //充值比例
        const val INSTEAD_OF_UPLOAD = "com.zhangkongapp.joke.pellanix.insteadOfUpload"
        const val ACCOUNT_RECYCLE = "com.zhangkongapp.joke.pellanix.accountRecycle" //账号回收
        const val MINIMUM_SUM = "com.zhangkongapp.joke.pellanix.minimum_sum"
        const val REAL_NAME_AUTHENTICATION = "com.zhangkongapp.joke.pellanix.realNameAuthentication"
        const val WECHAT_STATUS = "com.zhangkongapp.joke.pellanix.wechatStatus" //微信绑定情况
        const val QQ_STATUS = "com.zhangkongapp.joke.pellanix.qqStatus" //QQ绑定情况
        const val SINA_STATUS = "com.zhangkongapp.joke.pellanix.sinaStatus" //微博绑定情况
        /**
         * Written by setToken and setTokenIsFail, and read only by handleLoginExpired in this
         * file. clearUserInfo keeps it.
         */
        const val TOKEN_IS_FAIL = "com.zhangkongapp.joke.pellanix.tokenisfail" //用来标志token是否失效
        const val IS_SHOW_DIALOG = "com.zhangkongapp.joke.pellanix.isShowDialog"
        const val IS_SHOW_RECURRING_DIALOG = "com.zhangkongapp.joke.pellanix.isShowRecurringDialog"
        const val COMMON_REAL_NAME_STATUS = "com.zhangkongapp.joke.pellanix.commonRealNameStatus" //通用实名认证
        const val COMMON_ADULT_STATUS = "com.zhangkongapp.joke.pellanix.commonAdultStatus" //通用成人认证
        const val WECHAT_ACCESS_TOKEN_EXPIRE = "com.zhangkongapp.joke.pellanix.wechatAccessTokenExpire"
        const val AGE = "com.zhangkongapp.joke.pellanix.age"
        const val COMMON_REAL_NAME_TYPE = "com.zhangkongapp.joke.pellanix.commonRealNameType" //通用实名认证方式
        const val DISCOUNT_PLAN = "com.zhangkongapp.joke.pellanix.discountPlan"  //参与优惠活动方案
        const val CONTACT_INFORMATION = "com.zhangkongapp.joke.pellanix.contactInformation" //联系方式
        const val NICKNAME_AUDIT_STATE = "com.zhangkongapp.joke.pellanix.nicknameAuditState" //昵称审核状态
        const val AUDITING_NICKNAME = "com.zhangkongapp.joke.pellanix.auditingNickname" //审核中的昵称
        const val AVATAR_AUDIT_STATE = "com.zhangkongapp.joke.pellanix.avatarAuditState" //头像审核状态
        const val AUDITING_AVATAR = "com.zhangkongapp.joke.pellanix.auditingAvatar"      //审核中的头像地址
        const val AUDIT_LIMIT_DAYS = "com.zhangkongapp.joke.pellanix.auditLimitDays"
        const val COUNTRY_IDENTITY_STATUS = "com.zhangkongapp.joke.pellanix.countryIdentityStatus"     //港澳台身份认证状态
        const val WECHAT_UNION_ID = "com.zhangkongapp.joke.pellanix.wechatUnionId"//微信登录的unionId
        const val WECHAT_OPEN_ID = "com.zhangkongapp.joke.pellanix.wechatOpenId"//微信登录的openid
        const val WECHAT_TOKEN = "com.zhangkongapp.joke.pellanix.wechatToken" //微信登录的access_token
        const val WECHAT_ACCESS_TOKEN = "com.zhangkongapp.joke.pellanix.wechatAccessToken" //微信登录的access_token
        const val CLOUD_COMPUTER = "com.zhangkongapp.joke.pellanix.cloudComputer" //是否有云电脑服务
        const val NICK_NAME = "com.zhangkongapp.joke.pellanix.nickname"

    }

}
