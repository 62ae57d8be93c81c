package app.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneity;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneityDao;
import com.cytato.hdvideodownloadermp4.entity.greendao.SearchEntity;
import com.cytato.hdvideodownloadermp4.entity.greendao.SearchEntityDao;
import com.cytato.hdvideodownloadermp4.entity.greendao.TabEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import mvp.SubscriberParams;
import presenter.BasePresenter;
import scheduler.RxSchedulers;
import subscription.OnSubscribeConsumer;
import ui.HistoryView;
import util.UrlUtils;

public class HistoryRepository extends BasePresenter {

    /**
     * Upserts the visit by URL, then trims the table and returns all entries, newest first.
     */
    public static List saveHistory(TabEntity baseIndexTag) {
        HistoryEneityDao unfollowdao = Base_App.getInstance().getDaoSession().getHistoryEneityDao();
        List<HistoryEneity> lists = unfollowdao.queryBuilder().where(HistoryEneityDao.Properties.Url.eq(baseIndexTag.getUrl())).list();
        // Only the first match is refreshed; any other rows with the same URL stay as they are.
        if (lists != null && lists.size() > 0){
            lists.get(0).setTime(System.currentTimeMillis());
            lists.get(0).setTitle(baseIndexTag.getTitle());
            unfollowdao.insertOrReplace(lists.get(0));
        }else {
            HistoryEneity entity = new HistoryEneity();
            entity.setTitle(baseIndexTag.getTitle());
            entity.setUrl(baseIndexTag.getUrl());
            entity.setTime(System.currentTimeMillis());
            unfollowdao.insert(entity);
        }
        lists = unfollowdao.queryBuilder().orderDesc(HistoryEneityDao.Properties.Time).list();
        // Only one row is removed per call, so the table shrinks to 100 only when each insert adds
        // a single row.
        if (lists.size() > 100){
            // Newest first, so the oldest entry is the last one
            unfollowdao.delete(lists.get(lists.size() - 1));
            lists.remove(lists.size() - 1);
        }
        return lists;

    }

    /**
     * Moves a repeated search term to the top and keeps at most 10 terms, newest first by id.
     */
    public static List saveSearch(String title) {
        SearchEntityDao unfollowdao = Base_App.getInstance().getDaoSession().getSearchEntityDao();
        List<SearchEntity> lists = unfollowdao.queryBuilder().where(SearchEntityDao.Properties.Title.eq(title)).list();
        if (lists == null || lists.size() == 0){
            SearchEntity entity = new SearchEntity();
            entity.setTitle(title);
            unfollowdao.insert(entity);
        }else {
            unfollowdao.delete(lists.get(0));
            // Clearing the id before reinsert gives the term a new, higher id, so it sorts first.
            lists.get(0).setId(null);
            unfollowdao.insert(lists.get(0));
        }
        lists = unfollowdao.queryBuilder().orderDesc(SearchEntityDao.Properties.Id).list();
        if (lists.size() > 10){
            unfollowdao.delete(lists.get(lists.size() - 1));
            lists.remove(lists.size() - 1);
        }

        return lists;
    }

    /**
     * Emits up to six matches, newest first; an empty or null query emits an empty list.
     */
    public static void searchHistory(String o, zb.c_2 collectionEmitter) {
        List<HistoryEneity> list = new ArrayList<>();
        if (!TextUtils.isEmpty(o)){
            HistoryEneityDao dao = Base_App.getInstance().getDaoSession().getHistoryEneityDao();
            List<HistoryEneity> lists = dao.queryBuilder().orderDesc(HistoryEneityDao.Properties.Time).list();
            for (HistoryEneity historyEneity : lists){
                if (historyEneity.getTitle().contains(o) || historyEneity.getUrl().contains(o)){
                    list.add(historyEneity);
                    // The break comes after the add, so the list can reach six entries.
                    if (list.size() > 5){
                        break;
                    }
                }

            }
        }
        hc.e_2.a_2 emitter = (hc.e_2.a_2) collectionEmitter;
        emitter.e(list);
        emitter.b();

    }

    public void loadHistory() {
        zb.b_2 source = zb.b_2.e(HistoryQueryEmitter.INSTANCE);
        zb.h_2 ioScheduler = oc.a_2.b;
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        zb.b_2 scheduled = RxSchedulers.schedule(source, ioScheduler, ioScheduler);
        // Runs OnSubscribeConsumer when the stream is subscribed.
        zb.b_2 withSubscribeHook = new hc.g_2<>(scheduled, OnSubscribeConsumer.INSTANCE, ec.a_2.c_4);
        zb.h_2 mainScheduler = yb.b_2.a;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        withSubscribeHook.l(mainScheduler)
                .d(((HistoryView) view).bindToLifecycle())
                .b(new HistoryListSubscriber(this, (SubscriberParams) view, false));
    }

    /**
     * Writes the favicon as a PNG under files/favicon once per URL and always emits "success",
     * even when the write fails.
     */
    public void saveFavicon(final String url , final Bitmap bitmap, zb.c_2 collectionEmitter) {
        Context context = ((HistoryView) view).getViewContext();
        try {
            String fileName = UrlUtils.toFileName(url);
            if (fileName != null) {
                File rootFile = new File(context.getFilesDir(), "favicon");
                if (!rootFile.exists()) {
                    rootFile.mkdir();
                }
                File iconPath = new File(rootFile, fileName + ".png");
                // An icon already saved for the URL is never overwritten.
                if (!iconPath.exists()) {
                    FileOutputStream fos = new FileOutputStream(iconPath);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        hc.e_2.a_2 emitter = (hc.e_2.a_2) collectionEmitter;
        emitter.e("success");
        emitter.b();
    }

}
