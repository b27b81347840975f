/*
 * Declares the Retrofit endpoints for activation, reactivation, instant restore, key rotation,
 * security alerts, push transactions and integrity checks. Each method returns a Call that does
 * nothing until it is executed or enqueued. Every method except activate tags its request with the
 * DuoAccount, so OkHttp-side code can read the account from the request. The three reactivation
 * calls add a second tag of another type. Form bodies combine fixed @Field names with optional
 * @FieldMap extras, and a few calls send data only through the query string.
 */
package duo.reactivation

import com.welsarix.duokit.model.Activation
import com.welsarix.duokit.model.CheckAutoRestoreRevoke
import com.welsarix.duokit.model.FetchPushTransaction
import com.welsarix.duokit.model.FetchPushTransactions
import com.welsarix.duokit.model.FetchSecurityAlert
import com.welsarix.duokit.model.FetchSecurityAlertList
import com.welsarix.duokit.model.Info
import com.welsarix.duokit.model.IrReactivation
import com.welsarix.duokit.model.KeyRotation
import com.welsarix.duokit.model.Reactivation
import com.welsarix.duokit.model.Registration
import com.welsarix.duokit.model.ReplyPlayIntegrityCheck
import com.welsarix.duokit.model.ReplyPushTransaction
import com.welsarix.duokit.model.ReplySafetyNetCheck
import com.welsarix.duokit.model.ReplySecurityAlert
import com.welsarix.duokit.model.ReplyTrustedEndpoint

import accounts.DuoAccount

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Field
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Tag

interface PushApi {

    /**
     * This is the only call that takes the host and the code as path values and has no account
     * tag. customer_protocol=1 is fixed in the URL, pubkey and pkpush are always sent, and an
     * empty optionalFields map adds no extra fields.
     */
    @FormUrlEncoded
    @POST("https:///{host}/push/v2/activation/{code}?customer_protocol=1")
    fun activate(
        @Path("host") host: String,
        @Path("code") code: String,
        @Field("pubkey") pubkey: String,
        @Field("pkpush") pkPushType: String,
        @FieldMap optionalFields: Map<String, String>,
    ): Call<Activation>

    // No form fields (Retrofit rejects a form without one): the telemetry goes in the query.
    @POST("https:///{host}/push/v2/device/reactivation")
    fun reactivate(
        @Tag duoAccount: DuoAccount,
        @Tag reactivationTag: ReactivationTag,
    ): Call<Reactivation>

    /**
     * Sends the new instant-restore nonce and key alongside the new push pubkey. Its
     * AutoRestoreReactivationTag is stored under a different tag type than the ReactivationTag.
     */
    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/instant_restore_reactivate")
    fun reactivateInstantRestore(
        @Field("nonce") nonce: String,
        @Field("new_ir_nonce") newIrNonce: String,
        @Field("new_ir_pubkey") newIrPubKey: String,
        @Field("pubkey") newPushPubKey: String,
        @Field("token") token: String,
        @Tag duoAccount: DuoAccount,
        @Tag reactivationTag: AutoRestoreReactivationTag,
    ): Call<IrReactivation>

    /**
     * Works like reactivateInstantRestore but has no new_ir_pubkey field, and it carries the plain
     * ReactivationTag.
     */
    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/instant_restore_android_reactivate")
    fun reactivateInstantRestoreAndroid(
        @Field("nonce") nonce: String,
        @Field("new_ir_nonce") newIrNonce: String,
        @Field("pubkey") newPushPubKey: String,
        @Field("token") token: String,
        @Tag duoAccount: DuoAccount,
        @Tag reactivationTag: ReactivationTag,
    ): Call<IrReactivation>

    /**
     * The token is the only form field sent.
     */
    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/registration")
    fun register(
        @Field("token") token: String,
        @Tag duoAccount: DuoAccount,
    ): Call<Registration>

    /**
     * Is a POST without a form body, so every entry of query becomes a query parameter.
     */
    @POST("https:///{host}/push/v2/device/trusted_endpoint")
    fun checkTrustedEndpoint(
        @QueryMap query: Map<String, String>,
        @Tag duoAccount: DuoAccount,
    ): Call<ReplyTrustedEndpoint>

    /**
     * The Void response discards any body, so the caller learns the outcome only from the status.
     */
    @GET("https:///{host}/push/v2/device/key_check")
    fun checkKey(@Tag duoAccount: DuoAccount): Call<Void>

