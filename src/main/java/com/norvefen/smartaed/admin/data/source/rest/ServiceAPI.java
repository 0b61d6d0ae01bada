package com.norvefen.smartaed.admin.data.source.rest;

import c.d_2;

import com.a.a.e;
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
 * names first to fourth carrying type, time, phone and sign, so the server reads them only by that
 * position. getDistrict and getSite send a Region id as ParentID, and getMyAeds sends a
 * LocationParam body next to the token.
 */
public interface ServiceAPI {

    /**
     * 登录
     */
    @POST("api/Account/Login")
    d_2<LoginRes> login(@Body e params);

    /**
     * 上传用户信息
     */
    @POST("api/Account/AddUser")
    d_2<LoginRes> commitUserInfo(@Body e params);

    /**
     * 修改密码
     */
    @POST("api/Account/UpdatePwd")
    d_2<ApiResponse<String>> updatePassword(
            @Query("access_token") String accessToken,
            @Body e params
    );

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("api/Account/SendCode")
    d_2<ApiResponse<String>> getCode(
            @Field("first") String type,
            @Field("second") long time,
            @Field("third") String phone,
            @Field("fourth") String sign
    );

    /**
     * 校验验证码
     */
    @POST("api/Account/CheckCode")
    d_2<ApiResponse<String>> checkCode(@Body e params);

    /**
     * 返回某用户帐号信息
     */
    @POST("api/Account/GetUserInfo")
    d_2<ApiResponse<e>> getMyInfo(@Query("access_token") String accessToken);

    /**
     * 重置密码
     */
    @POST("api/Account/UpdatePwdFrCd")
    d_2<ApiResponse<String>> resetPassword(@Body e params);

    /**
     * 返回所有城市信息
     */
    @POST("api/Place/GetAllPlaceCity")
    d_2<ApiResponse<List<Region>>> getCity();

    /**
     * 返回某城市所辖区域信息
     */
    @FormUrlEncoded
    @POST("api/Place/GetPlaceDistrict")
    d_2<ApiResponse<List<Region>>> getDistrict(
            @Field("ParentID") int parentId
    );

    /**
     * 返回某区域的场所信息
     */
    @FormUrlEncoded
    @POST("api/Place/GetPlace")
    d_2<ApiResponse<List<Site>>> getSite(
            @Field("ParentID") int parentId
    );

    /**
     * 返回我的AED设备信息
     */
    @POST("api/Device/GetDeviceList")
    d_2<ApiResponse<AedRes>> getMyAeds(
            @Query("access_token") String accessToken,
            @Body LocationParam param);

}
