package utils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The found-videos map: the sniffer's threads write it while the main thread reads it.
 */
public class VideoInfoMap<K, V> extends ConcurrentHashMap<K, V> {
}
