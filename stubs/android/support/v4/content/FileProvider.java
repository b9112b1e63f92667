// Stand-in for the old support library's FileProvider (com.android.support is not served here), which
// multipicker 1.1.31 calls for camera files: it hands on to AndroidX's FileProvider.
package android.support.v4.content;

public class FileProvider extends androidx.core.content.FileProvider {
}
