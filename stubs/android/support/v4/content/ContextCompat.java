// Stand-in for the old support library's ContextCompat (com.android.support is not served here), which
// multipicker 1.1.31 calls for its permission check: it hands on to AndroidX's ContextCompat.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
}
