package com.ixnetro.memorize.ui.locationpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.data.database.entity.Location;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocationPickerActivityTest {

    @Test
    public void pointUnderTheMapCentreIsHandedBackAsTheLocation() throws Exception {
        AppStart.start();
        LocationPickerActivity activity = Robolectric.buildActivity(LocationPickerActivity.class).setup().get();

        // What onCameraIdle does with the map's centre once the camera stops.
        activity.mViewModel.resolveLocation(activity, new LatLng(48.8566, 2.3522));
        for (int i = 0; i < 50 && activity.getViewDataBinding().tvAddress.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(activity.getViewDataBinding().tvAddress.getText().toString().startsWith("48.8566, 2.3522"));

        activity.getViewDataBinding().fabClose.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Location picked = new Gson().fromJson(shadowOf(activity).getResultIntent().getStringExtra("location"), Location.class);
        assertEquals(48.8566, picked.getLatitude(), 1e-9);
        assertEquals(2.3522, picked.getLongitude(), 1e-9);
        assertTrue(activity.isFinishing());
    }
}
