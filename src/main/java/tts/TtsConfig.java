package tts;

/** Keys handed to the offline TTS engine's init. */
final class TtsConfig {
    static final String appKey = "offtts_app_key";
    static final String appSecret = "offtts_app_secret";

    private TtsConfig() {
    }
}
