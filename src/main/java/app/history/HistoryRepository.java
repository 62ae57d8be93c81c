/*
 * Presenter that keeps browsing history and saved searches in DAO tables and shows the results
 * through a HistoryView. Each data action builds an Observable from one of the package's emitters
 * or map functions, runs it on the io scheduler and delivers the result on the main thread to a
 * LoadCallback subclass, which calls the matching HistoryView method. The static saveHistory,
 * saveSearch and searchHistory hold the database logic and run inside those streams, off the main
 * thread. The inherited view field must hold a HistoryView before any action starts.
 */
package app.history;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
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

import mvp.BasePresenter;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import ui.HistoryView;
import util.UrlUtils;

public class HistoryRepository extends BasePresenter {

    /**
     * Upserts by URL. If rows with the tab's URL exist, the first one gets the current time and
     * the tab's title. Otherwise a new row is inserted. All rows are then reread newest first.
     * Above 100, one row is dropped from the end: 101 rows become 100 returned. Since only one row
     * is removed per call, the cap holds only while each call adds at most one row.
     */
    public static List saveHistory(TabEntity tab) {
        HistoryEneityDao dao = Base_App.getInstance().getDaoSession().getHistoryEneityDao();
        List<HistoryEneity> lists = dao.queryBuilder().where(HistoryEneityDao.Properties.Url.eq(tab.getUrl())).list();
        if (lists != null && lists.size() > 0){
            lists.get(0).setTime(System.currentTimeMillis());
            lists.get(0).setTitle(tab.getTitle());
            dao.insertOrReplace(lists.get(0));
        }else {
            HistoryEneity entity = new HistoryEneity();
            entity.setTitle(tab.getTitle());
            entity.setUrl(tab.getUrl());
            entity.setTime(System.currentTimeMillis());
            dao.insert(entity);
        }
        // Reread the whole table, because lists held only the rows matching this URL.
        lists = dao.queryBuilder().orderDesc(HistoryEneityDao.Properties.Time).list();
        if (lists.size() > 100){
            // Newest first, so the oldest entry is the last one
            dao.delete(lists.get(lists.size() - 1));
            lists.remove(lists.size() - 1);
        }
        return lists;

    }

    /**
     * Moves a query to the top of the saved searches. A new title is inserted. An existing title
     * is deleted and reinserted with a null id, so insert assigns it a new id. Rows are then read
     * by id descending as newest first, and above 10 the last one is deleted, leaving 10.
     */
    public static List saveSearch(String title) {
        SearchEntityDao dao = Base_App.getInstance().getDaoSession().getSearchEntityDao();
        List<SearchEntity> lists = dao.queryBuilder().where(SearchEntityDao.Properties.Title.eq(title)).list();
        if (lists == null || lists.size() == 0){
            SearchEntity entity = new SearchEntity();
            entity.setTitle(title);
            dao.insert(entity);
        }else {
            // Deleting before the reinsert keeps the title from being stored twice.
            dao.delete(lists.get(0));
            lists.get(0).setId(null);
            dao.insert(lists.get(0));
        }
        lists = dao.queryBuilder().orderDesc(SearchEntityDao.Properties.Id).list();
        if (lists.size() > 10){
            dao.delete(lists.get(lists.size() - 1));
            lists.remove(lists.size() - 1);
        }

        return lists;
    }

    /**
     * Builds history suggestions. A null or empty query skips the database and emits an empty
     * list. Otherwise rows are scanned newest first and kept when the title or URL contains the
     * query, case-sensitively.
     */
    public static void searchHistory(String query, io.reactivex.ObservableEmitter emitter) {
        List<HistoryEneity> list = new ArrayList<>();
        if (!TextUtils.isEmpty(query)){
            HistoryEneityDao dao = Base_App.getInstance().getDaoSession().getHistoryEneityDao();
            List<HistoryEneity> lists = dao.queryBuilder().orderDesc(HistoryEneityDao.Properties.Time).list();
            for (HistoryEneity historyEneity : lists){
                if (historyEneity.getTitle().contains(query) || historyEneity.getUrl().contains(query)){
                    list.add(historyEneity);
                    // The check runs after adding, so the sixth match makes the size 6 > 5 and
                    // ends the scan.
                    if (list.size() > 5){
                        break;
                    }
                }

            }
        }
        // Emits exactly one list and then completes, including the empty-query case.
        emitter.onNext(list);
        emitter.onComplete();

    }

