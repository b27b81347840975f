/*
 * Declares Retrofit endpoints for a device push API under /push/v2, with one suspend method per
 * call. Only activate takes host as a path argument and its keys directly. Every other method
 * attaches a DuoAccount as a Retrofit request tag. Form-encoded calls send their @Field values in
 * the body and merge optional extras through a FieldMap. GET calls and some POSTs send their data
 * as query parameters. Methods without a return type only complete or throw.
 */
package unnamed

import com.welsarix.duokit.model.Activation
import com.welsarix.duokit.model.CheckAutoRestoreRevoke
import com.welsarix.duokit.model.FetchPushTransaction
import com.welsarix.duokit.model.FetchPushTransactions
import com.welsarix.duokit.model.FetchSecurityAlert
import com.welsarix.duokit.model.FetchSecurityAlertList
import com.welsarix.duokit.model.Info
import com.welsarix.duokit.model.IrReactivation
import com.welsarix.duokit.model.KeyRotation
import com.welsarix.duokit.model.Registration
import com.welsarix.duokit.model.ReplyPushTransaction
import com.welsarix.duokit.model.ReplySecurityAlert
import com.welsarix.duokit.model.ReplyTrustedEndpoint
import com.welsarix.duokit.model.StartSecurityAlert
import retrofit2.http.FieldMap
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Tag

internal interface DuoPushService {

    /**
     * The activation code is a path segment that Retrofit URL-encodes, and customer_protocol=1 is
     * fixed in the URL. The pkpush field carries pkPushType.
     */
    @FormUrlEncoded
    @POST("https:///{host}/push/v2/activation/{code}?customer_protocol=1")
    suspend fun activate(
        @Path("host") host: String,
        @Path("code") code: String,
        @Field("pubkey") pubkey: String,
        @Field("pkpush") pkPushType: String,
        @Field("akey") akey: String,
        @Field("pkey") pkey: String,
        @FieldMap optionalFields: Map<String, String>
    ): Activation

    /**
     * Sends the push token as a form field, while the account travels only as a tag keyed by its
     * DuoAccount type.
     */
    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/registration")
    suspend fun register(
        @Field("token") token: String,
        @Tag duoAccount: DuoAccount
    ): Registration

    /**
     * Shares its path with updateKeyRotation. This call posts the new public key as a form field
     * and decodes a KeyRotation.
     */
    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/key_rotation")
    suspend fun rotateKey(
        @Field("pubkey") publicKey: String,
        @Tag duoAccount: DuoAccount
    ): KeyRotation

    /**
     * Sends its optional fields as query parameters on the key_rotation path and returns nothing.
     */
    @sv1("https:///{host}/push/v2/device/key_rotation")
    suspend fun updateKeyRotation(
        @Tag duoAccount: DuoAccount,
        @QueryMap optionalFields: Map<String, String>
    )

    @GET("https:///{host}/push/v2/device/key_check")
    suspend fun checkKey(@Tag duoAccount: DuoAccount)

    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/play_integrity_check")
    suspend fun checkPlayIntegrity(
        @Field("request_timestamp") requestTimestamp: Long,
        @Field("jws_token") jwsToken: String,
        @Tag duoAccount: DuoAccount
    )

    /**
     * A POST without FormUrlEncoded, so the query map becomes URL parameters and no form body is
     * built.
     */
    @POST("https:///{host}/push/v2/device/trusted_endpoint")
    suspend fun fetchTrustedEndpoint(
        @QueryMap query: Map<String, String>,
        @Tag duoAccount: DuoAccount
    ): ReplyTrustedEndpoint

    /**
     * The pubkey field carries autoRestorePublicKey, sent next to the nonce.
     */
    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/instant_restore_enroll")
    suspend fun enrollInstantRestore(
        @Field("nonce") nonce: String,
        @Field("pubkey") autoRestorePublicKey: String,
        @Tag duoAccount: DuoAccount,
    )

    /**
     * Shares its path with revokeInstantRestore. This GET decodes a CheckAutoRestoreRevoke, while
     * the POST below returns nothing.
     */
    @GET("https:///{host}/push/v2/device/instant_restore_revoke")
    suspend fun checkAutoRestoreRevoke(@Tag duoAccount: DuoAccount): CheckAutoRestoreRevoke

    @POST("https:///{host}/push/v2/device/instant_restore_revoke")
    suspend fun revokeInstantRestore(@Tag duoAccount: DuoAccount)

