// Stand-in for the offline TTS engine that tts.OfflineTtsEngine loads by this name, a device: it records what it is asked to say.
package com.alibaba.idst.nls.tts;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TtsManager {
    /** Every text passed to playText, in order, for all instances. */
    public static final List<String> spoken = new ArrayList<>();

    public TtsManager(Context context) {
    }

    // Nothing native exists here, so loading and init always succeed.
    public boolean loadSo(String libsPath) {
        return true;
    }

    public boolean loadAssertResource(String assetsPath) {
        return true;
    }

    public void init(String appKey, String appSecret) {
    }

    public void playText(String text) {
        spoken.add(text);
    }

    /** Speech ends at once, so there is nothing to stop. */
    public void stopSpeak() {
    }

    /** Speech ends at once, so nothing is reported back. */
    private void setCallBack(Object callback) {
    }
}
