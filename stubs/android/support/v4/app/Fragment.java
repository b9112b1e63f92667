// Stand-in for the old support library's Fragment (com.android.support is not served here). multipicker
// 1.1.31 names it in constructor overloads that the app never calls; the type lets javac choose the
// Activity constructors.
package android.support.v4.app;

public class Fragment {
}
