package com.norvefen.smartaed.admin.util;

import android.os.Message;

/**
 * Builds a message whose what field carries the given code, then posts it on the EventBus.
 */
public class EventPoster {

    // 通过事件总线发送带有 what 的消息
    public static void post(int what) {
        // A new Message is built on every call, so receivers never share one instance.
        Message msg = new Message();
        msg.what = what;
        de.greenrobot.event.EventBus.getDefault().post(msg);
    }

}
