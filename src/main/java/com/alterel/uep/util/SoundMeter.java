/*
 * Holds at most one MediaRecorder. startRecording creates and starts it, getNoiseLevel samples it,
 * and stopRecording stops and frees it, after which a new start is allowed.
 */
package com.alterel.uep.util;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Records a voice message to an AAC file and reports the current loudness while recording.
 */
public class SoundMeter {
    private MediaRecorder recorder;

    /** Throws when the microphone cannot be opened, e.g. without the recording permission. */
    public void startRecording(String path) throws IOException {
        // A start while already recording is ignored, and the first file is kept.
        if (recorder == null) {
            recorder = new MediaRecorder();
            try {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setOutputFile(path);
                recorder.prepare();
                recorder.start();
            } catch (IOException | RuntimeException e) {
                // Releasing and clearing the recorder on any failure lets the next start begin
                // from scratch.
                recorder.release();
                recorder = null;
                throw e;
            }
        }
    }

    public void stopRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } finally {
                recorder.release();
                recorder = null;
            }
        }
    }

    /** Loudness since the last call on a 0 to 7 scale; 0 while not recording. */
    public double getNoiseLevel() {
        // getMaxAmplitude peaks at 32767, so a full-scale peak gives 7.0 and a peak of 16384 gives
        // about 3.5.
        return recorder == null ? 0 : 7.0 * recorder.getMaxAmplitude() / 32767;
    }
}
