/*
 * Drives a speech engine that is reached only through reflection, behind one lazily created shared
 * instance. prepareEngine unpacks a plugin archive once, remembering this in preferences. It then
 * builds the engine from that plugin, loads its native libraries and asset resources, and calls
 * init. setup instead builds the engine from the class path, loads a native library, copies the
 * bundled "tts" assets, calls init and registers a callback. speak and stopSpeak forward to the
 * engine, and speakEnabled blocks speak from stopSpeak until resumeSpeak. Reflective work catches
 * Throwable and prints it, so a failure leaves the engine null or not ready instead of throwing.
 */
package tts;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class OfflineTtsEngine {
    /**
     * Shared instance; only the Context from the first getInstance call is stored, and later
     * arguments are ignored.
     */
    private static OfflineTtsEngine instance;
    /**
     * Set from the plugin loader's availability check in prepareEngine and read only there.
     */
    private boolean available;
    private Context context;
    /**
     * Reflected engine object, null until prepareEngine or setup creates it; the forwarding
     * methods skip their call while it is null.
     */
    private Object engine;
    private String engineClassName;
    com.amap.api.navi.j_2 callback;
    /**
     * Becomes true once init has been invoked without throwing; exposed through isReady.
     */
    private boolean ready;
    /**
     * Cleared by stopSpeak and set by resumeSpeak; speak does nothing while it is false.
     */
    boolean speakEnabled;
    /**
     * Mirrors the "tts_so_unzip" preference so the plugin archive is unpacked on first use only.
     */
    private boolean unzipped;

    private OfflineTtsEngine(Context context) {
        // One fully qualified name serves Class.forName in setup and isEngineClassPresent and
        // plugin instantiation in prepareEngine.
        String str = "com.alibaba.idst.nls.tts." + "TtsManager";
        this.engineClassName = str;
        this.available = false;
        this.unzipped = false;
        this.ready = false;
        this.speakEnabled = true;
        this.context = context;
    }

    public static OfflineTtsEngine getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineTtsEngine(context);
        }
        return instance;
    }

    // Recursively copies an asset file or folder to the target path, skipping files of the same size.
    private void copyAssets(Context context, String assetPath, String targetPath) throws IOException {
        String[] list = context.getAssets().list(assetPath);
        // An asset path that lists children is treated as a directory and copied entry by entry.
        if (list.length > 0) {
            new File(targetPath).mkdirs();
            for (String entry : list) {
                copyAssets(context, assetPath + "/" + entry, targetPath + "/" + entry);
            }
            return;
        }
        InputStream input = context.getAssets().open(assetPath);
        File file = new File(targetPath);
        long length = file.length();
        // available() stands in for the asset size, so a 2048-byte asset whose target file is also
        // 2048 bytes is not copied again.
        int available = input.available();
        if (file.exists() && length == available) {
            input.close();
            return;
        }
        // Both streams are closed on every exit, including the return inside the read loop.
        try (InputStream in = input; FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = in.read(buffer);
                if (read == -1) {
                    fileOutputStream.flush();
                    return;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        }
    }

    /**
     * Returns true only when the ABI-specific libs directory and the assets directory exist under
     * the unpacked plugin and the engine reports success for both loadSo and loadAssertResource.
     * Both calls run before either result is checked, and any exception yields false.
     */
    private boolean loadNativeLibs(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            String ttsDir = getTtsDir();
            String separator = File.separator;
            // Plugin name is the file name without its extension, e.g. "/a/b/voice.zip" gives
            // "voice"; a name with no "." makes substring throw, which ends in false.
            String pluginName = str.substring(str.lastIndexOf(separator) + 1, str.lastIndexOf("."));
            String abi = AbiUtils.getCpuAbi(this.context);
            if (TextUtils.isEmpty(abi)) {
                return false;
            }
            StringBuilder baseDir = new StringBuilder();
            baseDir.append(ttsDir);
            baseDir.append(separator);
            baseDir.append(pluginName);
            baseDir.append(separator);
            StringBuilder libsDir = new StringBuilder(baseDir);
            libsDir.append("libs");
            libsDir.append(separator);
            libsDir.append(abi);
            libsDir.append(separator);
            StringBuilder assetsDir = new StringBuilder(baseDir);
            assetsDir.append("assets");
            assetsDir.append(separator);
            String libsPath = libsDir.toString();
            File file = new File(libsPath);
            // The libs entry must be an existing directory, e.g.
            // "<filesDir>/ttszip/voice/libs/<abi>/".
            if (!file.exists() || file.isFile()) {
                return false;
            }
            File assetsFile = new File(assetsDir.toString());
            if (!assetsFile.exists() || this.engine == null) {
                return false;
            }
            boolean soLoaded = ((Boolean) ReflectUtils.invoke(this.engine, "loadSo", libsPath)).booleanValue();
            boolean assetsLoaded = ((Boolean) ReflectUtils.invoke(this.engine, "loadAssertResource", assetsDir.toString())).booleanValue();
            if (!soLoaded) {
                return false;
            }
            if (!assetsLoaded) {
                return false;
            }
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Root for unpacked plugins, "<filesDir>/ttszip".
     */
    private String getTtsDir() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.context.getFilesDir().getAbsolutePath());
        builder.append(File.separator);
        builder.append("ttszip");
        return builder.toString();
    }

    private void initEngine() {
        try {
            if (this.context == null) {
                return;
            }
            Object engine = this.engine;
            if (engine != null) {
                // Passes the TtsConfig key and secret to the engine; ready is set only if the call
                // did not throw.
                ReflectUtils.invoke(engine, "init", TtsConfig.appKey, TtsConfig.appSecret);
                this.ready = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only runs when the device checks pass; on a first run it clears old directories, unzips into
     * ttszip/<pluginName>, then creates and initializes the engine.
     */
    public final void prepareEngine() {
        try {
        if (DeviceChecker.isSupported() && DeviceChecker.isEnabled()) {
            PluginInfo pluginInfo = PluginRegistry.createPluginInfo("offtts", "1.0.0");
            this.available = PluginLoader.isPluginAvailable(this.context, pluginInfo);
            String pluginPath = PluginLoader.getPluginPath(this.context, pluginInfo);
            if (TextUtils.isEmpty(pluginPath)) {
                return;
            }
            if (this.available && new File(pluginPath).exists()) {
                boolean alreadyUnzipped = PrefsUtils.getBoolean(this.context, "tts_so_unzip", false);
                this.unzipped = alreadyUnzipped;
                if (!alreadyUnzipped) {
                    String ttsDir = getTtsDir();
                    String separator = File.separator;
                    String pluginName = pluginPath.substring(pluginPath.lastIndexOf(separator) + 1, pluginPath.lastIndexOf("."));
                    // Removes the "<filesDir>/tts" copy that setup makes, as well as the ttszip
                    // root, before unzipping.
                    FileUtils.delete(this.context.getFilesDir().getAbsolutePath() + "/tts");
                    FileUtils.delete(ttsDir);
                    if (!ttsDir.endsWith(separator)) {
                        ttsDir = ttsDir + separator;
                    }
                    String targetDir = ttsDir + pluginName;
                    FileUtils.delete(ttsDir);
                    FileUtils.unzip(pluginPath, targetDir);
                    this.unzipped = true;
                    // Persisting the flag lets later launches skip straight to creating the
                    // engine.
                    PrefsUtils.putBoolean(this.context, "tts_so_unzip", true);
                }
                if (this.unzipped) {
                    Context context = this.context;
                    // The engine is built from the plugin with the stored Context as its only
                    // constructor argument.
                    this.engine = PluginLoader.createInstance(context, pluginInfo, this.engineClassName, null, new Class[]{Context.class}, new Object[]{context});
                    // init is invoked only if both native libraries and assets loaded.
                    if (loadNativeLibs(pluginPath)) {
                        initEngine();
                        return;
                    }
                    return;
                }
                return;
            }
            // Reached when the plugin is not available or its file is missing; the plugin file is
            // deleted.
            FileUtils.delete(pluginPath);
        }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Dropped silently when speaking is disabled, no context is stored, or no engine exists.
     */
    public final void speak(String str) {
        try {
        if (!this.speakEnabled) {
            return;
        }
        if (this.context == null) {
            return;
        }
        Object engine = this.engine;
        if (engine != null) {
            ReflectUtils.invoke(engine, "playText", str);
        }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the Context passed here to build the engine, while the later null check reads the
     * stored one.
     */
    public final void setup(Context context) {
        try {
        if (DeviceChecker.isSupported() && DeviceChecker.isEnabled()) {
        if (this.engine == null) {
            // Resolves the engine from this app's own class path, not from the plugin.
            this.engine = Class.forName(this.engineClassName).getConstructor(Context.class).newInstance(context);
        }
        if (this.callback == null) {
            this.callback = new com.amap.api.navi.j_2();
        }
        // The native library is loaded before assets are copied and init is called.
        System.loadLibrary("cbroca");
        copyAssets(context, "tts", context.getFilesDir().getAbsolutePath() + "/" + "tts");
        initEngine();
        com.amap.api.navi.j_2 callback = this.callback;
        if (this.context == null) {
            return;
        }
        Object engine = this.engine;
        if (engine != null) {
            Method method = null;
            try {
                // Looks up setCallBack declared on the engine's own class with a single Object
                // parameter.
                method = engine.getClass().getDeclaredMethod("setCallBack", Object.class);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            try {
                method.invoke(this.engine, callback);
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            } catch (InvocationTargetException e3) {
                e3.printStackTrace();
            }
        }
        }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failure to resolve the class, not only a missing class, yields false.
     */
    public final boolean isEngineClassPresent() {
        try {
            Class.forName(this.engineClassName);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public final void stopSpeak() {
        try {
            if (this.context == null) {
                return;
            }
            Object engine = this.engine;
            if (engine != null) {
                ReflectUtils.invoke(engine, "stopSpeak");
            }
            // Cleared even when no engine exists, so speak stays silent until resumeSpeak.
            this.speakEnabled = false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final boolean isReady() {
        // Reflects only that init was invoked, not that native loading succeeded on the setup
        // path.
        return this.ready;
    }

    public final void resumeSpeak() {
        // Only re-enables later speak calls; text that stopSpeak interrupted is not replayed.
        this.speakEnabled = true;
    }
}
