/*
 * Before the app's own onCreate runs, sets the pid that Robolectric reports to the pid of a helper
 * process whose command line is the package name. The helper is started once per JVM and shared by
 * every test.
 */
package com.norvefen.smartaed.admin;

import org.robolectric.shadows.ShadowProcess;

/**
 * The host's part of the app's main process. Robolectric runs the app in the test JVM, whose pid
 * has no /proc entry named after the package, so AdminApplication would skip its init. A child
 * process named after the package stands for the main process, and Robolectric reports its pid.
 * Robolectric creates this class in place of AdminApplication (the "Test" prefix convention).
 */
public class TestAdminApplication extends AdminApplication {

    private static Process mainProcess;

    @Override
    public void onCreate() {
        // The pid has to be in place before super.onCreate() checks it. Process.pid() is a long,
        // narrowed here to int.
        ShadowProcess.setPid((int) mainProcess(getPackageName()).pid());
        super.onCreate();
    }

    /**
     * Static and synchronized, so only one helper is ever started, even when several application
     * instances are created.
     */
    private static synchronized Process mainProcess(String name) {
        if (mainProcess == null) {
            try {
                // argv is just the name, so /proc/<pid>/cmdline reads "<name>\0"; cat waits on
                // its stdin, which closes when this JVM ends.
                mainProcess = new ProcessBuilder("bash", "-c", "exec -a " + name + " cat").start();
                java.nio.file.Path cmdline = java.nio.file.Paths.get("/proc/" + mainProcess.pid() + "/cmdline");
                // Polls every 5 ms until exec has renamed the process. A read made before that
                // would show bash's own command line.
                while (!new String(java.nio.file.Files.readAllBytes(cmdline)).startsWith(name)) {
                    Thread.sleep(5);
                }
            } catch (java.io.IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return mainProcess;
    }
}
