/*
 * Receives two events: notice of a compressed asset, and a result code with its payload.
 */
package loader;

public interface LoaderCallback {
    void onCompressedAsset();
    void onResult(int what, Object obj);
}
