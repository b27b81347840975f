/*
 * Declares the Retrofit endpoints for a device's push account: activation by code, push
 * registration, key check and key rotation, device info, transaction fetch and reply, and MDM
 * check-in. Each method returns a parsed model or a raw Response directly, so in this Retrofit
 * style the call blocks the calling thread until the server answers.
 */
package com.welsarix.duokit;

import com.welsarix.duokit.model.Activation;
import com.welsarix.duokit.model.FetchTransaction;
import com.welsarix.duokit.model.Info;
import com.welsarix.duokit.model.KeyRotation;
import com.welsarix.duokit.model.Registration;
import com.welsarix.duokit.model.ReplyMDMCheckIn;
import com.welsarix.duokit.model.ReplyTransaction;
import retrofit.client.Response;

import java.util.Map;

import retrofit.http.DELETE;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.QueryMap;

/**
 * Every call puts the server host in the first path segment. Only activateAccount sends no
 * Authorization header; all other calls need one.
 */
public interface PushService {
    /**
     * The activation query string always carries pkpush=true and customer_protocol=1, while the
     * params map travels as form fields in the body.
     */
    @FormUrlEncoded
    @POST("/{host}/push/v2/activation/{code}?pkpush=true&customer_protocol=1")
    Activation activateAccount(
        @Path("host") String host,
        @Path("code") String code,
        @FieldMap Map params
    );

    /**
     * Returns the raw Response, so the caller reads the status itself instead of getting a parsed
     * model.
     */
    @GET("/{host}/push/v2/device/key_check")
    Response keyCheck(
        @Header("Authorization") String authorization,
        @Path("host") String host
    );

    @FormUrlEncoded
    @POST("/{host}/push/v2/device/registration")
    Registration registerAccountForPush(
        @Header("Authorization") String authorization,
        @Path("host") String host,
        @FieldMap Map params
    );

    /**
     * A GET has no body, so params here go into the query string rather than form fields.
     */
    @GET("/{host}/push/v2/device/info")
    Info getInfo(
        @Header("Authorization") String authorization,
        @Path("host") String host,
        @QueryMap Map params
    );

    @GET("/{host}/push/v2/device/transactions")
    FetchTransaction getTransactions(
        @Header("Authorization") String authorization,
        @Path("host") String host,
        @QueryMap Map params
    );

    /**
     * The key_rotation path is shared with the POST below: DELETE removes the old keys, POST
     * submits new ones.
     */
    @DELETE("/{host}/push/v2/device/key_rotation")
    Response deleteOldKeys(
        @Header("Authorization") String authorization,
        @Path("host") String host
    );

    @FormUrlEncoded
    @POST("/{host}/push/v2/device/key_rotation")
    KeyRotation postNewKeyRotation(
        @Header("Authorization") String authorization,
        @Path("host") String host,
        @FieldMap Map params
    );

    /**
     * txId fills its own path segment, picking the transaction that the form fields answer.
     */
    @FormUrlEncoded
    @POST("/{host}/push/v2/device/transactions/{txId}")
    ReplyTransaction replyTransaction(
        @Header("Authorization") String authorization,
        @Path("host") String host,
        @Path("txId") String txId,
        @FieldMap Map params
    );

    @FormUrlEncoded
    @POST("/{host}/push/v2/device/mdm_checkin")
    ReplyMDMCheckIn checkInMDM(
        @Header("Authorization") String authorization,
        @Path("host") String host,
        @FieldMap Map params
    );
}
