// Stand-in for PRDownloader's com.downloader.PRDownloaderConfig (not served by Maven Central): the
// read and connect timeouts, in milliseconds, that Downloader.setup hands to OkHttp.
package app.downloader;

public final class DownloadConfig {
    public final int readTimeout;
    public final int connectTimeout;

    DownloadConfig(Builder builder) {
        readTimeout = builder.readTimeout;
        connectTimeout = builder.connectTimeout;
    }

    public static final class Builder {
        public int readTimeout = 20000;
        public int connectTimeout = 20000;

        public Builder setReadTimeout(int millis) {
            readTimeout = millis;
            return this;
        }

        public Builder setConnectTimeout(int millis) {
            connectTimeout = millis;
            return this;
        }

        public DownloadConfig build() {
            return new DownloadConfig(this);
        }
    }
}
