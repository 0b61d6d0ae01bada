/*
 * Base for the Robolectric tests and for the interactive session that main starts. It keeps its
 * own activity stack. settle runs the main looper and waits for work on Rx io threads, which is
 * counted through a hook. follow turns started intents into built activities, or into entries of
 * outside when no activity here resolves them. It also removes finished activities, hands their
 * results down and resumes the one below. The helpers find views, type, tap, press back, advance
 * the clock and simulate location fixes, and screen prints the top window as text.
 */
package com.norvefen.smartaed.admin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * The app's host: Robolectric loads it from its manifest and this class plays the system's part,
 * starting each activity the app asks for, handing results back and closing finished ones. Tests
 * extend it; main() is the README's start: the stand-in server, then the launcher activity, then
 * one command a line from standard input (show, type ID TEXT, tap ID|TEXT, back, wait SECONDS,
 * fix LAT LNG CITY CITYCODE, open CATEGORY|CLASS [KEY=VALUE...], push ACTION EXTRA_JSON,
 * page HANDLER [JSON] as the page's script calls the bridge, quit).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {

    /**
     * Ordered bottom to top, with the top as the last entry. Kept index for index with starts.
     */
    protected final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents for other apps, such as the dialer. */
    protected final List<Intent> outside = new ArrayList<>();
    /**
     * Holds the intent that started each stack entry, at the same index; follow uses it as the
     * request intent when handing a result back.
     */
    private final List<Intent> starts = new ArrayList<>();

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected Activity top() {
        // Throws IndexOutOfBoundsException when the stack is empty, which is why settle and screen
        // check isEmpty first.
        return stack.get(stack.size() - 1).get();
    }

    /** Requests and other work running on Rx's io threads, so settle waits for their answers. */
    private static final AtomicInteger ioWork = new AtomicInteger();

    /**
     * Before each test, every io Scheduler is wrapped so that each scheduled action raises ioWork
     * while it runs. Unsubscribe and its state are passed straight to the real worker.
     */
    @Before
    public void countIoWork() {
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(final Scheduler io) {
                return new Scheduler() {
                    @Override
                    public Worker createWorker() {
                        final Worker worker = io.createWorker();
                        return new Worker() {
                            @Override
                            public Subscription schedule(Action0 action) {
                                return worker.schedule(counted(action));
                            }

                            @Override
                            public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                                // A delayed action is only counted while it runs, not while it
                                // waits, so settle does not wait out a pending delay.
                                return worker.schedule(counted(action), delay, unit);
                            }

                            @Override
                            public void unsubscribe() {
                                worker.unsubscribe();
                            }

                            @Override
                            public boolean isUnsubscribed() {
                                return worker.isUnsubscribed();
                            }
                        };
                    }
                };
            }
        });
    }

    /**
     * The decrement sits in finally so an action that throws still lowers the count. Without it,
     * settle would see work forever and only stop at its 8 s limit.
     */
    private static Action0 counted(final Action0 action) {
        return new Action0() {
            @Override
            public void call() {
                ioWork.incrementAndGet();
                try {
                    action.call();
                } finally {
                    ioWork.decrementAndGet();
                }
            }
        };
    }

    /** Requests go to the start's stand-in server; in tests, to a closed port until a test starts its server. */
    @Before
    public void proxyToServer() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Set before every test, so a standin.port that main set earlier reaches the requests made
        // by Start.run.
        System.setProperty("http.proxyPort", System.getProperty("standin.port", "9"));
    }

    /** The app is closed after each test, so none of its work reaches the next test's server. */
    @After
    public void closeActivities() {
        // Closes the stack from the top down, with pause, stop and destroy in the same order
        // follow uses for a finished activity.
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.remove(i).pause().stop().destroy();
        }
    }

    /** The user granted what the manifest asks for. */
    @Before
    public void grantPermissions() {
        // Granting these up front means location and camera code runs without showing a permission
        // request.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    /** Opens the launcher activity through its MAIN/LAUNCHER intent. */
    protected Activity launch() {
        // The launch intent comes from the package manager, so the manifest's launcher activity is
        // used; follow builds it during settle.
        app().startActivity(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        return settle();
    }

    /** Starts an activity the way the app does, then settles. */
    protected Activity open(Intent intent) {
        // NEW_TASK is added because the start comes from the application context, and Android
        // requires that flag outside an activity.
        app().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return settle();
    }

    /** Runs the main looper until it has been quiet a while, following started and finished activities. */
    protected Activity settle() {
        // The app counts as settled after 150 ms with no looper tasks, io work or stack changes,
        // capped at 8 s overall. For example, a request that answers after 400 ms keeps resetting
        // quietSince until its result has been handled.
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 8000;
        while (System.currentTimeMillis() - quietSince < 150 && System.currentTimeMillis() < end) {
            // busy is read before idle() runs, so tasks that were queued count as activity even
            // though idle() then drains them.
            boolean busy = ioWork.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            if (follow() || busy) {
                quietSince = System.currentTimeMillis();
            }
            try {
                // The short sleep gives io threads time to progress between rounds.
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Returns null once every activity has finished.
        return stack.isEmpty() ? null : top();
    }

    /** Settles until the condition holds, for work on the app's own timers (10 s at most). */
    protected void until(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Each round is a full settle, so the condition is rechecked at least every 150 ms. After
        // 10 s this returns without failing and leaves the reporting to the caller's assertion.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            settle();
        }
    }

    /** Lets the app's clock run on, for countdowns and delayed messages. */
    protected Activity waitFor(long seconds) {
        // Moves the main looper's clock forward and runs the messages that come due in that time,
        // such as a 60-second countdown's ticks and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return settle();
    }

    /**
     * Returns true when any activity was started or removed, and settle treats that as activity.
     */
    private boolean follow() {
        boolean changed = false;
        Intent intent;
        // Drains every intent the app has started since the last call.
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            // An intent with no activity in this app, such as a dial intent, goes into outside
            // instead of being started.
            if (info == null || !info.activityInfo.packageName.equals(app().getPackageName())) {
                outside.add(intent);
                continue;
            }
            start(info.activityInfo, intent);
            changed = true;
        }
        // Walks from the top down, so removing index i leaves the lower indices valid.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing()) {
                stack.remove(i).pause().stop().destroy();
                // starts shares the stack's indices, so the same index gives the intent that
                // started the finished activity.
                Intent request = starts.remove(i);
                // The result goes to the activity directly below, together with the finished
                // activity's request intent. The bottom activity has nothing below it to receive a
                // result.
                if (shadowOf(activity).getResultIntent() != null && i > 0) {
                    shadowOf(stack.get(i - 1).get()).receiveResult(request,
                            shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                // The activity below is resumed only when the removed one was the top, which is
                // when i equals the new size. An activity that finishes beneath another leaves the
                // top untouched.
                if (i > 0 && i == stack.size()) {
                    stack.get(i - 1).resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void start(ActivityInfo info, Intent intent) {
        // Either an explicit CLEAR_TOP flag or a singleTask launch mode in the manifest makes an
        // existing instance get reused.
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        for (int i = stack.size() - 1; clearTop && i >= 0; i--) {
            // Matched by class name against the resolved activity name, searching from the top, so
            // the nearest instance wins.
            if (stack.get(i).get().getClass().getName().equals(info.name)) {
                while (stack.size() > i + 1) {
                    // Each activity above is finished and removed one at a time through follow, so
                    // results and resumes happen just as for a normal finish.
                    stack.get(stack.size() - 1).get().finish();
                    follow();
                }
                // The kept instance receives the intent through onNewIntent and is resumed instead
                // of being rebuilt, and nothing is added to starts.
                stack.get(i).newIntent(intent).resume();
                return;
            }
        }
        if (!stack.isEmpty()) {
            // The current top is paused before the new activity is created, as the system does.
            stack.get(stack.size() - 1).pause();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
            // Added together with the stack entry so the two lists keep matching indices.
            starts.add(intent);
            // The activity gets a copy of the intent. Robolectric's setup then runs create, start,
            // post-create, resume and visible.
            stack.add(Robolectric.buildActivity(type, new Intent(intent)).setup());
            showSurfaces(top());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The window system's part: a shown activity's surfaces are created. */
    protected void showSurfaces(Activity activity) {
        // Views are gathered from the decor view, so surfaces anywhere in the layout are found.
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        for (View view : views) {
            if (view instanceof SurfaceView) {
                ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
                // The callbacks are copied first, so a callback that adds or removes callbacks
                // does not disturb the loop.
                for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceCreated(holder);
                }
            }
        }
    }

    /** A location fix as the device would give it; city and city code travel in its extras. */
    protected void fix(double latitude, double longitude, String city, String cityCode) {
        LocationManager manager = (LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("city", city);
        extras.putString("citycode", cityCode);
        location.setExtras(extras);
        // The provider is enabled and the fix stored as the last known location before it is
        // delivered. That way both a registered listener and a getLastKnownLocation call see it.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        shadowOf(manager).simulateLocation(location);
    }

    /** The shown view with this id name, text or content description, in the top window. */
    protected View find(String idOrText) {
        List<View> views = new ArrayList<>();
        collect(window(), views);
        // getIdentifier returns 0 when no id has this name, and then only text or content
        // description can match.
        int id = app().getResources().getIdentifier(idOrText, "id", app().getPackageName());
        for (View v : views) {
            // The first shown view in depth-first order wins, so a parent with a matching
            // description comes before its children.
            if (v.isShown() && ((id != 0 && v.getId() == id)
                    || (v instanceof TextView && idOrText.equals(((TextView) v).getText().toString()))
                    || idOrText.equals(String.valueOf(v.getContentDescription())))) {
                return v;
            }
        }
        // The failure message includes the current screen text to show what was there instead.
        throw new AssertionError("no view " + idOrText + " on " + screen());
    }

    /**
     * Throws ClassCastException if the view found is not an EditText.
     */
    protected void type(String id, String text) {
        ((EditText) find(id)).setText(text);
    }

    /**
     * Settles afterwards, so any request or activity start that the click triggers has finished
     * before this returns.
     */
    protected Activity tap(String idOrText) {
        find(idOrText).performClick();
        return settle();
    }

    protected Activity back() {
        // If the activity finishes, follow during settle removes it and resumes the one below.
        top().onBackPressed();
        return settle();
    }

    private View window() {
        // A dialog that is showing counts as the top window only when the top activity or no
        // activity owns it, so a dialog left open by an activity below is ignored.
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean onTop = dialog != null && dialog.isShowing()
                && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == top());
        return onTop ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /**
     * Depth-first, with each parent added before its children.
     */
    protected static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** What the top window shows: its activity, then each shown text, field and control. */
    protected String screen() {
        // Begins with the top activity's simple name in brackets, for example "[Login]".
        StringBuilder out = new StringBuilder("[" + (stack.isEmpty() ? "no activity" : top().getClass().getSimpleName()) + "]\n");
        List<View> views = new ArrayList<>();
        collect(window(), views);
        for (View v : views) {
            // Hidden views and plain layout groups are skipped, but a group that has a content
            // description is still listed.
            if (!v.isShown() || (v instanceof ViewGroup && v.getContentDescription() == null)) {
                continue;
            }
            // A view without an id reports View.NO_ID, which is -1, so it prints an empty name.
            String name = v.getId() > 0 ? app().getResources().getResourceEntryName(v.getId()) : "";
            // Text views are listed only when they have text, but edit fields are always listed.
            // An empty field shows its hint in parentheses, for example "edit_mobile: (hint)".
            if (v instanceof TextView && (((TextView) v).length() > 0 || v instanceof EditText)) {
                out.append("  ").append(name).append(": ").append(((TextView) v).getText());
                if (v instanceof EditText && ((EditText) v).length() == 0) {
                    out.append("(").append(((EditText) v).getHint()).append(")");
                }
                // Markers follow the text: [x] or [ ] for checkable views, then (selected) and
                // (disabled) where they apply.
                out.append(v instanceof Checkable ? (((Checkable) v).isChecked() ? " [x]" : " [ ]") : "")
                        .append(v.isSelected() ? " (selected)" : "")
                        .append(v.isEnabled() ? "" : " (disabled)").append("\n");
            } else if (v.getContentDescription() != null) {
                // Views without text, such as image buttons, are listed by their description in
                // angle brackets.
                out.append("  ").append(name).append(" <").append(v.getContentDescription()).append(">\n");
            }
        }
        return out.toString();
    }

    /** The README's start: the stand-in server on PORT (default 18133), then the app. */
    public static void main(String[] args) throws Exception {
        String port = args.length > 0 ? args[0] : "18133";
        // The server runs as a separate java process launched from a single source file, and its
        // output goes to this console.
        Process server = new ProcessBuilder("java", "stubs/server/StandInServer.java", port).inheritIO().start();
        // Tries to connect every 200 ms until the port accepts. If the process has already exited,
        // the start fails instead of polling forever.
        for (boolean up = false; !up; ) {
            try (Socket ignored = new Socket("127.0.0.1", Integer.parseInt(port))) {
                up = true;
            } catch (java.io.IOException e) {
                if (!server.isAlive()) {
                    throw new IllegalStateException("the stand-in server did not start", e);
                }
                Thread.sleep(200);
            }
        }
        // Set before JUnit runs Start, so proxyToServer points the session's requests at this
        // port.
        System.setProperty("standin.port", port);
        int failures = JUnitCore.runClasses(Start.class).getFailureCount();
        server.destroy();
        // The exit status is the number of failures, so 0 means the session had none.
        System.exit(failures);
    }

    public static class Start extends Host {
        @Test
        public void run() throws Exception {
            launch();
            System.out.print(screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            // Reads until the input ends or a line reads quit.
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                // Splits into at most three words: the command, its first argument and the rest of
                // the line. For example, "type edit_name hello world" types "hello world".
                String[] w = line.trim().split(" +", 3);
                System.out.println("> " + line.trim());
                try {
                    command(w);
                } catch (RuntimeException | AssertionError e) {
                    System.out.println("  ! " + e);
                }
                // Only log lines with these tags are echoed. The log is cleared every round, so
                // each line is printed once.
                for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
                    if (log.tag.matches("AmapNaviPage|LocationTest|PushReceiver|QRScan|JPushInterface")) {
                        System.out.println("  log " + log.tag + ": " + log.msg);
                    }
                }
                ShadowLog.clear();
                // The latest toast is printed once and then reset, so it is not repeated after the
                // next command.
                String toast = ShadowToast.getTextOfLatestToast();
                if (toast != null) {
                    System.out.println("  toast: " + toast);
                    ShadowToast.reset();
                }
                // After each command, the new screen is printed, or "[app closed]" if no activity
                // is left.
                System.out.print(stack.isEmpty() ? "[app closed]\n" : screen());
            }
        }

        private Object parse(String json) {
            try {
                // nextValue yields a JSONObject, a JSONArray, a string, a number, a boolean or
                // JSONObject.NULL.
                return new org.json.JSONTokener(json).nextValue();
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        private void command(String[] w) {
            switch (w[0]) {
                case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
                // The split words are joined again, so text with spaces can be tapped. Runs of
                // spaces become one, so "tap Get  code" taps "Get code".
                case "tap": tap(w.length > 2 ? w[1] + " " + w[2] : w[1]); break;
                case "back": back(); break;
                case "wait": waitFor(Long.parseLong(w[1])); break;
                // Expects four space-separated values, latitude, longitude, city and city code, so
                // the city cannot contain spaces.
                case "fix": String[] f = (w[1] + " " + w[2]).split(" ");
                    fix(Double.parseDouble(f[0]), Double.parseDouble(f[1]), f[2], f[3]); break;
                // A word with a dot is taken as a class name. A word without one becomes a
                // category prefixed with com.norvefen. on the app's START_ACTIVITY action, so
                // "open Foo" uses the category com.norvefen.Foo.
                case "open": Intent i = w[1].contains(".") ? new Intent().setClassName(app(), w[1])
                        : new Intent(app().getPackageName() + ".action.START_ACTIVITY").addCategory("com.norvefen." + w[1]);
                    for (String kv : w.length > 2 ? w[2].split(" ") : new String[0]) {
                        // Each KEY=VALUE pair is split at its first '=', so values may contain
                        // '='. A word without '=' throws, and the command is reported as failed.
                        i.putExtra(kv.split("=", 2)[0], kv.split("=", 2)[1]);
                    }
                    open(i); break;
                // Broadcasts the action with the JSON as both the extra and the alert, and with
                // SOS as the notification title.
                case "push": app().sendBroadcast(new Intent(w[1]).putExtra("cn.jpush.android.EXTRA", w[2])
                        .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "SOS")
                        .putExtra("cn.jpush.android.ALERT", w[2])); break;
                // Calls a handler the app registered on the view with id webView, as the page's
                // script would, and prints the app's reply.
                case "page": ((WVJBWebView) find("webView")).callHandlerFromPage(w[1], w.length > 2 ? parse(w[2]) : null,
                        new WVJBWebView.WVJBResponseCallback<Object>() {
                            @Override
                            public void onResult(Object result) {
                                System.out.println("  page got: " + result);
                            }
                        }); break;
                case "show": break;
                default: System.out.println("  ! unknown command");
            }
            // Every command settles afterwards, including show, so the printed screen reflects
            // finished work.
            settle();
        }
    }
}
