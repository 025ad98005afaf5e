package com.za.education.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app under Robolectric (StartSession) with the stub backend, reading typed
 * actions from the file given as the first argument or in host.script, or else from standard
 * input. Maven's own JVM has already settled its name service and TLS trust, so the app runs in a
 * JVM of its own with the host's settings, as the tests do.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        String script = args.length > 0 ? args[0] : System.getProperty("host.script");
        if (System.getProperty("stubserver.keystore") == null) {
            System.exit(relaunch(script));
        }
        if (script != null) {
            System.setProperty("host.script", script);
        }
        Result result = new JUnitCore().run(StartSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric leaves a non-daemon main thread behind
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static int relaunch(String script) throws Exception {
        StringBuilder classPath = new StringBuilder();
        for (URL url : ((URLClassLoader) Start.class.getClassLoader()).getURLs()) {
            classPath.append(new File(url.toURI()).getPath()).append(File.pathSeparator);
        }
        // test-classes sits in the build directory, beside the tls folder that the build wrote
        File tls = new File(new File(Start.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                .getParentFile(), "tls");
        List<String> command = new ArrayList<>();
        command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        command.add("-Xmx2g");
        command.add("-XX:+UnlockDiagnosticVMOptions");
        command.add("-XX:-BytecodeVerificationRemote");
        command.add("-Drobolectric.usePreinstrumentedJars=false");
        // BitmapFactory.decodeFile (the camera's picture) closes its stream through FileDescriptor.fd
        command.add("--add-opens=java.base/java.io=ALL-UNNAMED");
        command.add("-Djavax.net.ssl.trustStore=" + new File(tls, "trust.p12"));
        command.add("-Djavax.net.ssl.trustStorePassword=stubserver");
        command.add("-Dstubserver.keystore=" + new File(tls, "oss.p12"));
        command.add("-cp");
        command.add(classPath.toString());
        command.add(Start.class.getName());
        if (script != null) {
            command.add(script);
        }
        return new ProcessBuilder(command).inheritIO().start().waitFor();
    }
}
