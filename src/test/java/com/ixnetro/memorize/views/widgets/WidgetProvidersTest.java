package com.ixnetro.memorize.views.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.view.View;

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

    @Before
    public void setUp() {
        app = AppStart.start();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    private Intent click(Class<? extends AppWidgetProvider> provider, int layout, int button) {
        View widget = widgets.getViewFor(widgets.createWidget(provider, layout));
        widget.findViewById(button).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertOpensEditor(int editType, Intent started) {
        assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(editType, started.getIntExtra("edit_type", 0));
    }

    @Test
    public void singleButtonWidgetsOpenEditorInTheirMode() {
        assertOpensEditor(1, click(AddCameraWidgetProvider.class, R.layout.layout_widget_add_camera, R.id.ivAddCamera));
        assertOpensEditor(2, click(AddPhotoWidgetProvider.class, R.layout.layout_widget_add_photo, R.id.ivAddPhoto));
        assertOpensEditor(3, click(AddVoiceNoteWidgetProvider.class, R.layout.layout_widget_add_voice_note, R.id.ivAddVoiceNote));
        assertOpensEditor(5, click(AddNewWidgetProvider.class, R.layout.layout_widget_add_new, R.id.ivAddNew));
    }

    @Test
    public void allWidgetButtonsOpenEditorModesOrApp() {
        int layout = R.layout.layout_widget_all;
        assertOpensEditor(5, click(AddAllWidgetProvider.class, layout, R.id.ivAddNewAll));
        assertOpensEditor(2, click(AddAllWidgetProvider.class, layout, R.id.ivAddPhotoAll));
        assertOpensEditor(1, click(AddAllWidgetProvider.class, layout, R.id.ivAddCameraAll));
        assertOpensEditor(3, click(AddAllWidgetProvider.class, layout, R.id.ivAddVoiceNoteAll));
        assertOpensEditor(4, click(AddAllWidgetProvider.class, layout, R.id.ivAddAudioAll));
        assertEquals(StartUpActivity.class.getName(),
                click(AddAllWidgetProvider.class, layout, R.id.ivAddAll).getComponent().getClassName());
    }
}
