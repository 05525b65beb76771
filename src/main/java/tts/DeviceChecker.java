package tts;

import android.os.Build;

final class DeviceChecker {
    /** ABIs the offline TTS plugin ships native libraries for. */
    private static final String[] PLUGIN_ABIS = {"armeabi-v7a", "arm64-v8a", "armeabi", "x86", "x86_64"};
    /** Build switch for offline speech. */
    private static final boolean ENABLED = true;

    private DeviceChecker() {
    }

    // Supported when the device runs any ABI the plugin ships.
    static boolean isSupported() {
        if (Build.SUPPORTED_ABIS == null) {
            return false;
        }
        for (String abi : Build.SUPPORTED_ABIS) {
            for (String pluginAbi : PLUGIN_ABIS) {
                if (pluginAbi.equals(abi)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean isEnabled() {
        return ENABLED;
    }
}
