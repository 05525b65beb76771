// Stand-in for the AMap navi class that tts.OfflineTtsEngine hands to its TTS engine as callback; the stand-in engine calls nothing on it.
package com.amap.api.navi;

public class j_2 {
}
