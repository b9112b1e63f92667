package com.ixnetro.memorize.views.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.AppStart;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.ui.edit.EditActivity;
import com.ixnetro.memorize.ui.splash.StartUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Each widget button, as its provider's update sets it, opens the editor in its mode. */
@RunWith(RobolectricTestRunner.class)
public class WidgetProvidersTest {

    private App app;
    private ShadowAppWidgetManager widgets;
    private int id;

    @Before
    public void setUp() {
        app = AppStart.start();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    /**
     * Places a widget and sends its provider the update broadcast, as the widget host does. Robolectric
     * also hands an explicit broadcast to every receiver whose filter matches; a data URI, which no
     * provider's filter names, keeps it to the named provider as on a device.
     */
    private Intent click(Class<? extends AppWidgetProvider> provider, int button) {
        widgets.bindAppWidgetId(++id, new ComponentName(app, provider));
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, Uri.parse("widget:" + id))
                .setClass(app, provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        shadowOf(Looper.getMainLooper()).idle();
        widgets.getViewFor(id).findViewById(button).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertOpensEditor(int editType, Intent started) {
        assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(editType, started.getIntExtra("edit_type", 0));
    }

    @Test
    public void singleButtonWidgetsOpenEditorInTheirMode() {
        assertOpensEditor(1, click(AddCameraWidgetProvider.class, R.id.ivAddCamera));
        assertOpensEditor(2, click(AddPhotoWidgetProvider.class, R.id.ivAddPhoto));
        assertOpensEditor(3, click(AddVoiceNoteWidgetProvider.class, R.id.ivAddVoiceNote));
        assertOpensEditor(5, click(AddNewWidgetProvider.class, R.id.ivAddNew));
    }

    @Test
    public void allWidgetButtonsOpenEditorModesOrApp() {
        assertOpensEditor(5, click(AddAllWidgetProvider.class, R.id.ivAddNewAll));
        assertOpensEditor(2, click(AddAllWidgetProvider.class, R.id.ivAddPhotoAll));
        assertOpensEditor(1, click(AddAllWidgetProvider.class, R.id.ivAddCameraAll));
        assertOpensEditor(3, click(AddAllWidgetProvider.class, R.id.ivAddVoiceNoteAll));
        assertOpensEditor(4, click(AddAllWidgetProvider.class, R.id.ivAddAudioAll));
        assertEquals(StartUpActivity.class.getName(),
                click(AddAllWidgetProvider.class, R.id.ivAddAll).getComponent().getClassName());
    }
}
