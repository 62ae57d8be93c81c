/*
 * Turns sniffed HTTP responses into VideoInfo download entries and measures HLS playlist
 * durations. Callers pass an HttpUtils.ResponseData (headers, url, open connection) and the
 * referring page URL. addVideoToList handles a direct media response, addVideosToListFromJson
 * parses a JSON player config, and addVideosToListFromM3U8 walks an HLS master playlist line by
 * line. Each picks its handling by the referer's host and passes every accepted stream to
 * addVideoItem, which builds the entry. figureM3U8Duration separately downloads a playlist and
 * sums its segment durations, following one level of master playlist. Each list method returns a
 * fresh list and disconnects the connection it was given.
 */
package com.cytato.hdvideodownloadermp4.sniffer;

import com.google.gson.Gson;

import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;

import d3.HttpUtils;
import utils.NetworkUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

public class M3U8Util {

    /**
     * Builds one VideoInfo and appends it to list. The url, type, length, referer and size label
     * are stored as given, website is stored both as the site and as the source page title, and
     * isProgressive goes into the chunked flag.
     */
    private static void addVideoItem(List<VideoInfo> list, String name, String url, String type, long len,
                                     String referer, boolean isProgressive, String size, String website) {
        // Probes the content length; the value is not used
        try {
            URL mediaUrl = new URL(url);
            URLConnection conn = mediaUrl.openConnection();
            conn.getContentLength();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each of \ / : * ? " < > | becomes an underscore, so a:b/c? becomes a_b_c_.
        String fileName = Pattern.compile("[\\\\/:\\*\\?\\\"<>\\|]").matcher(name).replaceAll("_");
        // The current time in milliseconds is appended with no separator, so clip with a clock
        // value of 12345 gives clip12345 and repeated titles get different file names.
        String uniqueName = fileName + System.currentTimeMillis();
        VideoInfo video = new VideoInfo();
        video.setUrl(url);
        video.setFileName(uniqueName);
        video.setType(type);
        video.setSize(len);
        video.setWebSite(website);
        video.setChicun(size);
        video.setSourcePageUrl(referer);
        video.setSourcePageTitle(website);
        video.setChunked(isProgressive);
        // 将视频对象加入到列表里
        list.add(video);
    }

    /**
     * Handles a response that is itself a media file and adds at most one entry. It needs both
     * content-length and content-type headers, rejects several referer hosts and MPEG-TS segments,
     * derives a title and a type, and skips zero lengths. An IOException, including a malformed
     * referer or url, returns the list as it stands.
     */
    public static List<VideoInfo> addVideoToList(HttpUtils.ResponseData responseData, String referer, String pageTitle) {

        // The connection is closed first because only the headers and url are used and the body is
        // never read.
        responseData.connection.disconnect();
        List<VideoInfo> list = new ArrayList<>();

        try {
            // Without both headers the entry could not be sized or typed, so an empty list is
            // returned.
            if (responseData.headers.get("content-length") == null || responseData.headers.get("content-type") == null) {
                return list;
            }

            String len = responseData.headers.get("content-length");
            String contentType = responseData.headers.get("content-type");

            String url = responseData.url;

            String host = null;

            // The host checks below test the referring page's host, except where url is parsed on
            // its own.
            URL refererUrl = new URL(referer);
            host = refererUrl.getHost();

            if (host.contains("twitter.com") || host.contains("vimeo.com")
                    || contentType.equals("video/mp2t")) {
                return list;
            }

            if (host.contains("pornhub.com") && !new URL(url).getHost().contains("phncdn.com")) {
                return list;
            }

            // With no title the name is audio or video, depending on the content type. A given
            // title gets a prefix for audio types, so Song with audio/mpeg becomes [AUDIO
            // ONLY]Song.
            if (pageTitle == null) {
                if (contentType.contains("audio")) {
                    pageTitle = "audio";
                } else {
                    pageTitle = "video";
                }

            } else {
                if (contentType.contains("audio")) {
                    pageTitle = "[AUDIO ONLY]" + pageTitle;
                }
            }

            // YouTube streams are not listed here, whatever the media type
            if (host.contains("youtube.com") || new URL(url).getHost().contains("googlevideo.com")) {
                if (Base_App.getInstance().getDataDTO().getMedia_type() != 2) {
                    return list;
                }
                return list;
            }

            // website stays null for hosts not matched below, and addVideoItem stores that null as
            // is.
            String website = null;

            if (host.contains("facebook.com")) {
                int byteStart = url.lastIndexOf("&bytestart");
                int cdnStart = url.indexOf("fbcdn");

                // cdnStart is used unchecked, so a URL that has "&bytestart" but no "fbcdn" throws
                // here; with both, the byte-range suffix is cut off and the host rewritten.
                if (byteStart > 0) {
                    String replace = "video.xx." + url.substring(cdnStart, byteStart);
                    url = "https://" + replace;
                }

                website = "facebook.com";
            } else if (host.contains("instagram.com")) {
                website = "instagram.com";
            } else if (host.contains("pornhub.com")) {
                website = "pornhub.com";
            } else if (host.contains("imdb.com")) {
                website = "imdb.com";
            } else if (host.contains("tiktok.com")) {
                // TikTok links keep no website tag
            }

            // Every media response is listed here; "video/mp2t" segments were rejected above.
            if (!contentType.equals("video/mp2t")) {

                // Only video/mp4 maps to mp4; every other content type, audio types included, is
                // labelled webm.
                String type = contentType.equals("video/mp4") ? "mp4" : "webm";
                // Keeps digits only, so a header value of 1,024 becomes 1024.
                len = Pattern.compile("[^0-9]").matcher(len).replaceAll("").trim();
                // Splits on '/', '|' and '?'. The last segment matching the .mp4 pattern becomes
                // the title, so .../clip.mp4?x=1 gives clip, replacing any audio prefix set above.
                String[] parts = url.split("[/|?]");

                for (String urlPart : parts) {
                    if (urlPart.matches("(.*).mp4")) {
                        pageTitle = urlPart.replace(".mp4", "");
                    }
                }

                // A length of zero gives no usable size, so nothing is added.
                if (Long.parseLong(len) <= 0) {
                    return list;
                }

                addVideoItem(list, pageTitle, url, type, Long.parseLong(len), referer, false, null, website);
            }
        } catch (IOException e) {
            return list;
        }

        return list;
    }


    /**
     * Reads the whole body as a JSON player config and adds one mp4 entry per progressive file,
     * named baseName_quality, for example video_720p. Only vimeo.com referers are read; other
     * hosts return an empty list. Any exception, such as a missing content-type header or JSON
     * without request.files.progressive, is printed, and the entries added so far are returned.
     * The finally block disconnects in every case.
     */
    public static List<VideoInfo> addVideosToListFromJson(HttpUtils.ResponseData responseData, String referer, String title, String title_array) {

        List<VideoInfo> videoInfoList = new ArrayList<>();

        try {
            String contentType = responseData.headers.get("content-type").toString();

            String host = null;

            URL refererUrl = new URL(referer);
            host = refererUrl.getHost();

            if (host.contains("vimeo.com")) {
                InputStream inputStream = responseData.connection.getInputStream();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                // Copies the body in 1024-byte chunks until read returns -1 at end of stream.
                while ((len = inputStream.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                byte[] byteArray = bos.toByteArray();
                bos.close();
                // Bytes are decoded with the platform default charset.
                String json = new String(byteArray);
                String baseName = title;
                if (title == null) {
                    baseName = "video";
                }

                if (host.contains("vimeo.com")) {
                    // Parse the Vimeo JSON
                    VimeoJson vimeoJson = new Gson().fromJson(json, VimeoJson.class);

                    List<VimeoJson.RequestDTO.FilesDTO.ProgressiveDTO> progressiveList = vimeoJson.getRequest().getFiles().getProgressive();
                    for (VimeoJson.RequestDTO.FilesDTO.ProgressiveDTO progressiveDTO : progressiveList) {
                        String videoUrl = progressiveDTO.getUrl();
                        String quality = progressiveDTO.getQuality();
                        // The JSON carries no byte size here, so length is 0 and quality is reused
                        // as the size label.
                        addVideoItem(videoInfoList, baseName + "_" + quality, videoUrl, "mp4", 0,
                                referer, false, quality, "vimeo.com");
                    }
                }
            }
        } catch (
                Exception e) {
            e.printStackTrace();

        } finally {
            responseData.connection.disconnect();
        }

        return videoInfoList;
    }


    /**
     * Reads an HLS master playlist from the response and adds one entry per variant, with parsing
     * chosen by the referer host. Only six host names are accepted; any other host returns an
     * empty list without reading the body. hls_url is the playlist's own address, used to build
     * names and, in two branches, to resolve relative variant paths. The outer finally disconnects
     * whether a branch returns or throws.
     */
    public static List<VideoInfo> addVideosToListFromM3U8(HttpUtils.ResponseData responseData, String referer, String fileName, String hls_url) {
        List<VideoInfo> videoInfoList = new ArrayList<>();

        try {
            if (responseData.headers.get("content-type") == null) {
                return videoInfoList;
            }

            String host = null;

            URL refererUrl = new URL(referer);
            host = refererUrl.getHost();

            if (!(host.contains("twitter.com") || host.contains("metacafe.com") || host.contains("dailymotion.com") ||
                    host.contains("myspace.com") || host.contains("twitch.tv") || host.contains("pornhub.com"))) {
                return videoInfoList;
            }

            // The reader is created before branching, but only the branches that loop on it
            // consume the body.
            BufferedReader br = new BufferedReader(new InputStreamReader(responseData.connection.getInputStream()));
            String line = null;
            String baseName = fileName;
            if (fileName == null) {
                baseName = "video";
            }

            if (host.contains("twitter.com")) {
                // baseName becomes the last .m3u8 segment of hls_url, so .../pl/master.m3u8?tag=1
                // gives master.
                String[] parts = hls_url.split("[/|?]");
                for (String urlPart : parts) {
                    if (urlPart.matches("(.*).m3u8")) {
                        baseName = urlPart.replace(".m3u8", "");
                    }
                }
                String resolution = null;
                while ((line = br.readLine()) != null) {
                    if (line.contains(".m3u8")) {
                        // Variant lines are taken as paths relative to this host; resolution keeps the
                        // last resolution found when a line has none.
                        String variantUrl = "https://video.twimg.com" + line;
                        String[] pathParts = variantUrl.split("/");
                        for (String pathPart : pathParts) {
                            // Matches a width-by-height path segment. For example,
                            // /pl/640x360/abc.m3u8 gives 640x360 and the entry name
                            // baseName_640x360.
                            if (pathPart.matches("^\\d+[x|X]\\d+$")) {
                                resolution = pathPart;
                                break;
                            }
                        }
                        addVideoItem(videoInfoList, baseName + "_" + resolution, variantUrl, "mp4", 0,
                                referer, true, resolution, "twitter.com");
                    }
                }
            } else if (host.contains("metacafe.com")) {
                try {
                    int lastSlash = hls_url.lastIndexOf("/");
                    String base = hls_url.substring(0, lastSlash + 1);
                    String size = null;
                    while ((line = br.readLine()) != null) {
                        // A stream-info line is split on commas and its RESOLUTION attribute gives
                        // the label, for example 640x360.
                        if (line.contains("BANDWIDTH")) {
                            String length = null;
                            String[] attributes = line.split(",");
                            for (String attribute : attributes) {
                                attribute = attribute.trim();
                                if (attribute.matches("^RESOLUTION=(.*)$")) {
                                    size = attribute.replace("RESOLUTION=", "");
                                } else if (attribute.matches("^BANDWIDTH=(.*)$")) {
                                    length = attribute.replace("BANDWIDTH=", "");
                                }
                            }
                            // The variant path is the line right after the tag line, and this
                            // readLine also moves the outer loop past it.
                            String variantPath = br.readLine();
                            addVideoItem(videoInfoList, baseName + "_" + size, base + variantPath, "mp4", Long.parseLong("0"), referer, true, size, "metacafe.com");
                        }
                    }
                    // Runs only after the reader is exhausted
                    while ((line = br.readLine()) != null) {
                        if (line.contains(".m3u8")) {
                            String variantUrl = base + line;
                            String[] pathParts = variantUrl.split("/");
                            for (String pathPart : pathParts) {
                                if (pathPart.trim().matches("^\\d+[x|X]\\d+$")) {
                                    size = pathPart;
                                }
                            }
                            addVideoItem(videoInfoList, baseName + "_" + size, variantUrl, "mp4", 0,
                                    referer, true, size, "metacafe.com");
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    responseData.connection.disconnect();
                }
                return videoInfoList;
            } else if (host.contains("dailymotion.com")) {
                String[] parts = hls_url.split("[/|?]");
                for (String urlPart : parts) {
                    if (urlPart.matches("(.*).m3u8")) {
                        baseName = urlPart.replace(".m3u8", "");
                    }
                }
                String size = null;
                try {
                    while ((line = br.readLine()) != null) {
                        // Tag lines are recognised by containing .mp4. The following line is used
                        // as the full variant URL and is not resolved against hls_url.
                        if (line.contains(".mp4")) {
                            String length = "0";
                            String[] attributes = line.split(",");
                            for (String attribute : attributes) {
                                if (attribute.trim().matches("^RESOLUTION=(.*)$")) {
                                    size = attribute.trim().replace("RESOLUTION=", "");
                                    // Looks for an entry with the same resolution; the result is not used
                                    for (VideoInfo video : videoInfoList) {
                                        if (video.getChicun().equals(size)) {
                                            break;
                                        }
                                    }
                                } else if (attribute.matches("^BANDWIDTH=(.*)$")) {
                                    length = attribute.replace("BANDWIDTH=", "");
                                }
                            }
                            // The bandwidth, which defaults to "0", is parsed and stored as the
                            // entry's size, so BANDWIDTH=2000000 gives 2000000.
                            addVideoItem(videoInfoList, baseName + "_" + size, br.readLine(), "mp4", Long.parseLong(length), referer, true, size, "dailymotion.com");
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    responseData.connection.disconnect();
                }
                return videoInfoList;
            } else if (host.contains("myspace.com")) {
                // The playlist URL itself becomes the only entry, with no resolution label.
                addVideoItem(videoInfoList, baseName, hls_url, "mp4", 0,
                        referer, true, null, "myspace.com");
            } else if (host.contains("twitch.tv")) {
                String size = null;
                String[] parts = hls_url.split("[/|?]");
                for (String urlPart : parts) {
                    if (urlPart.matches("(.*).m3u8")) {
                        baseName = urlPart.replace(".m3u8", "");
                    }
                }
                while ((line = br.readLine()) != null) {
                    if (line.contains("RESOLUTION=")) {
                        String length = "0";
                        String[] attributes = line.split(",");
                        for (String attribute : attributes) {
                            // Here the label comes from the VIDEO= attribute instead of
                            // RESOLUTION. Only the prefix is removed, so VIDEO="720p30" keeps its
                            // quotes in the label.
                            if (attribute.trim().matches("^VIDEO=(.*)$")) {
                                size = attribute.trim().replace("VIDEO=", "");
                            } else if (attribute.matches("^BANDWIDTH=(.*)$")) {
                                length = attribute.replace("BANDWIDTH=", "");
                            }
                        }

                        // The next line is taken as the variant URL as it stands, and reading it
                        // also advances the outer loop.
                        addVideoItem(videoInfoList, baseName + "_" + size, br.readLine(), "mp4", Long.parseLong(length), referer, true, size, "twitch.tv");
                    }
                }
                return videoInfoList;
            } else if (host.contains("pornhub.com")) {
                String size = null;
                int lastSlash = hls_url.lastIndexOf("/");
                String base = hls_url.substring(0, lastSlash + 1);
                while ((line = br.readLine()) != null) {
                    // Tag lines are found by RESOLUTION=, and the line after each one is appended
                    // to base as in the relative-path branch above.
                    if (line.contains("RESOLUTION=")) {
                        String length = null;
                        String[] attributes = line.split(",");
                        for (String attribute : attributes) {
                            attribute = attribute.trim();
                            if (attribute.matches("^RESOLUTION=(.*)$")) {
                                size = attribute.trim().replace("RESOLUTION=", "");
                            } else if (attribute.matches("^BANDWIDTH=(.*)$")) {
                                length = attribute.replace("BANDWIDTH=", "");
                            }
                        }

                        String variantPath = br.readLine();

                        addVideoItem(videoInfoList, baseName + "_" + size, base + variantPath, "mp4", Long.parseLong("0"), referer, true, size, "pornhub.com");
                    }
                }
                responseData.connection.disconnect();
                return videoInfoList;
            }
        } catch (
                IOException e) {
            e.printStackTrace();

        } finally {
            responseData.connection.disconnect();
        }

        return videoInfoList;
    }


    /**
     * Downloads a playlist and returns its total length in seconds by summing the #EXTINF values.
     * If #EXT-X-STREAM-INF comes first, it fetches the first variant URL after that tag
     * recursively. It returns 0.0 for an unparsable #EXTINF value or when the line after the
     * stream tag is another tag. Network and HTTP errors are rethrown unchecked through
     * sneakyThrow.
     */
    public static double figureM3U8Duration(String m3u8Url) {
        double videoSecond = 0.00;
        try {
            Map<String, String> headers = HttpUtils.defaultHeaders;

            StringBuilder stringBuilder = new StringBuilder("");
            URL u = new URL(m3u8Url);
            stringBuilder.append(u.getProtocol());
            stringBuilder.append("://");
            stringBuilder.append(u.getHost());
            int port = u.getPort();
            stringBuilder.append(((port == -1 ? false : port != u.getDefaultPort()) ? ":" + u.getPort() : ""));
            stringBuilder.append(u.getPath());

            String separatedQuery = u.getQuery();
            Map<String, String> parameters = new HashMap<>();
            boolean isAppendMain = false;
            if ((separatedQuery != null && separatedQuery.length() != 0) || parameters.size() > 0) {
                isAppendMain = true;
                stringBuilder.append("?");
            }

            if (separatedQuery != null && separatedQuery.length() != 0) {
                stringBuilder.append(separatedQuery);
                stringBuilder.append("&");
            }

            for (Map.Entry<String, String> e : parameters.entrySet()) {
                stringBuilder.append(e.getKey());
                stringBuilder.append("=");
                stringBuilder.append(URLEncoder.encode(e.getValue(), "UTF-8"));
                stringBuilder.append("&");
            }

            if (isAppendMain) {
                // Removes the trailing & added after the query, so ?a=1& becomes ?a=1.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }

            System.out.println("before:" + m3u8Url);
            System.out.println("after:" + stringBuilder.toString());

            URL url = new URL(stringBuilder.toString());
            HttpURLConnection connection;
            try {
                if (url.getProtocol().toUpperCase().equals("HTTPS")) {
                    connection = (HttpsURLConnection) url.openConnection();
                } else {
                    connection = (HttpURLConnection) url.openConnection();
                }

                connection.setRequestMethod("GET");
                // Allows five seconds to connect and ten seconds for each read.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);

                if (headers != null) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                // Sends the request here so that a connection failure is thrown as IOException
                // before the body is read.
                connection.getResponseCode();
            } catch (IOException ioex) {
                throw ioex;
            }

            String result = null;
            StringBuffer sbf = new StringBuffer();
            InputStream is = null;
            InputStreamReader isr = null;
            BufferedReader reader = null;

            try {
                // Any status of 300 or above counts as failure and is thrown, which also runs the
                // finally block that closes the streams and disconnects.
                if (connection.getResponseCode() >= 300) {
                    throw new IOException("HTTP Request is not success, Response code is " + connection.getResponseCode());
                }

                is = connection.getInputStream();
                isr = new InputStreamReader(is, "UTF-8");
                reader = new BufferedReader(isr);

                String strRead = null;
                while ((strRead = reader.readLine()) != null) {
                    // Lines are joined again with \n so the split below gives one entry per
                    // playlist line.
                    sbf.append(strRead + "\n");
                }
                result = sbf.toString();
            } finally {
                // Closes the reader, then its wrapped streams, and disconnects even when reading
                // throws.
                if (reader != null) {
                    reader.close();
                }

                if (isr != null) {
                    isr.close();
                }

                if (is != null) {
                    is.close();
                }
                connection.disconnect();
            }

            boolean isSecondM3U8 = false;
            String[] lines = result.split("\n");
            int lineCount = lines.length;
            String secondM3U8Url = null;

            for (int i = 0; i < lineCount; i++) {
                String temp_line = lines[i].trim();
                // Until a stream tag is seen, only #EXTINF lines add time, and segment URI lines
                // are skipped by the continue.
                if (!isSecondM3U8) {
                    if (temp_line.startsWith("#")) {
                        if (temp_line.startsWith("#EXT-X-STREAM-INF")) {
                            isSecondM3U8 = true;
                        } else if (temp_line.startsWith("#EXTINF:")) {
                            // The duration runs from after the 8-character #EXTINF: prefix up to
                            // the first comma, or to the end of the line if there is none. For
                            // example, #EXTINF:9.009,title adds 9.009.
                            int endIndex = temp_line.indexOf(",");
                            endIndex = endIndex > 8 ? endIndex : temp_line.length();
                            try {
                                videoSecond += Double.parseDouble(temp_line.substring(8, endIndex).trim());
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                                return 0.0;
                            }
                        }
                    }
                    continue;
                }

                // Master playlist: follow the line after the first stream entry
                if (!temp_line.startsWith("#")) {
                    secondM3U8Url = new URL(new URL(m3u8Url), temp_line).toString();
                    return figureM3U8Duration(secondM3U8Url);
                }
                return 0.0;
            }
        } catch (Throwable t) {
            // Checked exceptions pass through unchanged, without being wrapped, even though this
            // method declares none.
            throw sneakyThrow(t);
        }

        return videoSecond;
    }

    /**
     * Prints the results of a few regex and formatting checks to the console and does not use its
     * arguments.
     */
    public static void main(String[] args) {
        System.out.println("===fileName==" + NetworkUtils.format(1022L));

        String s = "sdasdada/asd|ss";

        // String.replace matches text literally, not as a regex, so s is unchanged unless it
        // contains the exact characters [/|?].
        String a = s.replace("[/|?]", "_");

        System.out.println("===s==" + a);

        // b1 is false because the text is not a width-by-height pair, and b2 is true because
        // 2011-22-22 fits the four-digit, two-digit, two-digit pattern.
        boolean b1 = "sdasdada/asd|ss".matches("^\\d+[x|X]\\d+$");
        boolean b2 = "2011-22-22".matches("\\d{4,5}\\-\\d{1,2}\\-\\d{1,2}");
        System.out.println("===a==" + b1);
        System.out.println("===b==" + b2);

        String t = "https://video.fkix2-2.fna.fbcdn.net/v/t42.9040-2/10000000_946358535745768_6466035537135271936_n.mp4?_nc_cat=100&_nc_sid=985c63&efg=eyJybHIiOjQ3MSwicmxhIjoxNDUwLCJ2ZW5jb2RlX3RhZyI6InN2ZV9zZCJ9&_nc_ohc=n7UhKPbQTgAAX8_0seE&_nc_ht=video.fkix2-2.fna&oh=8384e6b88cb9fd172628fd1532c15eef&oe=5F818AF9";

        // Splits the sample URL the same way addVideoToList does and prints the segment that
        // matches the .mp4 pattern.
        String[] temp = t.split("[/|?]");
        for (String tp : temp) {
            if (tp.matches("(.*).mp4")) {
                System.out.println("==" + tp);
            }
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(t), though the
        // method never returns.
        throw (T) thrown;
    }
}
