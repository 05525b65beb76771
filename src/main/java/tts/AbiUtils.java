package tts;

import android.content.Context;
import android.os.Build;

final class AbiUtils {
    private AbiUtils() {
    }

    /** The device's primary ABI, or null when the system lists none. */
    static String getCpuAbi(Context context) {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis == null || abis.length == 0 ? null : abis[0];
    }
}
