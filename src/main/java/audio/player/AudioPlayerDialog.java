/*
 * Plays one audio file inside a bottom-sheet dialog and mirrors its progress on screen. show()
 * inflates the layout and attaches it to the dialog, then startPlayback() creates and starts the
 * MediaPlayer and wires the controls. setupProgress() begins a handler loop that every 100 ms
 * copies the playback position into the seek bar and the first chronometer. The player, handler
 * and progressRunnable are shared state; releasePlayer() stops and frees the player and cancels
 * the loop, on dismissal or when setup fails. show() must run first, because dialog and binding
 * are only assigned there.
 */
package audio.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Chronometer;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.TimerSettingsBinding;

import app.dialog.ContentBottomSheetDialog;

import app.ext.ContextKt;

import com.ixnetro.memorize.R;

import java.io.File;

@SuppressLint("SetTextI18n")
public final class AudioPlayerDialog {

    private final Context context;
    private final File file;
    private final String title;
    private ContentBottomSheetDialog dialog;
    private TimerSettingsBinding binding;
    private MediaPlayer player;
    private Handler handler;
    private Runnable progressRunnable;

    public AudioPlayerDialog(Context context, File file, String title) {
        this.context = context;
        this.file = file;
        this.title = title;
    }

    private final void dismissDialog() {
        releasePlayer();
        dialog.dismiss();
    }

    private final void setupProgress() {
        TextView textView = binding.chronometerFirst;
        // -1 is the ARGB int for opaque white, used in the dark theme; otherwise both chronometers
        // take the theme color.
        textView.setTextColor(ContextKt.isDarkTheme(context) ? -1 : ContextKt.getThemeColor(context));
        binding.chronometerSecond.setTextColor(!ContextKt.isDarkTheme(context) ? ContextKt.getThemeColor(context) : -1);
        Chronometer chronometerSecond = binding.chronometerSecond;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MediaPlayer mediaPlayer = player;
        // A Chronometer displays now minus base, so this base makes the second chronometer show
        // the total length, e.g. 90000 ms shows 01:30.
        chronometerSecond.setBase(elapsedRealtime - mediaPlayer.getDuration());
        // The seek bar works in whole seconds, with the remainder truncated: a 90500 ms file gives
        // max 90.
        binding.seekBar.setMax(player.getDuration() / 1000);
        progressRunnable = () -> updateProgress(this);
        Handler handler = this.handler;
        Runnable runnable = progressRunnable;
        handler.post(runnable);
    }

    // Updates the seek bar and elapsed time, then reschedules itself every 100 ms
    private static final void updateProgress(AudioPlayerDialog audioPlayer) {
        MediaPlayer mediaPlayer = audioPlayer.player;
        int currentPosition = mediaPlayer.getCurrentPosition() / 1000;
        audioPlayer.binding.seekBar.setProgress(currentPosition);
        // The base is set so the first chronometer reads the current position, e.g. 42000 ms reads
        // 00:42, without the chronometer being started.
        audioPlayer.binding.chronometerFirst.setBase(
                SystemClock.elapsedRealtime() - audioPlayer.player.getCurrentPosition()
        );
        Handler handler = audioPlayer.handler;
        Runnable runnable = audioPlayer.progressRunnable;
        // Reposting the same runnable keeps the loop alive until releasePlayer() removes it with
        // removeCallbacks.
        handler.postDelayed(runnable, (long) 100);
    }

    private final void startPlayback() {
        // A no-argument Handler binds to the calling thread's Looper, so show() must be called on
        // a thread that has one, normally the main thread.
        handler = new Handler();
        // MediaPlayer.create returns an already prepared player, or null on failure; a null here
        // makes setupProgress throw, which show() catches.
        MediaPlayer create = MediaPlayer.create(context, Uri.fromFile(file));
        player = create;
        setupProgress();
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek, so the setProgress calls from updateProgress do not feed
                // back into seekTo; seconds are converted back to milliseconds.
                if (fromUser) player.seekTo(progress * 1000);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {

            }
        });
        // On completion only the icon resets to play; a later toggle calls start() again.
        player.setOnCompletionListener((mediaPlayer -> onPlaybackCompleted(this, mediaPlayer)));
        player.start();
        binding.labelSecond.setText(title);
        binding.fabStart.setOnClickListener(v -> onPlayButtonClick(this, v));
        binding.labelFirst.setOnClickListener(v -> onCloseClick(this, v));
    }

    private static final void onPlaybackCompleted(AudioPlayerDialog audioPlayer, MediaPlayer mediaPlayer) {
        audioPlayer.binding.fabStart.setImageResource(R.drawable.ic_action_play_white);
    }

    private static final void onPlayButtonClick(AudioPlayerDialog audioPlayer, View view) {
        audioPlayer.togglePlayback();
    }

    private static final void onCloseClick(AudioPlayerDialog audioPlayer, View view) {
        audioPlayer.dismissDialog();
    }

    private final void releasePlayer() {
        MediaPlayer mediaPlayer = this.player;
        // The null check makes a repeat call harmless: dismissDialog() releases, then the dismiss
        // listener releases again and returns here.
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            MediaPlayer mediaPlayer2 = this.player;
            mediaPlayer2.stop();
        }
        MediaPlayer mediaPlayer3 = this.player;
        mediaPlayer3.release();
        this.player = null;
        Handler handler = this.handler;
        Runnable runnable = this.progressRunnable;
        handler.removeCallbacks(runnable);
    }

    private final void togglePlayback() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer.isPlaying()) {
            // The icon shows the action the next tap performs: play while paused, pause while
            // playing.
            binding.fabStart.setImageResource(R.drawable.ic_action_play_white);
            MediaPlayer mediaPlayer2 = this.player;
            mediaPlayer2.pause();
            return;
        }
        binding.fabStart.setImageResource(R.drawable.ic_action_pause_white);
        MediaPlayer mediaPlayer2 = this.player;
        mediaPlayer2.start();
    }

    public final void show() {
        dialog = new ContentBottomSheetDialog(context);
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_record_audio_player, null, false);
        binding = (TimerSettingsBinding) inflated;
        ContentBottomSheetDialog contentBottomSheetDialog = dialog;
        Window window = contentBottomSheetDialog.getWindow();
        if (window != null) window.setSoftInputMode(2);
        ContentBottomSheetDialog dialog = this.dialog;
        View view = binding.getRoot();
        // The content view is attached before playback setup, but the dialog itself is shown only
        // if setup succeeds.
        dialog.showContent(view, false, false);
        // A playback failure is printed and the dialog is not shown.
        try {
            startPlayback();
        } catch (Exception exception) {
            Exception exc = exception;
            exc.printStackTrace();
            // If a step after setupProgress throws, this also removes the progress callback it had
            // already posted.
            releasePlayer();
            return;
        }
        // Registered only after a successful start, so any dismissal, including the close label or
        // a swipe, frees the player.
        dialog.setOnDismissListener(d -> releasePlayer());
        ContentBottomSheetDialog contentBottomSheetDialog2 = dialog;
        contentBottomSheetDialog2.show();
    }
}
