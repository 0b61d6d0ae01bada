/*
 * Hosts the main screen: a four-tab bottom navigation whose tabs switch fragments inside
 * R.id.content through a FragmentSwitcher. Three tabs load web pages through loadPage, and the
 * "me" tab shows MeFragment. The activity also registers for push under the login id and shows a
 * badge on the message tab. It reacts to two intent extras: "msg" opens the message tab, and
 * "logout" clears the stored login and restarts at Login. EventBus registration spans onCreate to
 * onDestroy.
 */
package com.norvefen.smartaed.admin.view.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.tencent.bugly.crashreport.CrashReport;
import com.norvefen.androidbase.util.FragmentSwitcher;
import com.norvefen.androidbase.view.ToolbarActivity;
import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.util.AppConfig;
import com.norvefen.smartaed.admin.util.EventPoster;
import com.norvefen.smartaed.admin.view.impl.login.Login;
import com.norvefen.smartaed.commons.util.UrlRouter;
import com.norvefen.smartaed.commons.view.web.WebFragment;

import de.greenrobot.event.EventBus;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends ToolbarActivity {

    @BindView(R.id.navigation) BottomNavigationViewEx navigation;
    /**
     * A badge bound to the message tab item at index 1. In QBadgeView, 0 hides the badge and a
     * negative number shows a plain dot.
     */
    Badge badge;

    private FragmentSwitcher navigator;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast.
     */
    private long lastBackPressTime = 0;

    /**
     * Each known tab refreshes the options menu, sets its title, switches to its fragment slot and
     * records the checked id in the switcher. Returning false for an unknown id leaves the item
     * unselected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            boolean result = true;
            invalidateOptionsMenu();
            switch (item.getItemId()) {
                case R.id.navigation_console:
                    setTitle(R.string.title_console);
                    loadPage(0, "Home/Index");
                    navigator.setCheckedId(R.id.navigation_console);
                    break;
                case R.id.navigation_message:
                    setTitle(R.string.title_message);
                    loadPage(1, "Message/Index");
                    navigator.setCheckedId(R.id.navigation_message);
                    // Opening the message tab hides the badge.
                    badge.setBadgeNumber(0);
                    break;
                case R.id.navigation_knowledge:
                    setTitle(R.string.title_knowledge);
                    loadPage(2, "Knowledge/Index");
                    navigator.setCheckedId(R.id.navigation_knowledge);
                    break;
                case R.id.navigation_me:
                    setTitle(R.string.title_me);
                    // The "me" tab uses slot 3 with the native MeFragment and no arguments,
                    // instead of a web page.
                    navigator.switchTo(R.id.content, 3, MeFragment.class, null);
                    navigator.setCheckedId(R.id.navigation_me);
                    break;
                default:
                    result = false;
                    break;
            }
            return result;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound first, because the following calls use navigation.
        ButterKnife.bind(this);
        navigation.enableAnimation(false);
        navigation.enableShiftingMode(false);
        navigation.enableItemShiftingMode(false);
        navigation.setOnNavigationItemSelectedListener(navigationListener);
        initBadge();
        // The switcher is given the saved state so it can restore its fragments, with the console
        // tab checked by default.
        navigator = new FragmentSwitcher(this, savedInstanceState, R.id.navigation_console);
        // The console page is shown in slot 0 before any "msg" extra moves the view to the message
        // tab.
        loadPage(0, "Home/Index");
        EventBus.getDefault().register(this);
        initPush();
        if (getIntent().getBooleanExtra("msg", false)) {
            navigation.setCurrentItem(1);
            // Set after setCurrentItem so the badge ends up as a dot.
            badge.setBadgeNumber(-1);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The extra is removed after posting so that later resumes do not post again. Because
        // onNewIntent calls setIntent, this also sees the extras of a reused activity.
        if (getIntent().getBooleanExtra("msg", false)) {
            EventPoster.post(200);
            getIntent().removeExtra("msg");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so this activity stops getting events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initPush() {
        // Push is resumed if it was stopped, then the push alias and the crash-report user id are
        // both set to the stored login id.
        if (JPushInterface.isPushStopped(getApplicationContext()))
            JPushInterface.resumePush(getApplicationContext());
        String id = AppConfig.getLoginId(this);
        JPushInterface.setAlias(getApplicationContext(), 0, id);
        CrashReport.setUserId(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_console;
    }

    @Override
    protected boolean hasNavigationIcon() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the switcher's state so the constructor in onCreate can restore it.
        navigator.saveState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so onPostResume reads the extras of this intent, not the one
        // the activity started with.
        setIntent(intent);
        // Logout clears the stored token, login id and the push alias before handing over to Login.
        if (intent.getBooleanExtra("logout", false)) {
            AppConfig.saveToken(this, null);
            AppConfig.saveLoginId(this, null);
            JPushInterface.deleteAlias(getApplicationContext(), 0);
            finish();
            // The activity finishes before Login is started, so this screen does not stay on the
            // back stack.
            Login.start(this);
        } else if (intent.getBooleanExtra("msg", false)) {
            navigation.setCurrentItem(1);
            badge.setBadgeNumber(-1);
        }
    }

    public void onEventMainThread(Message event) {
        // Only events with what == 1 put the dot badge on the message tab. Other values are
        // ignored.
        if (event.what == 1) {
            badge.setBadgeNumber(-1);
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. For example, a press at t=10000 shows the toast and a
        // press at t=11500 (1500 < 2000) exits, but a press at t=12500 shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            showToast(R.string.press_again_exit);
        }
    }

    /**
     * Puts the routed URL and a "showToolbar" flag of false into the fragment's arguments, then
     * switches the given slot to a WebFragment.
     */
    private void loadPage(int index, String url) {
        Bundle args = new Bundle();
        args.putString("url", UrlRouter.buildUrl(this, url));
        args.putBoolean("showToolbar", false);
        navigator.switchTo(R.id.content, index, WebFragment.class, args);
    }
    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * The logout extra is read only in onNewIntent, not in onCreate.
     */
    public static void startForLogout(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("logout", true);
        context.startActivity(intent);
    }

    private void initBadge() {
        // Offsets are given in dp, as the true flag sets. The badge starts at 0, so it is hidden.
        badge = new QBadgeView(this)
                .setBadgeNumber(0)
                .setGravityOffset(30.0F, 2.0F, true)
                .bindTarget(navigation.getBottomNavigationItemView(1));
    }


}
