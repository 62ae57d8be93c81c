package events;

/** Posted when the sniffer has found new videos on the current page. */
public class DownloadEvent {
}
