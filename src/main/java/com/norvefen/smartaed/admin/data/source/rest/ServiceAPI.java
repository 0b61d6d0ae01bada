package com.norvefen.smartaed.admin.data.source.rest;

import rx.Observable;

import com.alibaba.fastjson.JSONObject;
import com.norvefen.smartaed.admin.data.model.remote.LoginRes;
import com.norvefen.smartaed.admin.data.model.remote.Region;
import com.norvefen.smartaed.admin.data.model.remote.Site;
import com.norvefen.smartaed.commons.data.model.ApiResponse;
import com.norvefen.smartaed.sos.data.model.remote.AedRes;
import com.norvefen.smartaed.sos.data.model.remote.LocationParam;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Calls needing a session pass access_token as a query parameter, not in the body. login and
 * commitUserInfo return it as LoginRes.Info.token. getCode is form-encoded with the generic field
 * names first to fourth carrying nonce, time, phone and sign, so the server reads them only by that
 * position. getDistrict and getSite send a Region id as ParentID, and getMyAeds sends a
 * LocationParam body next to the token.
 */
public interface ServiceAPI {

    /**
     * 登录
     */
    @POST("api/Account/Login")
    Observable<LoginRes> login(@Body JSONObject params);

    /**
     * 上传用户信息
     */
    @POST("api/Account/AddUser")
    Observable<LoginRes> commitUserInfo(@Body JSONObject params);

    /**
     * 修改密码
     */
    @POST("api/Account/UpdatePwd")
    Observable<ApiResponse<String>> updatePassword(
            @Query("access_token") String accessToken,
            @Body JSONObject params
    );

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("api/Account/SendCode")
    Observable<ApiResponse<String>> getCode(
            @Field("first") String nonce,
            @Field("second") long time,
            @Field("third") String phone,
            @Field("fourth") String sign
    );

    /**
     * 校验验证码
     */
    @POST("api/Account/CheckCode")
    Observable<ApiResponse<String>> checkCode(@Body JSONObject params);

    /**
     * 返回某用户帐号信息
     */
    @POST("api/Account/GetUserInfo")
    Observable<ApiResponse<JSONObject>> getMyInfo(@Query("access_token") String accessToken);

    /**
     * 重置密码
     */
    @POST("api/Account/UpdatePwdFrCd")
    Observable<ApiResponse<String>> resetPassword(@Body JSONObject params);

    /**
     * 返回所有城市信息
     */
    @POST("api/Place/GetAllPlaceCity")
    Observable<ApiResponse<List<Region>>> getCity();

    /**
     * 返回某城市所辖区域信息
     */
    @FormUrlEncoded
    @POST("api/Place/GetPlaceDistrict")
    Observable<ApiResponse<List<Region>>> getDistrict(
            @Field("ParentID") int parentId
    );

    /**
     * 返回某区域的场所信息
     */
    @FormUrlEncoded
    @POST("api/Place/GetPlace")
    Observable<ApiResponse<List<Site>>> getSite(
            @Field("ParentID") int parentId
    );

    /**
     * 返回我的AED设备信息
     */
    @POST("api/Device/GetDeviceList")
    Observable<ApiResponse<AedRes>> getMyAeds(
            @Query("access_token") String accessToken,
            @Body LocationParam param);

}
