/*
 * Builds, for one database session, one DAO object per table and lets callers fetch them by getter
 * or, through AbstractDaoSession, by entity class. The constructor works in three passes. It
 * clones each DAO's config from DaoMaster's map and gives the clone an identity scope of the
 * requested type, then creates each DAO on its clone with this session, then registers each DAO
 * under its entity class. Because every session holds its own clones, the cache of loaded entities
 * belongs to one session, and clear empties only this session's caches. The fourteen DAO classes
 * here must match the ones DaoMaster registers.
 */
package com.pellanix.greendaolib.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.pellanix.greendaolib.bean.SandboxAppEntity;
import com.pellanix.greendaolib.bean.MagicStartEntity;
import com.pellanix.greendaolib.bean.SearchEntity;
import com.pellanix.greendaolib.bean.BBSSearchTable;
import com.pellanix.greendaolib.bean.UserCommentInfo;
import com.pellanix.greendaolib.bean.CollectedEntity;
import com.pellanix.greendaolib.bean.AuditPostTable;
import com.pellanix.greendaolib.bean.AuditReplyTable;
import com.pellanix.greendaolib.bean.AuditImage;
import com.pellanix.greendaolib.bean.AuditApp;
import com.pellanix.greendaolib.bean.AuditVideo;
import com.pellanix.greendaolib.bean.AppShareInfo;
import com.pellanix.greendaolib.bean.AppWebDiskInfo;
import com.torvenix.gamevideo.bean.VideoUploadBean;
import com.torvenix.gamevideo.db.VideoUploadBeanDao;

