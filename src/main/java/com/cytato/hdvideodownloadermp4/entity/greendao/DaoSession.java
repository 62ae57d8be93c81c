/*
 * Groups one DAO for each of the five entity types around a shared database. Each DAO gets a
 * private copy of the master's config for its type, with its own identity scope. Entity classes
 * are registered so that greenDAO's generic calls can find the right DAO. clear() empties every
 * identity scope at once.
 */
package com.cytato.hdvideodownloadermp4.entity.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig collEntityDaoConfig;
    private final DaoConfig historyEneityDaoConfig;
    private final DaoConfig searchEntityDaoConfig;
    private final DaoConfig tabEntityDaoConfig;
    private final DaoConfig videoInfoDaoConfig;

    private final CollEntityDao collEntityDao;
    private final HistoryEneityDao historyEneityDao;
    private final SearchEntityDao searchEntityDao;
    private final TabEntityDao tabEntityDao;
    private final VideoInfoDao videoInfoDao;

    /**
     * daoConfigMap must hold configs for all five DAO classes; a missing one makes get return null
     * and the clone call throw.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity cache in this session and out of the master's shared config;
        // otherwise all sessions would share one cache.
        collEntityDaoConfig = daoConfigMap.get(CollEntityDao.class).clone();
        collEntityDaoConfig.initIdentityScope(type);

        historyEneityDaoConfig = daoConfigMap.get(HistoryEneityDao.class).clone();
        historyEneityDaoConfig.initIdentityScope(type);

        searchEntityDaoConfig = daoConfigMap.get(SearchEntityDao.class).clone();
        searchEntityDaoConfig.initIdentityScope(type);

        tabEntityDaoConfig = daoConfigMap.get(TabEntityDao.class).clone();
        tabEntityDaoConfig.initIdentityScope(type);

        videoInfoDaoConfig = daoConfigMap.get(VideoInfoDao.class).clone();
        videoInfoDaoConfig.initIdentityScope(type);

        // The configs are initialised before the DAOs that take them are built.
        collEntityDao = new CollEntityDao(collEntityDaoConfig, this);
        historyEneityDao = new HistoryEneityDao(historyEneityDaoConfig, this);
        searchEntityDao = new SearchEntityDao(searchEntityDaoConfig, this);
        tabEntityDao = new TabEntityDao(tabEntityDaoConfig, this);
        videoInfoDao = new VideoInfoDao(videoInfoDaoConfig, this);

        // Links each entity class to its DAO so that greenDAO calls taking an entity, such as
        // insert, reach the correct table.
        registerDao(CollEntity.class, collEntityDao);
        registerDao(HistoryEneity.class, historyEneityDao);
        registerDao(SearchEntity.class, searchEntityDao);
        registerDao(TabEntity.class, tabEntityDao);
        registerDao(VideoInfo.class, videoInfoDao);
    }
    
    /**
     * Drops cached entities only; database rows are untouched, and later loads read fresh objects
     * from the database.
     */
    public void clear() {
        collEntityDaoConfig.clearIdentityScope();
        historyEneityDaoConfig.clearIdentityScope();
        searchEntityDaoConfig.clearIdentityScope();
        tabEntityDaoConfig.clearIdentityScope();
        videoInfoDaoConfig.clearIdentityScope();
    }

    public CollEntityDao getCollEntityDao() {
        return collEntityDao;
    }

    public HistoryEneityDao getHistoryEneityDao() {
        return historyEneityDao;
    }

    public SearchEntityDao getSearchEntityDao() {
        return searchEntityDao;
    }

    public TabEntityDao getTabEntityDao() {
        return tabEntityDao;
    }

    public VideoInfoDao getVideoInfoDao() {
        return videoInfoDao;
    }

}
