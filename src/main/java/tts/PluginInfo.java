package tts;

/** Descriptor of a plugin: its name, version and the class it is entered through. */
final class PluginInfo {
    final String name;
    final String version;
    final String entryClass;

    PluginInfo(String name, String version, String entryClass) {
        this.name = name;
        this.version = version;
        this.entryClass = entryClass;
    }
}
