/*
 * Gson model of the login reply, where the inherited ApiResponse payload is an Info carrying uid
 * and token, and state decides success.
 */
package com.norvefen.smartaed.admin.data.model.remote;

import com.google.gson.annotations.SerializedName;
import com.norvefen.smartaed.commons.data.model.ApiResponse;

public class LoginRes extends ApiResponse<LoginRes.Info> {

    /** 0, 登录成功. */
    private int state;

    /**
     * Success is exactly state 0; every other value counts as failure.
     */
    public boolean isSuccess() {
        return state == 0;
    }

    public static class Info {

        /** userid，唯一标识 */
        @SerializedName("userid")
        public String uid;

        /** token */
        @SerializedName("access_token")
        public String token;

    }

}
