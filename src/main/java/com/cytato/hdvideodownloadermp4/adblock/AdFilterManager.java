package com.cytato.hdvideodownloadermp4.adblock;

import java.util.ArrayList;

/**
 * Holds the ad-block rules in memory for Act_Main.shouldBlockUrl. The rules are read from the
 * "adblockfilters" database by an AdFilterCallback on a worker thread, since Room refuses queries
 * on the main thread; until that is done, loading is true and nothing is blocked.
 */
public class AdFilterManager {
    /** Built on first use by the callback. */
    public Ad_BlockDb database;
    public final FilterData data = new FilterData();
    public volatile boolean loading = true;

    /** Reads and writes the stored rules. */
    public interface AdFilterCallback {
        void loadFilters();

        void saveFilters();
    }

    /** The rules and the Last-Modified mark of the list they came from. */
    public static class FilterData {
        public ArrayList<AdFilter> filters = new ArrayList<>();
        public String lastModified = "";
    }

    /**
     * Loads the stored rules in the background.
     *
     * @param lastUpdated the stored time of the last rule update ("adFiltersLastUpdated")
     */
    public void loadFilters(final AdFilterCallback callback, String lastUpdated) {
        loading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.loadFilters();
                } finally {
                    loading = false;
                }
            }
        }, "AdFilterLoader").start();
    }
}
