/*
 * Replaces ARouter's ClassUtils package scan under Robolectric. It lists the classes of a package
 * by walking every class-path root that holds it, whether a directory or a jar, so ARouter can
 * load its generated route classes.
 */
package com.ellaria.gechuan.passenger.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * Host part: ARouter finds its route classes by scanning the APK's dex files, which a Robolectric
 * run has none of; here the scan lists the package's classes from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws java.io.IOException {
        Set<String> names = new HashSet<>();
        // Turns a package name into a resource path, for example com.x.y into com/x/y.
        String path = packageName.replace('.', '/');
        // getResources returns every root holding the package, and the HashSet merges a class
        // found on more than one root.
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // list() gives only the direct children of the directory, so subpackage classes
                // are left out, and it returns null on an I/O failure, which the next line treats
                // as empty.
                String[] files = new File(url.getPath()).list();
                for (String file : files == null ? new String[0] : files) {
                    if (file.endsWith(".class")) {
                        // Removing the six characters of ".class" leaves the simple class name,
                        // which is joined to the package name.
                        names.add(packageName + "." + file.substring(0, file.length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // Keeps only the classes directly in the package: with path com/x,
                    // com/x/A.class is kept but com/x/y/B.class is dropped, because a further
                    // slash appears after the package prefix.
                    if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                        names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        // Roots under any protocol other than file or jar add nothing.
        return names;
    }
}
