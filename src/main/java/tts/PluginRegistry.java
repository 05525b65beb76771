package tts;

final class PluginRegistry {
    private PluginRegistry() {
    }

    // Only the offline TTS plugin is known; others get no entry class.
    static PluginInfo createPluginInfo(String name, String version) {
        String entryClass = "offtts".equals(name) ? "com.alibaba.idst.nls.tts.TtsManager" : null;
        return new PluginInfo(name, version, entryClass);
    }
}
