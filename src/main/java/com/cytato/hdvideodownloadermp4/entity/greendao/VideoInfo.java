/*
 * Holds one video record both as a greenDAO entity and as a Parcelable. Twenty fields are stored.
 * VideoInfoDao binds and reads them in declaration order, and writeToParcel and the Parcel
 * constructor copy the same twenty in that same order. The seven @Transient fields take part in
 * neither path, so any copy loaded from the database or rebuilt from a parcel starts with them at
 * false or 0.
 */
package com.cytato.hdvideodownloadermp4.entity.greendao;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;

/**
 * One found or downloaded video (VIDEO_INFO). The stored fields describe the source, the
 * segments of a chunked (m3u8) download and the state of the download and of the copy to the
 * public folder; the transient fields hold the list selection and the live progress. Parcelable
 * because the download service's AIDL interface passes it.
 */
@Entity
public class VideoInfo implements Parcelable {
    /**
     * A boxed Long, so an unsaved record can have no id. The primitive fields below become NOT
     * NULL columns instead.
     */
    @Id(autoincrement = true)
    private Long id;
    private String url;
    private String fileName;
    private String type;
    private String webSite;
    private String chicun;
    private String sourcePageUrl;
    private String sourcePageTitle;
    private String path;
    private String uri;
    /**
     * Primitive, so the column is NOT NULL and VideoInfoDao binds it on every write, a value of 0
     * included.
     */
    private long size;
    private long duration;
    private long downloadTime;
    /**
     * Stored as INTEGER 1 or 0 by VideoInfoDao and read back with any non-zero value meaning true.
     */
    private boolean chunked;
    /**
     * Stored through StringListConverter as one JSON text column. A null list is left unbound and
     * reads back as null, while an empty list is stored as [] and reads back empty.
     */
    @Convert(converter = StringListConverter.class, columnType = String.class)
    private List<String> chunks;
    private int totalChunks;
    private boolean isDoanloadSuccess;
    private boolean isCopySuccess;
    private boolean isDownloadFailed;
    private boolean isLocked;
    /**
     * checked and startDownload begin false on every new or copied instance, since neither
     * constructor nor the parcel path sets them.
     */
    @Transient
    private boolean checked;
    @Transient
    private boolean startDownload;
    @Transient
    private long allSize;
    @Transient
    private long downloadSize;
    @Transient
    private long downloadSizeNormal;
    @Transient
    private long downloadSpeedNormal;
    @Transient
    private long downloadSpeedPro;

    /**
     * Full constructor in column order. VideoInfoDao.readEntity passes cursor columns offset to
     * offset + 19 into these parameters by position. Reordering parameters would silently swap
     * values between fields of the same type, such as the String or boolean ones.
     */
    public VideoInfo(Long id, String url, String fileName, String type, String webSite,
            String chicun, String sourcePageUrl, String sourcePageTitle, String path, String uri,
            long size, long duration, long downloadTime, boolean chunked, List<String> chunks,
            int totalChunks, boolean isDoanloadSuccess, boolean isCopySuccess,
            boolean isDownloadFailed, boolean isLocked) {
        this.id = id;
        this.url = url;
        this.fileName = fileName;
        this.type = type;
        this.webSite = webSite;
        this.chicun = chicun;
        this.sourcePageUrl = sourcePageUrl;
        this.sourcePageTitle = sourcePageTitle;
        this.path = path;
        this.uri = uri;
        this.size = size;
        this.duration = duration;
        this.downloadTime = downloadTime;
        this.chunked = chunked;
        this.chunks = chunks;
        this.totalChunks = totalChunks;
        this.isDoanloadSuccess = isDoanloadSuccess;
        this.isCopySuccess = isCopySuccess;
        this.isDownloadFailed = isDownloadFailed;
        this.isLocked = isLocked;
    }

