package com.cytato.hdvideodownloadermp4.adblock;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad-block rule, a row of table AdFilter. Act_Main.shouldBlockUrl matches a URL against the
 * anchors and tokens; the lists are stored as JSON text (Converters).
 */
@Entity
@TypeConverters(Converters.class)
public class AdFilter {
    /**
     * New rules keep uid 0 until inserted, which makes the database assign one.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;
    /**
     * The whole list line as read, "@@" and "$" options included.
     */
    @ColumnInfo(name = "filter_str")
    public String filterStr;
    /** Literal prefix of the whole URL ("|" rule), or "". */
    @ColumnInfo(name = "starts_with")
    public String startAnchor = "";
    /** Host prefix after the scheme and an optional "www." ("||" rule), or "". */
    @ColumnInfo(name = "start_with_domain")
    public String domainAnchor = "";
    /** Parts that must follow each other in the URL; "^" stands for one separator. */
    @ColumnInfo(name = "contains")
    public List<String> tokens = new ArrayList<>();
    /** The URL must end with the last matched part. */
    @ColumnInfo(name = "ends_with_last")
    public boolean endAnchor;
    /** Exception rule ("@@"): a match means "do not block". */
    @ColumnInfo(name = "is_exception")
    public boolean isException;
    /** The rule applies only on its domains; set where the domains column is read. */
    @Ignore
    public boolean hasDomains;
    /**
     * Hosts of the "domain=" option; entries with "~" go to excludedDomains.
     */
    @ColumnInfo(name = "domains")
    public List<String> domains = new ArrayList<>();
    @ColumnInfo(name = "excluded_domains")
    public List<String> excludedDomains = new ArrayList<>();
}
