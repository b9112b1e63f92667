/*
 * Whether an active recording is running or paused.
 */
package audio.player;

public enum RecordingState {
    RECORDING,
    PAUSED
}
