// Stand-in for the old support library's FragmentActivity (com.android.support is not served here), the
// type that multipicker 1.1.31 names as Fragment.getActivity's result; the app hands it Activities only.
package android.support.v4.app;

public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}
