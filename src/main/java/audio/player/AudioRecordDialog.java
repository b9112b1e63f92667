/*
 * Records a voice note from the microphone inside a bottom-sheet dialog, then lets the user reset,
 * play back through AudioPlayerDialog, or save it as an Audio row tied to the given MemoryItem.
 * show() must run first: it creates the dialog and binding, and setupViews wires every button to
 * the private methods, so all later work starts from a click or a timer tick. The recording flag,
 * state and recorder are shared by these handlers. Recording writes to one scratch file that each
 * new start overwrites and a save deletes. updateButtons moves the dialog between a start-only
 * view and a post-recording view with reset, play and save.
 */
package audio.player;

import io.reactivex.disposables.CompositeDisposable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import io.reactivex.Observable;
import kotlin.io.FilesKt;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Audio;
import com.ixnetro.memorize.data.model.memory.MemoryItem;

import app.data.SettingsProvider;
import app.databinding.TimerBinding;
import app.dialog.ContentBottomSheetDialog;
import app.export.SettingKey;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.ext.DateUtilsKt;
import app.util.AppFiles;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

@SuppressLint("SetTextI18n")
public final class AudioRecordDialog {

    private final Context context;
    private final MemoryItem memory;
    private final RecordingListener listener;
    private final File outputFile;
    private final SettingsProvider repository;
    private final int maxDurationMillis;
    /**
     * Recording limit in minutes: 10 with the VOICE_NOTE premium feature, otherwise 5.
     */
    private final int minutes;
    private ContentBottomSheetDialog dialog;
    private TimerBinding binding;
    /**
     * Tracks only pause versus running; togglePause reads it to choose pause or resume.
     */
    private RecordingState state;
    private MediaRecorder recorder;
    /**
     * True from startRecording until stopRecording; the tick listener and close() check it so a
     * stop is not run on an idle recorder.
     */
    private boolean recording;

    private long startTime;

    public AudioRecordDialog(Context context, MemoryItem memory, RecordingListener listener) {
        this.context = context;
        this.memory = memory;
        this.listener = listener;
        outputFile = AppFiles.helper.sampleAudioFile();
        repository = ContextKt.getAppComponent(context);
        minutes = repository.hasPremiumFeature(SettingKey.VOICE_NOTE) ? 10 : 5;
        // 5 minutes gives 1000 * 60 * 5 = 300000 ms; 10 gives 600000 ms.
        maxDurationMillis = 1000 * 60 * minutes;
        startTime = SystemClock.elapsedRealtime();
    }

    private void shareRecording() {
        new AudioPlayerDialog(context, outputFile, String.valueOf(binding.etTimerTitle.getText())).show();
    }

