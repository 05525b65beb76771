package tts;

import android.content.Context;

import java.io.File;

final class PluginLoader {
    private PluginLoader() {
    }

    // A plugin is kept as <filesDir>/plugins/<version>/<name>.zip.
    static String getPluginPath(Context context, PluginInfo info) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "plugins" + File.separator
                + info.version + File.separator + info.name + ".zip";
    }

    // Available when its zip is in place or its classes already ship with the app.
    static boolean isPluginAvailable(Context context, PluginInfo info) {
        if (new File(getPluginPath(context, info)).exists()) {
            return true;
        }
        if (info.entryClass == null) {
            return false;
        }
        try {
            Class.forName(info.entryClass, false, context.getClassLoader());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Loads className (through loader, or the app's class loader when null) and calls the constructor taking types. */
    static Object createInstance(Context context, PluginInfo info, String className, ClassLoader loader,
                                 Class<?>[] types, Object[] args) throws Exception {
        ClassLoader classLoader = loader != null ? loader : context.getClassLoader();
        return Class.forName(className, true, classLoader).getConstructor(types).newInstance(args);
    }
}
