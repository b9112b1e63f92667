package com.ixnetro.memorize.ui.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.data.SettingsProvider;
import app.export.SettingKey;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PurchasesActivityTest {

    @Test
    public void withoutAPurchaseTheUserIsNotPremiumAndRestoringFindsNothing() {
        App app = AppStart.start();
        SettingsProvider settings = App.Companion.getDataManager(app);
        PurchasesActivity activity = Robolectric.buildActivity(PurchasesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, activity.findViewById(R.id.textPremiumUser).getVisibility());

        RoboMenuItem restore = new RoboMenuItem();
        restore.setTitle(app.getString(R.string.restore_purchase));
        activity.onOptionsItemSelected(restore);
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.no_purchases_to_restore),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(settings.isPremiumUser());
        assertFalse(settings.hasPremiumFeature(SettingKey.LOCK));
        assertEquals(View.GONE, activity.findViewById(R.id.textPremiumUser).getVisibility());
    }
}