    private void togglePause() {

        try {

            // MediaRecorder.pause and resume exist only from API 24, so on older devices this does
            // nothing, and startRecording never shows the pause button there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                if (state == RecordingState.RECORDING) {

                    recorder.pause();
                    state = RecordingState.PAUSED;
                    binding.fabTwo.hide();
                    binding.fabSix.show();
                    startTime = binding.chronoPausable.getBase();
                    binding.chronoPausable.stop();

                } else {

                    recorder.resume();
                    state = RecordingState.RECORDING;
                    binding.fabSix.hide();
                    binding.fabTwo.show();
                    binding.chronoPausable.setBase(SystemClock.elapsedRealtime());
                    binding.chronoPausable.start();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reset() {
        // Any stage other than 0 returns to the start-only button layout.
        updateButtons(1);
        binding.chronoPausable.reset();
        binding.tvTimerSubtitle.setText("0 KB");
    }

    private void saveAudio() {
        CompositeDisposable disposable = new CompositeDisposable();

        // Copies the scratch recording via cacheAudio, stores it as a "voice" Audio row named from
        // the copy's file name, then deletes the scratch file; the Boolean result is that delete's
        // outcome.
        Observable<Boolean> task = Observable.fromCallable(() -> {
            File f = AppFiles.helper.cacheAudio(outputFile);

            Audio audio = new Audio();
            audio.setMd5(FilesKt.getNameWithoutExtension(f));
            audio.setPath(f.getAbsolutePath());
            // Falls back to the current time when the memory has no creation date.
            audio.setDate(memory.getCreatedDate() != null ? memory.getCreatedDate() : DateUtilsKt.getNowMillis());
            audio.setLabel(String.valueOf(binding.etTimerTitle.getText()));
            audio.setExtension(FilesKt.getExtension(f));
            audio.setAudioType("voice");
            audio.setMemoryId(memory.getMemoryId());

            repository.insertAudio(audio)
                    .subscribe(id -> {}, Throwable::printStackTrace);

            return outputFile.delete();
        });

        // After the task succeeds the listener is notified and the dialog closes; on error both
        // are skipped and the stack trace is printed.
        disposable.add(CommonExtensionsKt.applySchedulers(task).subscribe(result -> {
            listener.onRecordingSaved(outputFile);
            close();
        }, Throwable::printStackTrace));
    }

    private void startRecording() {

        // discard any previous recording file
        outputFile.delete();

        binding.fabFour.hide();
        binding.fabSeven.show();

        recording = true;
        state = RecordingState.RECORDING;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.fabTwo.show();
        }

        // start recording
        MediaRecorder newRecorder = new MediaRecorder();

        newRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        newRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

        try {
            newRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
        } catch (Exception e) {
            newRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        newRecorder.setAudioEncodingBitRate(128 * 1000);//128
        newRecorder.setAudioSamplingRate(44100);
        newRecorder.setOutputFile(outputFile.getAbsolutePath());

        newRecorder.setOnErrorListener((mediaRecorder, what, extra) ->
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Media Recorder setOnErrorListener What - " + what + ", Extra - " + extra)));
        try {
            newRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        newRecorder.start();
        binding.chronoPausable.start();
        recorder = newRecorder;
    }

    private void stopRecording() {

        try {

            binding.chronoPausable.stop();

            // Stop must come before release. If either throws (as a stop right after the start
            // does), the recorder is still released and the dialog goes back to its start button.
            recorder.stop();
            recorder.release();

            updateButtons(0);

            recording = false;
            updateFileSize();
        } catch (Exception e) {
            e.printStackTrace();
            if (recorder != null) {
                recorder.release();
            }
            recording = false;
            reset();
        }
    }

    private void updateButtons(int stage) {
        // Stage 0 shows reset, play and save (fabFive, fabThree, fabOne) and hides start, stop and
        // both pause buttons.
        if (stage == 0) { // recording stopped

            binding.fabFour.hide();
            binding.fabSeven.hide();
            binding.fabTwo.hide();
            binding.fabSix.hide();

            binding.fabFive.show();
            binding.fabThree.show();
            binding.fabOne.show();

        } else {
            binding.fabFive.hide();
            binding.fabThree.hide();
            binding.fabOne.hide();

            binding.fabSeven.hide();
            binding.fabTwo.hide();
            binding.fabSix.hide();
            binding.fabFour.show();
        }
    }

    /**
     * Integer division rounds down, so a 3000-byte file shows "2 KB".
     */
    private void updateFileSize() {

        try {
            binding.tvTimerSubtitle.setText(outputFile.length() / 1024 + " KB");
        } catch (Exception ignored) {}

    }

    private void close() {
        // Stopping before dismissal releases the recorder when the user closes mid-recording.
        if (recording) {
            stopRecording();
        }
        dialog.dismiss();
    }

    private void setupViews() {

        binding.chronoPausable.setTextColor(ContextKt.isDarkTheme(context) ? Color.WHITE : ContextKt.getThemeColor(context));
        binding.chronometer.setTextColor(ContextKt.isDarkTheme(context) ? Color.WHITE : ContextKt.getThemeColor(context));
        binding.chronometer.setTextColor(!ContextKt.isDarkTheme(context) ? ContextKt.getThemeColor(context) : Color.WHITE);

        // set max capture duration
        binding.chronometer.setBase(SystemClock.elapsedRealtime() - maxDurationMillis);

        binding.fabFour.setOnClickListener(view -> {
            try {
                startRecording();
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });

        binding.fabSeven.setOnClickListener(view -> {
            try {
                stopRecording();
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
        binding.fabFive.setOnClickListener(view -> {
            try {
                reset();
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
        binding.fabThree.setOnClickListener(view -> shareRecording());
        binding.fabTwo.setOnClickListener(view -> togglePause());
        binding.fabSix.setOnClickListener(view -> togglePause());
        binding.fabOne.setOnClickListener(view -> saveAudio());
        binding.tvTimerTitle.setOnClickListener(view -> close());
        // Each tick refreshes the size label and compares the live timer text to the limit text.
        binding.chronoPausable.setOnChronometerTickListener(chronometer -> {

            updateFileSize();

            // stop once the elapsed time reaches the maximum duration
            if (Objects.equals(binding.chronoPausable.getText(), binding.chronometer.getText()) && recording) {
                Log.e("Chronometer", "Stop called   " + binding.chronoPausable.getText() + "   " + binding.chronometer.getText());
                stopRecording();
            }
        });

        // Starts in the start-only layout.
        updateButtons(1);

    }

    public void show() {

        dialog = new ContentBottomSheetDialog(context);

        // The binding is inflated before setupViews, because every handler there reads it.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_record_audio,
                null,
                false
        );

        Window window = dialog.getWindow();
        if (window != null) {
            // Keeps the keyboard hidden when the sheet opens, even though it contains the title
            // field.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        dialog.showContent(binding.getRoot(), false, false);

        setupViews();

        dialog.show();
    }
}
