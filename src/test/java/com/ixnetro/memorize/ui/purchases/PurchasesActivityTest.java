/*
 * Test of the purchases screen when billing does not answer paid. It waits for the progress view
 * to go, and checks that the billing-unavailable notice and four options without prices are shown.
 * Tapping the first option's button must show the not-supported toast. The features dialog's HTML
 * must list the application lock. Restoring from the menu must report no purchases and leave every
 * premium flag off.
 */
package com.ixnetro.memorize.ui.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SettingsProvider;
import app.databinding.SkuItemBaseBinding;
import app.export.SettingKey;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.MainTabs;
import com.ixnetro.memorize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchasesActivityTest {

    @Test
    public void withoutBillingTheScreenShowsItsOptionsButBuysNothingAndRestoringFindsNothing() throws Exception {
        App app = AppStart.start();
        SettingsProvider settings = App.Companion.getDataManager(app);
        PurchasesActivity activity = Robolectric.buildActivity(PurchasesActivity.class).setup().get();
        // This polls up to 1000 times at 20 ms, about 20 s, while the progress view is still
        // visible.
        for (int i = 0; i < 1000 && activity.findViewById(R.id.progress).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        MainTabs.idle();

        assertEquals(View.GONE, activity.findViewById(R.id.textPremiumUser).getVisibility());
        // Billing answers unpaid: the screen stops waiting, says so and lists the options without prices.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textBillingUnavailable).getVisibility());
        RecyclerView options = activity.findViewById(R.id.rvUpgradeOptions);
        assertEquals(4, options.getAdapter().getItemCount());
        // Titles and descriptions follow each other in list order, with nothing between a
        // description and the next title.
        assertTrue(MainTabs.texts(options).startsWith("Monthly|All features, billed every month.|Yearly|"));
        // Tapping an option finds no product to buy.
        int toasts = ShadowToast.shownToastCount();
        // getBinding on the first child returns its SkuItemBaseBinding, which exposes the action
        // button.
        DataBindingUtil.<SkuItemBaseBinding>getBinding(options.getChildAt(0)).actionButton.performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.action_not_supported), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btnFeatures).performClick();
        WebView features = MainTabs.dialog().findViewById(R.id.webView);
        // The page is built on a background thread, then loaded on the main thread.
        for (int i = 0; i < 1000 && shadowOf(features).getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(shadowOf(features).getLastLoadDataWithBaseURL().data.contains("<li>Application lock</li>"));

        // No menu is inflated; a fake item carrying only the restore title is passed straight to
        // onOptionsItemSelected.
        RoboMenuItem restore = new RoboMenuItem();
        restore.setTitle(app.getString(R.string.restore_purchase));
        activity.onOptionsItemSelected(restore);
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.no_purchases_to_restore),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // With nothing restored, neither the premium user flag nor the LOCK feature is set.
        assertFalse(settings.isPremiumUser());
        assertFalse(settings.hasPremiumFeature(SettingKey.LOCK));
        assertEquals(View.GONE, activity.findViewById(R.id.textPremiumUser).getVisibility());
    }
}
