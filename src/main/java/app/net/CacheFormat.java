/*
 * Lists the two cache file formats, each carrying the file extension that toString returns.
 */
package app.net;

public enum CacheFormat {
    JSON(".json"),
    ZIP(".zip");
    public final String extension;

    private CacheFormat(String str) {
        this.extension = str;
    }

    @Override
    public final String toString() {
        return this.extension;
    }
}