    /**
     * Shares its path with deleteKeyRotation; the HTTP verb alone decides whether a new public key
     * is posted or the rotation is deleted.
     */
    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/key_rotation")
    fun rotateKey(
        @Field("pubkey") publicKey: String,
        @Tag duoAccount: DuoAccount,
    ): Call<KeyRotation>

    @DELETE("https:///{host}/push/v2/device/key_rotation")
    fun deleteKeyRotation(@Tag duoAccount: DuoAccount): Call<Void>

    /**
     * notificationId fills the path, answer is always sent, and optionalFields supplies any extra
     * form fields.
     */
    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/change_notifications/{notificationId}")
    fun answerSecurityAlert(
        @Path("notificationId") notificationId: String,
        @Field("answer") answer: String,
        @FieldMap optionalFields: Map<String, String>,
        @Tag duoAccount: DuoAccount,
    ): Call<ReplySecurityAlert>

    @GET("https:///{host}/push/v2/device/change_notifications")
    fun fetchChangeNotifications(@Tag duoAccount: DuoAccount): Call<FetchSecurityAlertList>

    /**
     * Uses the same path as answerSecurityAlert, but as a GET that reads the alert instead of
     * answering it.
     */
    @GET("https:///{host}/push/v2/device/change_notifications/{notificationId}")
    fun fetchSecurityAlert(
        @Path("notificationId") notificationId: String,
        @Tag duoAccount: DuoAccount,
    ): Call<FetchSecurityAlert>

    @GET("https:///{host}/push/v2/device/transactions")
    fun fetchTransactions(@Tag duoAccount: DuoAccount): Call<FetchPushTransactions>

    /**
     * Each Boolean is written as the form text true or false. The used_actions field carries
     * fromNotification, and optionalFields adds further fields.
     */
    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/transactions/{txId}")
    fun answerPushTransaction(
        @Path("txId") transactionId: String,
        @Field("answer") answer: String,
        @Field("push_received") pushReceived: Boolean,
        @Field("pull_to_refresh_used") pullToRefreshUsed: Boolean,
        @Field("from_wearable") fromWearable: Boolean,
        @Field("used_actions") fromNotification: Boolean,
        @Field("from_duo_wear") fromDuoWear: Boolean,
        @FieldMap optionalFields: Map<String, String>,
        @Tag duoAccount: DuoAccount,
    ): Call<ReplyPushTransaction>

    /**
     * Unlike answerPushTransaction, this call puts push_received in the query string, because the
     * GET has no form body.
     */
    @GET("https:///{host}/push/v2/device/transactions/{txId}")
    fun fetchPushTransaction(
        @Path("txId") transactionId: String,
        @Query("push_received") pushReceived: Boolean,
        @Tag duoAccount: DuoAccount,
    ): Call<FetchPushTransaction>

    /**
     * Shares its path with checkAutoRestoreRevoke; the POST performs the revoke, and the GET only
     * reports its status.
     */
    @POST("https:///{host}/push/v2/device/instant_restore_revoke")
    fun revokeInstantRestore(@Tag duoAccount: DuoAccount): Call<Void>

    @GET("https:///{host}/push/v2/device/instant_restore_revoke")
    fun checkAutoRestoreRevoke(@Tag duoAccount: DuoAccount): Call<CheckAutoRestoreRevoke>

    /**
     * The caller's map supplies every form field, so its contents alone define what is sent.
     */
    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/safetynet_check")
    fun checkSafetyNet(
        @FieldMap fields: Map<String, String>,
        @Tag duoAccount: DuoAccount,
    ): Call<ReplySafetyNetCheck>

    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/instant_restore_enroll")
    fun enrollInstantRestore(
        @Field("nonce") nonce: String?,
        @Field("pubkey") autoRestorePublicKey: String?,
        @Tag duoAccount: DuoAccount,
    ): Call<Void>

    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/instant_restore_start")
    fun startInstantRestore(
        @Field("ir_reactivation_token") irReactivationToken: String,
        @Tag duoAccount: DuoAccount,
    ): Call<Void>

    /**
     * Every entry of query is sent as a query parameter on this GET.
     */
    @GET("https:///{host}/push/v2/device/info")
    fun fetchInfo(
        @QueryMap query: Map<String, String>,
        @Tag duoAccount: DuoAccount,
    ): Call<Info>

    /**
     * requestTimestamp is sent as the decimal text of the Long, next to jws_token.
     */
    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/play_integrity_check")
    fun checkPlayIntegrity(
        @Field("request_timestamp") requestTimestamp: Long,
        @Field("jws_token") jwsToken: String,
        @Tag duoAccount: DuoAccount,
    ): Call<ReplyPlayIntegrityCheck>
}
