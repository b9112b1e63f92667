package app.audio;

import android.view.View;

import com.ixnetro.memorize.data.database.entity.Audio;

/**
 * Clicks on the rows of AudioAdapter: the row's options, its play control, and the row itself.
 */
public interface AudioListener {

    void onItemClick(View view, int position, Audio audio);

    void onPlay(Audio audio);

    void onAudioClick(Audio audio);
}
