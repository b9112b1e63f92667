/*
 * Loads a memory's text, renders it to HTML through applySchedulers and passes the result to the
 * view. It also builds HTML fragments for images and spacing. The view comes from getPayload, and
 * the data comes from SettingsProvider.
 */
package app.memorydetail;

import com.ixnetro.memorize.data.model.memory.MemoryItem;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.ext.CommonExtensionsKt;
import app.rx.SchedulerProvider;
import app.util.MemoryHtml;

public final class MemoryDetailPresenter extends BaseViewModel<MemoryDetailMvpView> {

    private final SettingsProvider dataManager;

    public MemoryDetailPresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.dataManager = dataManager;
    }

    /**
     * Converts the item to HTML, with the dark stylesheet when the dark theme or the reader's night
     * mode is on, then shows it; a null lineBreaks is passed through unchanged.
     */
    public final void convertAndShow(MemoryItem memoryItem, String lineBreaks) {
        CommonExtensionsKt.applySchedulers(MemoryHtml.companion.renderItem(
                memoryItem,
                isDarkTheme() || dataManager.isNightModeEnabled(),
                dataManager.getListMetadataStatus(),
                lineBreaks
        )).subscribe(it -> getPayload().showMemoryItem(it),
                        throwable -> {
                            // On a rendering failure the converted text is cleared and the item is
                            // shown anyway, so the view still receives it.
                            memoryItem.setReadViewConvertedText("");
                            getPayload().showMemoryItem(memoryItem);
                            throwable.printStackTrace();
                        });
    }

    public final void loadMemoryText(MemoryItem memoryItem) {
        // The item is rendered either way: on success with the loaded text, on failure with
        // whatever text it already held.
        CommonExtensionsKt.applySchedulers(dataManager.getMemoryTextById(memoryItem.getMemoryId()))
                .subscribe(text -> {
                            memoryItem.setText(text);
                            convertAndShow(memoryItem, null);
                        },
                        throwable -> convertAndShow(memoryItem, null));
    }

    public final String buildImageTag(int imageLocation) {
        // Returns only the start of an img tag, ending inside the data-src value after "/". The
        // caller must append the path, the closing quote and ">".
        return "<img class=\"lazy\" " +
                "style=\"object-fit:cover; " +
                " width:100%; " +
                " height:" + getImageHeight(imageLocation) + "px;\" " +
                "data-src=\"/";
    }

    private int getImageHeight(int imageLocation) {
        // Image location 2 gives 450 px, 3 gives 550 px, and any other value gives 350 px.
        switch (imageLocation) {
            case 2:
                return 450;
            case 3:
                return 550;
            default:
                return 350;
        }
    }

    public final String buildLineBreaks(int imageLocation) {
        // Location 1 gets a last break with a 10px line height; every other value gets four plain
        // breaks.
        return imageLocation == 1 ?
                "<br/><br/><br/><br style=\"line-height: 10px\" />" :
                "<br/><br/><br/><br/>";
    }


}
