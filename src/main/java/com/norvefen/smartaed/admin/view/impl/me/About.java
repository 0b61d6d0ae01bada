/*
 * Screen that shows the app name and the versionName that the package manager reports for this
 * app's own package.
 */
package com.norvefen.smartaed.admin.view.impl.me;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.norvefen.androidbase.view.ToolbarActivity;
import com.norvefen.smartaed.admin.R;

/**
 * The app's name and version.
 */
public class About extends ToolbarActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, About.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.text_app_name)).setText(R.string.app_name);
        // If the lookup throws NameNotFoundException, the version view keeps whatever text the
        // layout gives it, and only a stack trace is printed.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.text_version)).setText(getString(R.string.version_name, version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected int getTitleResId() {
        return R.string.about;
    }
}