    /**
     * Loads the full history on the io thread through HistoryQueryEmitter. The result goes through
     * the view's bindToLifecycle transformer to HistoryListSubscriber on the main thread.
     */
    public void loadHistory() {
        Observable source = Observable.create(HistoryQueryEmitter.INSTANCE);
        io.reactivex.Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
        // A null scheduler fails at once with a NullPointerException carrying a message, before
        // anything subscribes.
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Observable scheduled = source.subscribeOn(ioScheduler);
        Observable withSubscribeHook = scheduled.doOnSubscribe(Functions.emptyConsumer());
        io.reactivex.Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        withSubscribeHook.observeOn(mainScheduler)
                .compose(((HistoryView) view).bindToLifecycle())
                .subscribe(new HistoryListSubscriber(this, view, false));
    }

    /**
     * Writes the bitmap as a PNG named from UrlUtils.toFileName(url) under the context's
     * files/favicon folder, creating the folder when absent. A null name skips the write. An
     * existing file is not overwritten, so the first icon saved for a URL stays.
     */
    public void saveFavicon(final String url , final Bitmap bitmap, io.reactivex.ObservableEmitter emitter) {
        Context context = ((HistoryView) view).getViewContext();
        try {
            String fileName = UrlUtils.toFileName(url);
            if (fileName != null) {
                File rootFile = new File(context.getFilesDir(), "favicon");
                if (!rootFile.exists()) {
                    rootFile.mkdir();
                }
                File iconPath = new File(rootFile, fileName + ".png");
                if (!iconPath.exists()) {
                    FileOutputStream fos = new FileOutputStream(iconPath);
                    // PNG is lossless, so the quality value 100 is ignored by compress.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Exceptions inside the try are only printed, so the emitter still receives "success" and
        // completes after a failed write.
        emitter.onNext("success");
        emitter.onComplete();
    }


    /** Runs a stream on the io thread and hands its result to the subscriber on the main thread while the view lives. */
   private void run(Observable source, io.reactivex.Observer subscriber) {
        source.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((HistoryView) view).bindToLifecycle())
                .subscribe(subscriber);
    }

    /** Records the tab's page in history; the panel then shows the updated list. */
    public void insertHistory(TabEntity tabEntity) {
        run(Observable.just((Object) tabEntity).map(new HistoryInsertFunction(this, tabEntity)), new HistoryLoadSubscriber(this, view, false));
    }

    /** Saves the page's favicon under files/favicon for ThumbnailLookup. */
    public void cacheFavicon(String url, Bitmap icon) {
        run(Observable.create(new FaviconSaveEmitter(this, url, icon)), new EmptySubscriber(this, view, false));
    }

    /**
     * Stores the query through SearchSaveFunction, then shows the trimmed search list via
     * SearchListSubscriber.
     */
    public void saveSearchHistory(String query) {
        run(Observable.just((Object) query).map(SearchSaveFunction.INSTANCE), new SearchListSubscriber(this, view, false));
    }

    public void clearSearch() {
        // The empty string only gives map a value. It passes through SearchClearFunction unchanged
        // to SearchClearSubscriber.
        run(Observable.just((Object) "").map(SearchClearFunction.INSTANCE), new SearchClearSubscriber(this, view, false));
    }

    public void clearAllHistory() {
        // As in clearSearch, the empty string is passed through, here to UrlClearSubscriber after
        // the history table is emptied.
        run(Observable.just((Object) "").map(HistoryClearFunction.INSTANCE), new UrlClearSubscriber(this, view, false));
    }

    /** Lists up to six history entries whose title or url contains the query, as suggestions. */
    public void searchHistory(String query) {
        run(Observable.create(new HistorySearchEmitter(this, query)), new app.ui2.LoadCallback<List<HistoryEneity>>(view, false) {
            @Override
            public void onSuccess(List<HistoryEneity> list) {
                // This callback checks view for null before the cast, unlike the package's named
                // subscribers.
                if (view != null) {
                    ((HistoryView) view).setCollections(list);
                }
            }
        });
    }

    /** Flies the view from (startX, startY) to (endX, endY) in window coordinates, shrinking it, and hides it at the end. */
    public void startFlyAnimation(AnimatorSet set, final View target, int startX, int startY, int endX, int endY) {
        // Cancelling first stops a flight already running on the shared set before new children
        // are added.
        set.cancel();
        set.playTogether(ObjectAnimator.ofFloat(target, View.TRANSLATION_X, startX, endX),
                ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, startY, endY),
                ObjectAnimator.ofFloat(target, View.SCALE_X, 1f, 0.5f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, 0.5f));
        // setDuration on the set gives all four animators 600 ms.
        set.setDuration(600);
        // Dropping the old listeners keeps earlier calls' end listeners from hiding their targets
        // again when this flight ends.
        set.removeAllListeners();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE keeps the layout space, and the view stays at its final translation
                // and half scale.
                target.setVisibility(View.INVISIBLE);
            }
        });
        set.start();
    }
}