    /**
     * Leaves every field at its default: id null, numbers 0, flags false, chunks null.
     */
    public VideoInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWebSite() {
        return this.webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getChicun() {
        return this.chicun;
    }

    public void setChicun(String chicun) {
        this.chicun = chicun;
    }

    public String getSourcePageUrl() {
        return this.sourcePageUrl;
    }

    public void setSourcePageUrl(String sourcePageUrl) {
        this.sourcePageUrl = sourcePageUrl;
    }

    public String getSourcePageTitle() {
        return this.sourcePageTitle;
    }

    public void setSourcePageTitle(String sourcePageTitle) {
        this.sourcePageTitle = sourcePageTitle;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUri() {
        return this.uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDownloadTime() {
        return this.downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public boolean getChunked() {
        return this.chunked;
    }

    public void setChunked(boolean chunked) {
        this.chunked = chunked;
    }

    public List<String> getChunks() {
        return this.chunks;
    }

    public void setChunks(List<String> chunks) {
        this.chunks = chunks;
    }

    public int getTotalChunks() {
        return this.totalChunks;
    }

    public void setTotalChunks(int totalChunks) {
        this.totalChunks = totalChunks;
    }

    /**
     * VideoInfoDao calls this accessor by this exact name, spelling included, when binding slot
     * 17.
     */
    public boolean getIsDoanloadSuccess() {
        return this.isDoanloadSuccess;
    }

    public void setIsDoanloadSuccess(boolean isDoanloadSuccess) {
        this.isDoanloadSuccess = isDoanloadSuccess;
    }

    public boolean getIsCopySuccess() {
        return this.isCopySuccess;
    }

    public void setIsCopySuccess(boolean isCopySuccess) {
        this.isCopySuccess = isCopySuccess;
    }

    public boolean getIsDownloadFailed() {
        return this.isDownloadFailed;
    }

    public void setIsDownloadFailed(boolean isDownloadFailed) {
        this.isDownloadFailed = isDownloadFailed;
    }

    public boolean getIsLocked() {
        return this.isLocked;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isStartDownload() {
        return startDownload;
    }

    public void setStartDownload(boolean startDownload) {
        this.startDownload = startDownload;
    }

    public long getAllSize() {
        return allSize;
    }

    public void setAllSize(long allSize) {
        this.allSize = allSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getDownloadSizeNormal() {
        return downloadSizeNormal;
    }

    public void setDownloadSizeNormal(long downloadSizeNormal) {
        this.downloadSizeNormal = downloadSizeNormal;
    }

    public long getDownloadSpeedNormal() {
        return downloadSpeedNormal;
    }

    public void setDownloadSpeedNormal(long downloadSpeedNormal) {
        this.downloadSpeedNormal = downloadSpeedNormal;
    }

    public long getDownloadSpeedPro() {
        return downloadSpeedPro;
    }

    public void setDownloadSpeedPro(long downloadSpeedPro) {
        this.downloadSpeedPro = downloadSpeedPro;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue, not writeLong, so a null id survives the trip. It writes a type tag before
        // the value, which readValue below consumes.
        dest.writeValue(id);
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(type);
        dest.writeString(webSite);
        dest.writeString(chicun);
        dest.writeString(sourcePageUrl);
        dest.writeString(sourcePageTitle);
        dest.writeString(path);
        dest.writeString(uri);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeLong(downloadTime);
        // Each boolean goes as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (chunked ? 1 : 0));
        // A null list is written as length -1, and createStringArrayList turns that back into
        // null. A non-null list comes back as an ArrayList of the same strings.
        dest.writeStringList(chunks);
        dest.writeInt(totalChunks);
        dest.writeByte((byte) (isDoanloadSuccess ? 1 : 0));
        dest.writeByte((byte) (isCopySuccess ? 1 : 0));
        dest.writeByte((byte) (isDownloadFailed ? 1 : 0));
        dest.writeByte((byte) (isLocked ? 1 : 0));
    }

    /**
     * Reads the twenty values in exactly the order writeToParcel wrote them. Parcel has no field
     * names, so one step out of order shifts every later field; swapping the size and duration
     * reads here, for example, would load each value into the other.
     */
    protected VideoInfo(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        url = in.readString();
        fileName = in.readString();
        type = in.readString();
        webSite = in.readString();
        chicun = in.readString();
        sourcePageUrl = in.readString();
        sourcePageTitle = in.readString();
        path = in.readString();
        uri = in.readString();
        size = in.readLong();
        duration = in.readLong();
        downloadTime = in.readLong();
        // Any non-zero byte reads back as true, so the 1 and 0 bytes written for the five booleans
        // round-trip.
        chunked = in.readByte() != 0;
        chunks = in.createStringArrayList();
        totalChunks = in.readInt();
        isDoanloadSuccess = in.readByte() != 0;
        isCopySuccess = in.readByte() != 0;
        isDownloadFailed = in.readByte() != 0;
        isLocked = in.readByte() != 0;
    }

    /**
     * Parcelable requires this public static CREATOR field. Android uses createFromParcel to
     * rebuild a VideoInfo and newArray to allocate typed arrays of it.
     */
    public static final Parcelable.Creator<VideoInfo> CREATOR = new Parcelable.Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            // Only allocates; the elements start as null.
            return new VideoInfo[size];
        }
    };
}