/**
 * The DAOs of one database session.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the configs; the identity scope lives on them, not on
     * DaoMaster's shared originals.
     */
    private final DaoConfig sandboxAppEntityDaoConfig;
    private final DaoConfig magicStartEntityDaoConfig;
    private final DaoConfig searchEntityDaoConfig;
    private final DaoConfig bBSSearchTableDaoConfig;
    private final DaoConfig userCommentInfoDaoConfig;
    private final DaoConfig collectedEntityDaoConfig;
    private final DaoConfig auditPostTableDaoConfig;
    private final DaoConfig auditReplyTableDaoConfig;
    private final DaoConfig auditImageDaoConfig;
    private final DaoConfig auditAppDaoConfig;
    private final DaoConfig auditVideoDaoConfig;
    private final DaoConfig appShareInfoDaoConfig;
    private final DaoConfig appWebDiskInfoDaoConfig;
    private final DaoConfig videoUploadBeanDaoConfig;

    /**
     * There is one DAO per table, created once in the constructor and returned as-is by the
     * getters, so callers share the same instance for the session's life.
     */
    private final SandboxAppEntityDao sandboxAppEntityDao;
    private final MagicStartEntityDao magicStartEntityDao;
    private final SearchEntityDao searchEntityDao;
    private final BBSSearchTableDao bBSSearchTableDao;
    private final UserCommentInfoDao userCommentInfoDao;
    private final CollectedEntityDao collectedEntityDao;
    private final AuditPostTableDao auditPostTableDao;
    private final AuditReplyTableDao auditReplyTableDao;
    private final AuditImageDao auditImageDao;
    private final AuditAppDao auditAppDao;
    private final AuditVideoDao auditVideoDao;
    private final AppShareInfoDao appShareInfoDao;
    private final AppWebDiskInfoDao appWebDiskInfoDao;
    private final VideoUploadBeanDao videoUploadBeanDao;

    /**
     * type sets the identity scope of every DAO; DaoMaster.newSession() passes Session, which
     * makes each DAO keep loaded entities by key.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class DaoMaster did not register, and clone then throws, so
        // the two lists must stay in step. Cloning keeps the scope set up on the next line off the
        // shared original.
        sandboxAppEntityDaoConfig = daoConfigMap.get(SandboxAppEntityDao.class).clone();
        sandboxAppEntityDaoConfig.initIdentityScope(type);

        magicStartEntityDaoConfig = daoConfigMap.get(MagicStartEntityDao.class).clone();
        magicStartEntityDaoConfig.initIdentityScope(type);

        searchEntityDaoConfig = daoConfigMap.get(SearchEntityDao.class).clone();
        searchEntityDaoConfig.initIdentityScope(type);

        bBSSearchTableDaoConfig = daoConfigMap.get(BBSSearchTableDao.class).clone();
        bBSSearchTableDaoConfig.initIdentityScope(type);

        userCommentInfoDaoConfig = daoConfigMap.get(UserCommentInfoDao.class).clone();
        userCommentInfoDaoConfig.initIdentityScope(type);

        // Same clone-then-scope step as above, repeated for each table; leaving out
        // initIdentityScope would give that DAO a different cache setting from the others.
        collectedEntityDaoConfig = daoConfigMap.get(CollectedEntityDao.class).clone();
        collectedEntityDaoConfig.initIdentityScope(type);

        auditPostTableDaoConfig = daoConfigMap.get(AuditPostTableDao.class).clone();
        auditPostTableDaoConfig.initIdentityScope(type);

        auditReplyTableDaoConfig = daoConfigMap.get(AuditReplyTableDao.class).clone();
        auditReplyTableDaoConfig.initIdentityScope(type);
        auditImageDaoConfig = daoConfigMap.get(AuditImageDao.class).clone();
        auditImageDaoConfig.initIdentityScope(type);
        auditAppDaoConfig = daoConfigMap.get(AuditAppDao.class).clone();
        auditAppDaoConfig.initIdentityScope(type);
        auditVideoDaoConfig = daoConfigMap.get(AuditVideoDao.class).clone();
        auditVideoDaoConfig.initIdentityScope(type);

        appShareInfoDaoConfig = daoConfigMap.get(AppShareInfoDao.class).clone();
        appShareInfoDaoConfig.initIdentityScope(type);

        appWebDiskInfoDaoConfig = daoConfigMap.get(AppWebDiskInfoDao.class).clone();
        appWebDiskInfoDaoConfig.initIdentityScope(type);

        videoUploadBeanDaoConfig = daoConfigMap.get(VideoUploadBeanDao.class).clone();
        videoUploadBeanDaoConfig.initIdentityScope(type);

        // Each DAO gets this session so it can reach the session's database and its other DAOs.
        // The configs must already carry their scopes, which is why this pass comes after the
        // first.
        sandboxAppEntityDao = new SandboxAppEntityDao(sandboxAppEntityDaoConfig, this);

        magicStartEntityDao = new MagicStartEntityDao(magicStartEntityDaoConfig, this);

        searchEntityDao = new SearchEntityDao(searchEntityDaoConfig, this);

        bBSSearchTableDao = new BBSSearchTableDao(bBSSearchTableDaoConfig, this);

        userCommentInfoDao = new UserCommentInfoDao(userCommentInfoDaoConfig, this);

        collectedEntityDao = new CollectedEntityDao(collectedEntityDaoConfig, this);
        auditPostTableDao = new AuditPostTableDao(auditPostTableDaoConfig, this);
        auditReplyTableDao = new AuditReplyTableDao(auditReplyTableDaoConfig, this);
        auditImageDao = new AuditImageDao(auditImageDaoConfig, this);
        auditAppDao = new AuditAppDao(auditAppDaoConfig, this);
        auditVideoDao = new AuditVideoDao(auditVideoDaoConfig, this);

        appShareInfoDao = new AppShareInfoDao(appShareInfoDaoConfig, this);
        appWebDiskInfoDao = new AppWebDiskInfoDao(appWebDiskInfoDaoConfig, this);
        // The DAO from the other package is built the same way and joins the same session.
        videoUploadBeanDao = new VideoUploadBeanDao(videoUploadBeanDaoConfig, this);
        // Keys the DAOs by entity class so AbstractDaoSession's generic calls, such as
        // insert(entity) or load(class, key), find the right DAO; an unregistered class has no DAO
        // to route to.
        registerDao(SandboxAppEntity.class, sandboxAppEntityDao);
        registerDao(MagicStartEntity.class, magicStartEntityDao);
        registerDao(SearchEntity.class, searchEntityDao);
        registerDao(BBSSearchTable.class, bBSSearchTableDao);
        registerDao(UserCommentInfo.class, userCommentInfoDao);
        registerDao(CollectedEntity.class, collectedEntityDao);
        registerDao(AuditPostTable.class, auditPostTableDao);
        registerDao(AuditReplyTable.class, auditReplyTableDao);
        registerDao(AuditImage.class, auditImageDao);
        registerDao(AuditApp.class, auditAppDao);
        registerDao(AuditVideo.class, auditVideoDao);
        registerDao(AppShareInfo.class, appShareInfoDao);
        registerDao(AppWebDiskInfo.class, appWebDiskInfoDao);
        registerDao(VideoUploadBean.class, videoUploadBeanDao);
    }

    /**
     * Empties every DAO's entity cache, so later loads read rows afresh from the database instead
     * of returning objects held from earlier loads; the rows themselves are untouched.
     */
    public void clear() {
        sandboxAppEntityDaoConfig.clearIdentityScope();
        magicStartEntityDaoConfig.clearIdentityScope();
        searchEntityDaoConfig.clearIdentityScope();
        bBSSearchTableDaoConfig.clearIdentityScope();
        userCommentInfoDaoConfig.clearIdentityScope();
        collectedEntityDaoConfig.clearIdentityScope();
        auditPostTableDaoConfig.clearIdentityScope();
        auditReplyTableDaoConfig.clearIdentityScope();
        auditImageDaoConfig.clearIdentityScope();
        auditAppDaoConfig.clearIdentityScope();
        auditVideoDaoConfig.clearIdentityScope();
        appShareInfoDaoConfig.clearIdentityScope();
        appWebDiskInfoDaoConfig.clearIdentityScope();
        videoUploadBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Like every getter here, returns the final instance built in the constructor.
     */
    public SandboxAppEntityDao getSandboxAppEntityDao() {
        return sandboxAppEntityDao;
    }

    public MagicStartEntityDao getMagicStartEntityDao() {
        return magicStartEntityDao;
    }

    public SearchEntityDao getSearchEntityDao() {
        return searchEntityDao;
    }

    public BBSSearchTableDao getBBSSearchTableDao() {
        return bBSSearchTableDao;
    }

    public UserCommentInfoDao getUserCommentInfoDao() {
        return userCommentInfoDao;
    }

    public CollectedEntityDao getCollectedEntityDao() {
        return collectedEntityDao;
    }

    public AuditPostTableDao getAuditPostTableDao() {
        return auditPostTableDao;
    }

    public AuditReplyTableDao getAuditReplyTableDao() {
        return auditReplyTableDao;
    }

    public AuditImageDao getAuditImageDao() {
        return auditImageDao;
    }

    public AuditAppDao getAuditAppDao() {
        return auditAppDao;
    }

    public AuditVideoDao getAuditVideoDao() {
        return auditVideoDao;
    }

    public AppShareInfoDao getAppShareInfoDao() {
        return appShareInfoDao;
    }

    public AppWebDiskInfoDao getAppWebDiskInfoDao() {
        return appWebDiskInfoDao;
    }

    public VideoUploadBeanDao getVideoUploadBeanDao() {
        return videoUploadBeanDao;
    }
}
