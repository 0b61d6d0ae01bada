/*
 * Screen with one action: tapping the clear-cache text empties the directory that CacheDirs
 * returns for this activity, then shows a confirmation toast.
 */
package com.norvefen.smartaed.admin.view.impl.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvefen.androidbase.view.ToolbarActivity;
import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.commons.util.CacheDirs;

import java.io.File;

/**
 * Settings of the app on this device: its cache can be cleared.
 */
public class SystemSettings extends ToolbarActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SystemSettings.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.text_clear_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteContents(CacheDirs.getCacheDirectory(SystemSettings.this));
                showToast(R.string.cache_cleared);
            }
        });
    }

    /**
     * Works depth-first, so a directory's children are emptied and deleted before the directory
     * itself, and the directory that was passed in is kept. listFiles returns null for plain
     * files, which ends the recursion. The results of delete are ignored, so a file that cannot be
     * deleted is skipped silently.
     */
    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteContents(file);
                file.delete();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_settings;
    }

    @Override
    protected int getTitleResId() {
        return R.string.system_settings;
    }
}
