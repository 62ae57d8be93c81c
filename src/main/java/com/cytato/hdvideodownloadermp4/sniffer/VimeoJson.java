/*
 * Plain data holders that mirror a nested JSON shape: a request holds files, files holds a list of
 * progressive entries, and each entry carries a url and a quality label. Each level stores its
 * children through its constructor and can replace them with a setter. There is no parsing,
 * validation or null checking here, so a caller walking request, then files, then progressive must
 * handle any level being null.
 */
package com.cytato.hdvideodownloadermp4.sniffer;

import java.util.List;

/***
 * Json数据模型,用于Vimeo视频源路径解析
 */
public class VimeoJson {

    /**
     * request : {"files":{"progressive":[{"url":"https://player.vimeo.com/progressive_redirect/playback/xxxxx/xxx","quality":"720p"},{"url":"https://player.vimeo.com/progressive_redirect/playback/xxxxx/xxx","quality":"360p"}]}}
     */

    private RequestDTO request;

    public VimeoJson(RequestDTO request) {
        this.request = request;
    }

    public RequestDTO getRequest() {
        return request;
    }

    public void setRequest(RequestDTO request) {
        this.request = request;
    }

    /**
     * Middle level of the chain; getFiles returns the stored object as is, with no copy and no
     * null check.
     */
    public static class RequestDTO {
        /**
         * files : {"progressive":[{"url":"https://player.vimeo.com/progressive_redirect/playback/xxxxx/xxx","quality":"720p"},{"url":"https://player.vimeo.com/progressive_redirect/playback/xxxxx/xxx","quality":"360p"}]}
         */

        private FilesDTO files;

        public RequestDTO(FilesDTO files) {
            this.files = files;
        }

        public FilesDTO getFiles() {
            return files;
        }

        public void setFiles(FilesDTO files) {
            this.files = files;
        }

        public static class FilesDTO {
            /**
             * The list reference given to the constructor or setter is stored directly, so changes
             * made through the list returned by getProgressive are seen by every holder of that
             * same list.
             */
            private List<ProgressiveDTO> progressive;

            public FilesDTO(List<ProgressiveDTO> progressive) {
                this.progressive = progressive;
            }

            public List<ProgressiveDTO> getProgressive() {
                return progressive;
            }

            public void setProgressive(List<ProgressiveDTO> progressive) {
                this.progressive = progressive;
            }

            public static class ProgressiveDTO {
                /**
                 * url : https://player.vimeo.com/progressive_redirect/playback/xxxxx/xxx
                 * quality : 720p
                 */

                private String url;
                /**
                 * Quality is a free-form label such as 720p; nothing here parses or orders it, so
                 * choosing among entries is up to the caller.
                 */
                private String quality;

                public ProgressiveDTO(String url, String quality) {
                    this.url = url;
                    this.quality = quality;
                }

                public String getQuality() {
                    return quality;
                }

                public String getUrl() {
                    return url;
                }

                public void setQuality(String quality) {
                    this.quality = quality;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
