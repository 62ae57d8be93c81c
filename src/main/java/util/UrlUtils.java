package util;

import android.net.Uri;
import android.text.TextUtils;

import com.google.common.net.InternetDomainName;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** URL tests and names used by the browser screens. */
public class UrlUtils {

    /** True for null, "" and the empty page "about:blank". */
    public static boolean isBlank(String url) {
        return TextUtils.isEmpty(url) || "about:blank".equals(url);
    }

    /**
     * The URL's site domain ("facebook.com" for "m.facebook.com"), else its host without a leading
     * "www.", or null when the URL has no host.
     */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        InternetDomainName site = host != null && InternetDomainName.isValid(host) ? InternetDomainName.from(host) : null;
        if (site != null && site.isUnderPublicSuffix()) {
            return site.topPrivateDomain().toString();
        }
        if (host != null && host.startsWith("www.")) {
            host = host.substring(4);
        }
        return host;
    }

    public static String domain(String url) {
        return getHost(url);
    }

    /** A file-safe key for the URL (MD5 hex), or null for a blank URL. */
    public static String toFileName(String url) {
        if (isBlank(url)) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
