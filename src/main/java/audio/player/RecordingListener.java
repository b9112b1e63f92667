/*
 * Callback told about the recording file once a save finishes.
 */
package audio.player;

import java.io.File;

public interface RecordingListener {
    void onRecordingSaved(File file);
}
