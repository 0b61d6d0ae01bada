/*
 * Handles broadcasts from the JPush push service by matching each intent's action string. A
 * received notification first posts event code 1 on the EventBus. If its JSON extra has name
 * "getsend", it then shows a system-level alert dialog whose help button leads to the same
 * Activity launch as tapping the notification. A tapped notification either opens MainActivity
 * with msg=true, or goes to startTargetActivity, which builds an implicit intent from the name and
 * copies each JSON key into a string extra. Other actions are only logged.
 */
package com.norvefen.smartaed.admin.receiver;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.util.AppConfig;
import com.norvefen.smartaed.admin.util.EventPoster;
import com.norvefen.smartaed.admin.view.impl.MainActivity;

/**
 * Every branch reads the JPush extra under the key "cn.jpush.android.EXTRA" as a JSON string.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // Actions are compared as literal strings, so each branch matches exactly one JPush action
        // name.
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d("PushReceiver", "ACTION_MESSAGE_RECEIVED");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d("PushReceiver", "ACTION_NOTIFICATION_RECEIVED:" + bundle.getString("cn.jpush.android.EXTRA"));
            if (intent.getExtras() != null) {
                // 发送通知
                postMainEvent();
                // 判断是否显示通知
                JSONObject params = JSON.parseObject(bundle.getString("cn.jpush.android.EXTRA"));
                // getString gives null for a missing name, and "getsend".equals(null) is false, so
                // such pushes skip the dialog but still posted the event above.
                if ("getsend".equals(params.getString("name"))) {
                    showMessageDialog(context, params.getString("uid"),
                            bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"),
                            bundle.getString("cn.jpush.android.ALERT")
                    );
                }
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d("PushReceiver", "ACTION_NOTIFICATION_OPENED");
            if (intent.getExtras() != null) {
                JSONObject params = JSON.parseObject(bundle.getString("cn.jpush.android.EXTRA"));
                // Only browser pushes whose url contains "Message" open MainActivity; other
                // browser pushes do nothing on tap.
                if ("browser".equals(params.getString("name"))) {
                    if (params.getString("url").contains("Message")) {
                        Intent intentMain = new Intent(context, MainActivity.class);
                        intentMain.putExtra("msg", true);
                        // A receiver's Context is not an Activity, so starting one needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentMain);
                    }
                } else {
                    // Every non-browser name, including getsend, picks its Activity by category.
                    startTargetActivity(context, params);
                }
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d("PushReceiver", "用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w("PushReceiver", intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d("PushReceiver", "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 显示通知
     */
    private void showMessageDialog(final Context context, final String uid, String title, String content) {
        // Inflated without a parent because the dialog's own window hosts the view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        ((TextView) view.findViewById(R.id.text_title)).setText(title);
        ((TextView) view.findViewById(R.id.text_content)).setText(content);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        // The back key closes the dialog, but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // TYPE_SYSTEM_ALERT lets the dialog appear without any Activity window, which needs the
        // overlay permission. It is set before show() so the window is added with that type.
        window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();

        view.findViewById(R.id.button_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject params = new JSONObject();
                // Rebuilds the name and uid the notification carried, so help opens the Activity
                // for category com.norvefen.getsend with a uid extra.
                params.put("name", "getsend");
                params.put("uid", uid);
                // Dismissed first so the dialog does not sit over the Activity being started.
                dialog.dismiss();
                startTargetActivity(context, params);
            }
        });
        view.findViewById(R.id.button_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 启动目标Activity.
     */
    private void startTargetActivity(Context context, JSONObject params) {
        // 通过 Intent 的形式传递对应的 params.
        Intent intent = new Intent("com.norvefen.smartaed.admin.action.START_ACTIVITY");
        // The category is "com.norvefen." plus name, e.g. "getsend" gives "com.norvefen.getsend". A
        // target Activity must declare that category with this action.
        intent.addCategory("com.norvefen." + params.getString("name"));
        for (String key : params.keySet()) {
            // A url that does not start with http is treated as relative and prefixed with
            // AppConfig's base URL. For example, "Message/1" becomes the base URL followed by
            // "Message/1".
            if ("url".equalsIgnoreCase(key) && !params.getString(key).startsWith("http")) {
                params.put("url", AppConfig.getBaseUrl(context) + params.getString(key));
            }
            // Values are read with getString, so numbers and nested objects arrive as their text
            // form.
            intent.putExtra(key, params.getString(key));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no Activity declares this action and category; the
        // push is then dropped rather than throwing ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 发送通知.
     */
    private void postMainEvent() {
        // Subscribers see code 1 in Message.what for each received notification.
        EventPoster.post(1);
    }
}
