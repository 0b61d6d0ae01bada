package com.norvefen.smartaed.sos.data.source.rest;

import rx.Observable;

import com.alibaba.fastjson.JSONObject;
import com.norvefen.smartaed.commons.data.model.ApiResponse;
import com.norvefen.smartaed.sos.data.model.remote.AEDInfo;
import com.norvefen.smartaed.sos.data.model.remote.AedRes;
import com.norvefen.smartaed.sos.data.model.remote.LocationParam;
import com.norvefen.smartaed.sos.data.model.remote.PersonReceivedSos;
import com.norvefen.smartaed.sos.data.model.remote.PersonRespond;
import com.norvefen.smartaed.sos.data.model.remote.Rescuer;
import com.norvefen.smartaed.sos.data.model.remote.RespondDetail;
import com.norvefen.smartaed.sos.data.model.remote.SosAck;
import com.norvefen.smartaed.sos.data.model.remote.SosDetail;

import java.util.List;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call passes the token as the access_token query parameter. Most endpoints put the API
 * prefix in {path} with encoded=true, so slashes in the prefix stay path separators and are not
 * escaped.
 */
public interface SosServiceAPI {

    /**
     * Send out sos.
     *
     * @param urlPrefix
     * @param accessToken
     * @param location location, in the format : "lat,lng"
     * @return ApiResponse<SosAck>
     */
    @FormUrlEncoded
    @POST("{path}FirstAid/Send")
    Observable<ApiResponse<SosAck>> sendOutSos(
            @retrofit2.http.Path(value = "path", encoded = true) String urlPrefix,
            @retrofit2.http.Query("access_token") String accessToken,
            @retrofit2.http.Field(value = "MobilePhone", encoded = true) String phone,
            @retrofit2.http.Field(value = "CurrentLocation", encoded = true) String location
    );


    /**
     * Get sos detail info.
     *
     * @param urlPrefix
     * @param accessToken
     * @param sosId
     * @return ApiResponse<SosDetail>
     */
    @FormUrlEncoded
    @POST("{path}FirstAid/SendDetail")
    Observable<ApiResponse<SosDetail>> getSosDetail(
            @retrofit2.http.Path(value = "path", encoded = true) String urlPrefix,
            @retrofit2.http.Query("access_token") String accessToken,
            @retrofit2.http.Field("uid") String sosId
    );

    /**
     * Get persons who have received sos.
     *
     * @param accessToken
     * @param sosId
     * @return ApiResponse<List<PersonReceivedSos>>
     */
    @FormUrlEncoded
    @POST("{path}FirstAid/GetPesonList")
    Observable<ApiResponse<List<PersonReceivedSos>>> getPersonReceivedList(
            @retrofit2.http.Path(value = "path", encoded = true) String urlPrefix,
            @retrofit2.http.Query("access_token") String accessToken,
            @retrofit2.http.Field("uid") String sosId
    );


    /**
     * Get aed info list.
     *
     * @param accessToken accessToken
     * @param locationParam LocationParam
     * @return ApiResponse<List<AEDInfo>>
     */
    @POST("SmartLock/Index")
    Observable<ApiResponse<List<AEDInfo>>> getAedList(
            @Query("access_token") String accessToken,
            @retrofit2.http.Body LocationParam locationParam
    );


    /**
     * Get aed info list.
     *
     * @param accessToken accessToken
     * @param locationParam LocationParam
     * @return ApiResponse<AedRes>
     */
    @POST("api/Device/GetAEDList")
    Observable<ApiResponse<AedRes>> getAdminAedList(
            @Query("access_token") String accessToken,
            @retrofit2.http.Body LocationParam locationParam
    );


    /**
     * Cancel an sos.
     *
     * @param urlPrefix
     * @param accessToken
     * @param sosId
     * @return ApiResponse<String>
     */
    @POST("{path}FirstAid/SendUndo")
    @FormUrlEncoded
    Observable<ApiResponse<String>> cancelSos(
            @retrofit2.http.Path(value = "path", encoded = true) String urlPrefix,
            @retrofit2.http.Query("access_token") String accessToken,
            @retrofit2.http.Field("uid") String sosId
    );


    /**
     * Get detail info by sosId.
     *
     * @param urlPrefix
     * @param accessToken
     * @param sosId
     * @return ApiResponse<RespondDetail>
     */
    @POST("{path}FirstAid/GetSend")
    @FormUrlEncoded
    Observable<ApiResponse<RespondDetail>> getRespondDetail(
            @retrofit2.http.Path(value = "path", encoded = true) String urlPrefix,
            @retrofit2.http.Query("access_token") String accessToken,
            @retrofit2.http.Field("uid") String sosId
    );


    /**
     * Get relay persons by sos id.
     *
     * @param urlPrefix
     * @param accessToken
     * @param sosId
     * @return ApiResponse<List<PersonRespond>>
     */
    @POST("{path}FirstAid/GetRelayList")
    @FormUrlEncoded
    Observable<ApiResponse<List<PersonRespond>>> getRespondPersonList(
            @retrofit2.http.Path(value = "path", encoded = true) String urlPrefix,
            @retrofit2.http.Query("access_token") String accessToken,
            @retrofit2.http.Field("uid") String sosId
    );


    /**
     * get rescuer info.
     *
     * @param urlPrefix
     * @param accessToken
     * @param uid
     * @return ApiResponse<Rescuer>
     */
    @POST("{path}FirstAid/ReplayMsg")
    @FormUrlEncoded
    Observable<ApiResponse<Rescuer>> getRescuer(
            @retrofit2.http.Path(value = "path", encoded = true) String urlPrefix,
            @retrofit2.http.Query("access_token") String accessToken,
            @retrofit2.http.Field("uid") String uid
    );

    /**
     * go to help.
     *
     * @param urlPrefix
     * @param accessToken
     * @param body
     * @return ApiResponse<String>
     */
    @POST("{path}FirstAid/ToHelp")
    Observable<ApiResponse<String>> goToHelp(
            @retrofit2.http.Path(value = "path", encoded = true) String urlPrefix,
            @retrofit2.http.Query("access_token") String accessToken,
            @retrofit2.http.Body JSONObject body
    );
}
