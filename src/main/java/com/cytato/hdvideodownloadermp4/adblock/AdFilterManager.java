package com.cytato.hdvideodownloadermp4.adblock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Holds the ad-block rules in memory for Act_Main.shouldBlockUrl. The stored rules are read from
 * the "adblockfilters" database by an AdFilterCallback on a worker thread, since Room refuses
 * queries on the main thread; once a day the EasyList is fetched and replaces them. Until that is
 * done, loading is true and nothing is blocked.
 */
public class AdFilterManager {
    /** Where the filter list is fetched from. */
    public static String listUrl = "https://easylist.to/easylist/easylist.txt";
    /** Built on first use by the callback. */
    public Ad_BlockDb database;
    /**
     * Filled on the loader thread. update swaps data.filters whole and never edits the list in
     * place.
     */
    public final FilterData data = new FilterData();
    /**
     * Volatile so the main thread sees the loader's final write.
     */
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

    /** The date stored under "adFiltersLastUpdated" after an update. */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Loads the stored rules in the background, then updates them from the list unless that was
     * done today. On 304 or a failure the stored rules stay and the next start tries again.
     *
     * @param lastUpdated the stored date of the last rule update ("adFiltersLastUpdated")
     */
    public void loadFilters(final AdFilterCallback callback, final String lastUpdated) {
        // Set before the thread starts, so a check right after this call already sees true.
        loading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.loadFilters();
                    // Short-circuit: no fetch when the last update was today, by the device's time
                    // zone. Saving happens only after a 200.
                    if (!today().equals(lastUpdated) && update()) {
                        callback.saveFilters();
                    }
                } finally {
                    // In finally so a throwing load or save still ends loading.
                    loading = false;
                }
            }
        }, "AdFilterLoader").start();
    }

    /** Fetches the list; on 200 it becomes data.filters with its Last-Modified mark. */
    private boolean update() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(listUrl).openConnection();
            // An empty mark means no stored list, so the fetch is unconditional.
            if (!data.lastModified.isEmpty()) {
                connection.setRequestProperty("If-Modified-Since", data.lastModified);
            }
            // 304 and every other non-200 code keep the stored rules.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // Built apart and swapped in at the end, so readers never see a partial list.
            ArrayList<AdFilter> filters = new ArrayList<>();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                AdFilter filter = parse(line.trim());
                if (filter != null) {
                    filters.add(filter);
                }
            }
            String lastModified = connection.getHeaderField("Last-Modified");
            // A missing header is stored as "", so the next fetch is unconditional.
            data.lastModified = lastModified == null ? "" : lastModified;
            data.filters = filters;
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** One list line as the rule shouldBlockUrl reads, or null for lines it can't use. */
    static AdFilter parse(String line) {
        // Comments ("!"), the "[...]" header and element-hiding rules are skipped.
        if (line.isEmpty() || line.startsWith("!") || line.startsWith("[")
                || line.contains("##") || line.contains("#@#") || line.contains("#?#")) {
            return null;
        }
        AdFilter filter = new AdFilter();
        filter.filterStr = line;
        String rule = line;
        if (rule.startsWith("@@")) {
            filter.isException = true;
            rule = rule.substring(2);
        }
        // Options follow the first "$".
        int options = rule.indexOf('$');
        if (options >= 0) {
            for (String option : rule.substring(options + 1).split(",")) {
                if (option.startsWith("domain=")) {
                    // "domain=a.com|~b.com" gives domains [a.com] and excludedDomains [b.com].
                    for (String domain : option.substring(7).split("\\|")) {
                        if (domain.startsWith("~")) {
                            filter.excludedDomains.add(domain.substring(1));
                        } else if (!domain.isEmpty()) {
                            filter.domains.add(domain);
                        }
                    }
                }
            }
            // Set only for rules with options, and only when some domain is not excluded.
            filter.hasDomains = !filter.domains.isEmpty();
            rule = rule.substring(0, options);
        }
        boolean domainAnchor = rule.startsWith("||");
        // "||" is tested first, since it also starts with "|".
        boolean startAnchor = !domainAnchor && rule.startsWith("|");
        rule = rule.substring(domainAnchor ? 2 : startAnchor ? 1 : 0);
        if (rule.endsWith("|")) {
            filter.endAnchor = true;
            rule = rule.substring(0, rule.length() - 1);
        }
        // "*" and "^" split the rest; "^" stays a part of its own, and an anchor takes the first.
        String[] parts = rule.split("\\*|(?=\\^)|(?<=\\^)");
        for (int i = 0; i < parts.length; i++) {
            // A leading "^" stays a token even under an anchor.
            if (i == 0 && !parts[0].equals("^") && domainAnchor) {
                filter.domainAnchor = parts[0];
            } else if (i == 0 && !parts[0].equals("^") && startAnchor) {
                filter.startAnchor = parts[0];
            } else if (!parts[i].isEmpty()) {
                filter.tokens.add(parts[i]);
            }
        }
        // A rule empty after removing options and anchors, such as "@@$domain=a.com", gives no
        // filter.
        return rule.isEmpty() ? null : filter;
    }
}
