/*
 * Stand-in for ARouter (com.alibaba.android.arouter): arouter-api is served, but it finds its routes by
 * reading the APK's dex files or through a Gradle plugin's bytecode, neither of which exists on this
 * host (see the README's stand-ins table). Here init reads the @Route annotations of the app's own
 * classes: it finds where the class loader holds the manifest's application class (a folder or a jar),
 * and loads each class there whose class file names @Route.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final byte[] ROUTE_DESCRIPTOR =
            ("L" + Route.class.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);

    private static ARouter instance;

    private final Application application;
    private final Map<String, Class<?>> routes;

    private ARouter(Application application, Map<String, Class<?>> routes) {
        this.application = application;
        this.routes = routes;
    }

    public static synchronized void init(Application application) {
        instance = new ARouter(application, findRoutes(application));
        Log.i(TAG, "routes: " + instance.routes.keySet());
    }

    /**
     * Before init this throws IllegalStateException, where the library throws its own
     * InitException.
     */
    public static synchronized ARouter getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ARouter.init(application) has not run");
        }
        return instance;
    }

    /**
     * Any path is accepted, an empty one included, while the library's build rejects an empty path
     * and derives a group from it.
     */
    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** The app's routed classes declare no @Autowired fields, so there is nothing to fill in. */
    public void inject(Object target) {
    }

    public Object navigation(Context context, Postcard postcard) {
        Class<?> target = routes.get(postcard.getPath());
        // An unknown path only logs and returns null: unlike the library, no toast, degrade
        // service or navigation callback is involved.
        if (target == null) {
            Log.w(TAG, "no route for path " + postcard.getPath());
            return null;
        }
        // Only AndroidX fragments are created; every other routed class, providers included, is
        // started as an activity, whereas the library also serves platform fragments and IProvider
        // services.
        if (Fragment.class.isAssignableFrom(target)) {
            Fragment fragment;
            try {
                fragment = (Fragment) target.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + target.getName(), e);
            }
            fragment.setArguments(postcard.getExtras());
            return fragment;
        }
        Context from = context != null ? context : application;
        Intent intent = new Intent(from, target).putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The activity is started on the calling thread, where the library posts the start to the
        // main thread.
        from.startActivity(intent);
        return null;
    }

    private static Map<String, Class<?>> findRoutes(Application application) {
        ClassLoader loader = ARouter.class.getClassLoader();
        Map<String, Class<?>> routes = new HashMap<>();
        for (String className : routedClassNames(classRoot(application, loader))) {
            try {
                Class<?> c = Class.forName(className, false, loader);
                Route route = c.getAnnotation(Route.class);
                if (route != null) routes.put(route.path(), c);
            } catch (ClassNotFoundException | LinkageError e) {
                Log.w(TAG, "skipping " + className + ": " + e);
            }
        }
        return routes;
    }

    /** The folder or jar that holds the app's own classes: the one that holds its application class. */
    private static String classRoot(Application application, ClassLoader loader) {
        String classFile = application.getClass().getName().replace('.', '/') + ".class";
        URL url = loader.getResource(classFile);
        try {
            if (url != null && "file".equals(url.getProtocol())) {
                String path = new File(url.toURI()).getPath();
                return path.substring(0, path.length() - classFile.length());
            } else if (url != null && "jar".equals(url.getProtocol())) {
                return ((JarURLConnection) url.openConnection()).getJarFileURL().toURI().getPath();
            }
        } catch (IOException | java.net.URISyntaxException e) {
            Log.w(TAG, "cannot look up " + classFile + ": " + e);
        }
        return "";
    }

    /** Names of the classes under root (a folder or a jar) whose class files name @Route. */
    private static List<String> routedClassNames(String root) {
        List<String> names = new ArrayList<>();
        File file = new File(root);
        try {
            if (file.isDirectory()) {
                Path base = file.toPath();
                try (Stream<Path> paths = Files.walk(base)) {
                    for (Path p : (Iterable<Path>) paths::iterator) {
                        String relative = base.relativize(p).toString().replace(File.separatorChar, '/');
                        if (relative.endsWith(".class") && namesRoute(Files.readAllBytes(p))) {
                            names.add(className(relative));
                        }
                    }
                }
            } else if (file.isFile()) {
                try (JarFile jar = new JarFile(file)) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        JarEntry entry = entries.nextElement();
                        if (!entry.getName().endsWith(".class")) continue;
                        try (InputStream in = jar.getInputStream(entry)) {
                            if (namesRoute(in.readAllBytes())) names.add(className(entry.getName()));
                        }
                    }
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + root + ": " + e);
        }
        return names;
    }

    private static String className(String classFilePath) {
        return classFilePath.substring(0, classFilePath.length() - ".class".length()).replace('/', '.');
    }

    private static boolean namesRoute(byte[] classFile) {
        outer:
        for (int i = 0; i <= classFile.length - ROUTE_DESCRIPTOR.length; i++) {
            for (int j = 0; j < ROUTE_DESCRIPTOR.length; j++) {
                if (classFile[i + j] != ROUTE_DESCRIPTOR[j]) continue outer;
            }
            return true;
        }
        return false;
    }
}
