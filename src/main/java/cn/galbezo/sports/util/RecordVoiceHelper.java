/*
 * Records microphone audio into a caller-given file and, once stopped, reports the clip length in
 * whole seconds. A single shared instance holds the recorder, the target file and the start time
 * across calls. The calls go in order: startRecording, then getMaxAmplitude while recording, then
 * finishRecord or cancelRecord, and both of those release the recorder through stopRecording.
 * finishRecord deletes clips that are too short.
 */
package cn.galbezo.sports.util;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.util.Log;

import cn.galbezo.sports.R;
import cn.galbezo.sports.application.SportApplication;

import java.io.File;
import java.io.IOException;

public class RecordVoiceHelper {
    /**
     * Created on the first getInstance call and handed out to every later caller.
     */
    private static RecordVoiceHelper recordVoiceHelper;

    private MediaRecorder recorder;
    private File recordFile;
    private long startTime;
    /**
     * Milliseconds, compared in finishRecord with the wall-clock time since start: any stop before
     * 1000 ms counts as too short.
     */
    private int MIN_INTERVAL_TIME = 1000;

    private RecordVoiceHelper() {
    }

    /**
     * 获取唯一实例
     */
    public static synchronized RecordVoiceHelper getInstance() {
        if (recordVoiceHelper == null) {
            recordVoiceHelper = new RecordVoiceHelper();
        }
        return recordVoiceHelper;
    }

    /**
     * Each call replaces the recorder field with a new MediaRecorder. Source, format, encoder and
     * output file are set before prepare, the order MediaRecorder needs. On IOException the trace
     * is printed and the prepared-but-unstarted recorder stays in the field. On RuntimeException
     * it is released and nulled, so stopRecording and getMaxAmplitude treat it as idle.
     */
    public void startRecording(File recordFile) {
        this.recordFile = recordFile;
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 设置录音保存的文件的格式：默认格式
        recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        // 设置录音文件编码格式：默认编码
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        recorder.setOutputFile(recordFile.getAbsolutePath());
        try {
            // The boolean result is ignored, so an existing file is simply reused as the output.
            recordFile.createNewFile();
            recorder.prepare();
            recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    Log.i("RecordVoiceController", "recorder prepare failed!");
                }
            });
            recorder.start();
            // Set only after start returns, so a failed start leaves the previous startTime in
            // place.
            startTime = System.currentTimeMillis();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Returns 0 when the recording is too short, the file is missing, or MediaPlayer can't open
     * it. Otherwise the player's duration is clamped to 1..60 seconds. For example, 1500 ms gives
     * 1, 75000 ms gives 60, and 800 ms gives 0, which is raised to 1.
     */
    public int finishRecord() {
        stopRecording();
        int res = 0;
        // Measured after stopRecording returns, so the time spent stopping counts toward the
        // interval.
        long intervalTime = System.currentTimeMillis() - startTime;
        if (intervalTime < MIN_INTERVAL_TIME) {
            ToastUtil.getInstance().showShort(SportApplication.getInstance().getString(R.string.time_too_short_toast));
            deleteFile();
        } else {
            if (recordFile != null && recordFile.exists()) {
                Log.e("","finishRecord -------->" + recordFile.getAbsolutePath());
                MediaPlayer mp = MediaPlayer.create(SportApplication.getInstance(), Uri.parse(recordFile.getAbsolutePath()));
                Log.e("","finishRecord -------->" + mp);
                if(mp != null) {
                    res = mp.getDuration() / 1000;
                    mp.release();
                    if (res < 1) {
                        res = 1;
                    } else if (res > 60){
                        res = 60;
                    }
                } else {
                    // A null player means the file couldn't be opened; res stays 0.
                    ToastUtil.getInstance().showShort(SportApplication.getInstance().getString(R.string.record_voice_permission_toast));
                }
            }
        }
        return res;
    }

    public void stopRecording() {
        // The null check makes repeated stops, or a stop after a failed start, do nothing.
        if (recorder != null) {
            // If stop throws, the exception is only printed and the recorder is still released.
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                recorder.release();
                recorder = null;
            }
        }
    }

    public int getMaxAmplitude() {
        return recorder != null ? recorder.getMaxAmplitude() : 0;
    }

    /**
     * Only stops; the file stays on disk until deleteFile is called.
     */
    public void cancelRecord() {
        stopRecording();
    }

    public void deleteFile() {
        // recordFile is cleared afterwards, so a later finishRecord without a new start skips the
        // file branch.
        FileHelper.deleteFile(recordFile);
        recordFile = null;
    }
}
