package support;

/**
 * A download that cannot go on, such as a target file that cannot be made.
 */
public class DownloadException extends Exception {
    /**
     * Keeps only a message; no underlying cause is attached.
     */
    public DownloadException(String message) {
        super(message);
    }
}