    /**
     * Retrofit keys tags by type, so the DuoAccount and ReactivationTag tags are both attached.
     * The pubkey field holds the new push key, and the new instant restore key goes in
     * new_ir_pubkey.
     */
    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/instant_restore_reactivate")
    suspend fun reactivateInstantRestore(
        @Field("nonce") nonce: String,
        @Field("new_ir_nonce") newIrNonce: String,
        @Field("new_ir_pubkey") newIrPubKey: String,
        @Field("pubkey") newPushPubKey: String,
        @Field("token") token: String,
        @Tag duoAccount: DuoAccount,
        @Tag reactivationTag: ReactivationTag,
        @FieldMap optionalFields: Map<String, String>
    ): IrReactivation

    /**
     * Unlike reactivateInstantRestore, it sends no new_ir_pubkey field and tags an
     * AndroidReactivationTag.
     */
    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/instant_restore_android_reactivate")
    suspend fun reactivateInstantRestoreAndroid(
        @Field("nonce") nonce: String,
        @Field("new_ir_nonce") newIrNonce: String,
        @Field("pubkey") newPushPubKey: String,
        @Field("token") token: String,
        @Tag duoAccount: DuoAccount,
        @Tag reactivationTag: AndroidReactivationTag,
        @FieldMap optionalFields: Map<String, String>
    ): IrReactivation

    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/instant_restore_start")
    suspend fun startInstantRestore(
        @Field("ir_reactivation_token") irReactivationToken: String,
        @Tag duoAccount: DuoAccount
    )

    @GET("https:///{host}/push/v2/device/info")
    suspend fun fetchDeviceInfo(
        @QueryMap query: Map<String, String>,
        @Tag duoAccount: DuoAccount
    ): Info

    /**
     * fetchMethodUsed is a required query value, and replyPushTransaction sends the same name as a
     * form field.
     */
    @GET("https:///{host}/push/v2/device/transactions")
    suspend fun fetchPushTransactions(
        @Tag duoAccount: DuoAccount,
        @Query("fetch_method_used") fetchMethodUsed: String
    ): FetchPushTransactions

    /**
     * urgID fills the path and pushReceived goes into the query as true or false.
     * replyPushTransaction posts to this same path.
     */
    @GET("https:///{host}/push/v2/device/transactions/{urgId}")
    suspend fun fetchPushTransaction(
        @Path("urgId") urgID: String,
        @Query("push_received") pushReceived: Boolean,
        @Tag duoAccount: DuoAccount
    ): FetchPushTransaction

    /**
     * Each Boolean becomes a true or false form field, and fromNotification is sent under the
     * used_actions key. Optional fields are merged into the same form body.
     */
    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/transactions/{urgId}")
    suspend fun replyPushTransaction(
        @Path("urgId") urgID: String,
        @Field("answer") answer: String,
        @Field("push_received") pushReceived: Boolean,
        @Field("fetch_method_used") fetchMethodUsed: String,
        @Field("from_wearable") fromWearable: Boolean,
        @Field("used_actions") fromNotification: Boolean,
        @Field("from_duo_wear") fromDuoWear: Boolean,
        @FieldMap optionalFields: Map<String, String>,
        @Tag duoAccount: DuoAccount
    ): ReplyPushTransaction

    @GET("https:///{host}/push/v2/device/change_notifications")
    suspend fun fetchSecurityAlerts(
        @Tag duoAccount: DuoAccount,
    ): FetchSecurityAlertList

    @GET("https:///{host}/push/v2/device/change_notifications/{notificationId}")
    suspend fun fetchSecurityAlert(
        @Path("notificationId") notificationId: String,
        @Tag duoAccount: DuoAccount
    ): FetchSecurityAlert

    /**
     * A POST with no fields, so the request carries only the path and the tag.
     */
    @POST("https:///{host}/push/v2/device/change_notifications/{notificationId}/start")
    suspend fun startSecurityAlert(
        @Path("notificationId") notificationId: String,
        @Tag duoAccount: DuoAccount
    ): StartSecurityAlert

    /**
     * Posts the answer to the same path that fetchSecurityAlert reads.
     */
    @FormUrlEncoded
    @POST("https:///{host}/push/v2/device/change_notifications/{notificationId}")
    suspend fun replySecurityAlert(
        @Path("notificationId") notificationId: String,
        @Field("answer") answer: String,
        @FieldMap optionalFields: Map<String, String>,
        @Tag duoAccount: DuoAccount
    ): ReplySecurityAlert

}
