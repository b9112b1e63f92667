/*
 * Opens web links in a Custom Tab tinted with the app theme colour, through one shared LinkOpener
 * instance. openLink falls back to a system chooser when launching the tab throws, while
 * openInCustomTab lets the exception reach the caller.
 */
package app.export;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;

public final class CustomTabLauncher {

    public static final LinkOpener companion = new LinkOpener();

    public static final class LinkOpener {

        private LinkOpener() {
        }

        /**
         * The toolbar colour comes from the app theme for this context, and the page title is
         * shown instead of the bare URL.
         */
        private void openCustomTab(Context context, String link) {
            int toolbarColor = App.Companion.getThemeColor(context);
            CustomTabsIntent.Builder urlBuilder = new CustomTabsIntent.Builder();
            urlBuilder.setToolbarColor(toolbarColor);
            urlBuilder.setShowTitle(true);
            CustomTabsIntent mIntent = urlBuilder.build();
            mIntent.launchUrl(context, Uri.parse(link));
        }

        /**
         * Any exception thrown while building or launching the tab sends the link to the chooser
         * below.
         */
        public final void openLink(Context mContext, String link) {
            try {
                openCustomTab(mContext, link);
            } catch (Exception ex) {
                // Falls back to any app that can view the link
                Intent mIntent = new Intent("android.intent.action.VIEW");
                mIntent.setData(Uri.parse(link));
                ContextCompat.startActivity(mContext, Intent.createChooser(mIntent, mContext.getString(R.string.select)), null);
            }
        }

        /**
         * Unlike openLink, there is no fallback, so a launch failure reaches the caller.
         */
        public final void openInCustomTab(Context mContext, String link) {
            openCustomTab(mContext, link);
        }
    }
}
