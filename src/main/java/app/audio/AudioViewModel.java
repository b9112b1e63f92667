package app.audio;

import androidx.lifecycle.LiveData;

import com.ixnetro.memorize.data.database.entity.Audio;

import java.io.File;
import java.util.List;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.ext.CommonExtensionsKt;
import app.rx.SchedulerProvider;
import io.reactivex.Observable;

/**
 * View model of the audio tab: every recording, its label and its deletion.
 */
public final class AudioViewModel extends BaseViewModel<AudioActions> {

    public AudioViewModel(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public final LiveData<List<Audio>> getAudios() {
        return getDataManager().getAudiosLive();
    }

    /**
     * Saves the audio's label; the list updates through getAudios.
     */
    public final void updateAudio(Audio audio) {
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(
                Observable.fromCallable(() -> getDataManager().updateAudioLabel(audio.getId(), audio.getLabel())))
                .subscribe(count -> { }, Throwable::printStackTrace));
    }

    /**
     * Deletes the row and then its file; the screen hears whether the row went.
     */
    public final void deleteAudio(Audio audio) {
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(
                Observable.fromCallable(() -> {
                    int count = getDataManager().deleteAudio(audio.getId());
                    if (count > 0 && audio.getPath() != null) {
                        new File(audio.getPath()).delete();
                    }
                    // The memory's voice note count follows, as for deleted photos.
                    getDataManager().refreshMemory(audio.getMemoryId());
                    return count > 0;
                }))
                .subscribe(success -> getPayload().onDeleteResult(success),
                        error -> getPayload().onDeleteResult(false)));
    }
}
