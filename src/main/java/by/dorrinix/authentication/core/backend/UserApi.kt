/*
 * Retrofit description of the authentication endpoints: registration, login, social sign-in, token
 * refresh, logout, password reset, captcha checks, SMS phone validation, profile fetch and
 * two-factor code submission. Suspend methods that return a parsed type throw HttpException on a
 * non-2xx status. Methods that return Response<ResponseBody> hand every status back to the caller.
 * Calls made for a signed-in user send the access token as the Authorization header.
 */
package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.ConfirmRegistrationBody
import by.dorrinix.authentication.core.backend.body.ConfirmResetPasswordBody
import by.dorrinix.authentication.core.backend.body.LoginBody
import by.dorrinix.authentication.core.backend.body.PhoneBody
import by.dorrinix.authentication.core.backend.body.RecoveryBody
import by.dorrinix.authentication.core.backend.body.RefreshTokenBody
import by.dorrinix.authentication.core.backend.body.RegistrationBody
import by.dorrinix.authentication.core.backend.body.SmsCodeBody
import by.dorrinix.authentication.core.backend.body.SocialAuthBody
import by.dorrinix.authentication.core.backend.body.SocialLink
import by.dorrinix.authentication.core.backend.body.SocialRegister
import by.dorrinix.authentication.core.entity.CaptchaVerificationResponse
import by.dorrinix.authentication.core.entity.CaptchaVerifyEntity
import by.dorrinix.authentication.core.entity.Recovery
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials
import by.dorrinix.authentication.core.entity.UserId
import by.dorrinix.authentication.core.entity.UserRefreshCredentials
import by.dorrinix.authentication.core.entity.UserSocialCredentials
import by.dorrinix.authentication.core.entity.ValidationCode
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Url

interface UserApi {

    /**
     * Each path starts with '/', so Retrofit resolves it from the host root and drops any path
     * segment of the base URL.
     */
    @POST("/registration")
    suspend fun register(@Body registrationBody: RegistrationBody): UserId

    /**
     * The path argument replaces {id} and is URL-encoded by Retrofit. The body carries only the
     * confirmation key.
     */
    @POST("/registration/{id}")
    suspend fun confirmRegister(
        @Path("id") path: String,
        @Body confirmRegistrationBody: ConfirmRegistrationBody
    ): UserCredentials

    @POST("/login")
    suspend fun login(@Body loginBody: LoginBody): UserCredentials

    @POST("/social/auth")
    suspend fun socialNetworkCredentials(@Body socialAuthBody: SocialAuthBody): UserSocialCredentials

    @POST("/social/register")
    suspend fun registerSocial(@Body socialRegister: SocialRegister): UserCredentials

    @POST("/social/login")
    suspend fun linkSocial(@Body socialLink: SocialLink): UserCredentials

    /**
     * Same endpoint as refreshTokenNew, but this one is not suspend and wraps the result in
     * Single.
     */
    @POST("/token/refresh")
    fun refreshToken(@Body refreshTokenBody: RefreshTokenBody): io.reactivex.rxjava3.core.Single<UserRefreshCredentials>

    @POST("/token/refresh")
    suspend fun refreshTokenNew(@Body refreshTokenBody: RefreshTokenBody): UserRefreshCredentials

    /**
     * Only the header is sent. Because the result is a raw Response, a failed logout does not
     * throw.
     */
    @POST("/logout")
    suspend fun logout(@Header("Authorization") accessToken: String): Response<ResponseBody>

    @POST("/reset-password")
    suspend fun resetPassword(@Body recoveryBody: RecoveryBody): Recovery

    /**
     * The raw Response lets statuses such as 404 reach the caller without an exception.
     */
    @GET("/reset-password/{id}")
    suspend fun resetPasswordInfo(@Path("id") path: String): Response<ResponseBody>

    /**
     * Shares its URL with resetPasswordInfo but uses POST, and answers with credentials rather
     * than a raw response.
     */
    @POST("/reset-password/{id}")
    suspend fun confirmResetPassword(
        @Path("id") path: String,
        @Body confirmResetPasswordBody: ConfirmResetPasswordBody
    ): UserCredentials

    /**
     * The captcha id fills {captcha_id}, and the body carries the verification data.
     */
    @POST("/captcha/{captcha_id}")
    suspend fun verifyCaptcha(
        @Path("captcha_id") path: String,
        @Body captcha: CaptchaVerifyEntity
    ): CaptchaVerificationResponse

    /**
     * Needs the access token. The returned ValidationCode is the result that confirmValidation
     * follows up by id.
     */
    @POST("/sms-validation")
    suspend fun getValidationCode(
        @Header("Authorization") accessToken: String,
        @Body phoneBody: PhoneBody
    ): ValidationCode

    /**
     * Needs both the id in the path and the access token. The raw Response carries the outcome as
     * a status.
     */
    @POST("/sms-validation/{id}")
    suspend fun confirmValidation(
        @Path("id") id: String,
        @Header("Authorization") accessToken: String,
        @Body smsCodeBody: SmsCodeBody
    ): Response<ResponseBody>

    /**
     * Same endpoint as getUser, but this one is not suspend and wraps the result in a Single.
     */
    @GET("/me")
    fun getUserRx(@Header("Authorization") accessToken: String): io.reactivex.rxjava3.core.Single<User>

    @GET("/me")
    suspend fun getUser(@Header("Authorization") accessToken: String): User

    @GET
    suspend fun getTwoAuthCodeGet(
        @Url url: String,
        @Header("X-Onliner-Secret") code: String
    ): UserCredentials

    /**
     * POST form of the same call. The RequestBody is sent as given, without passing through a
     * converter.
     */
    @POST
    suspend fun getTwoAuthCodePost(
        @Url url: String,
        @Header("X-Onliner-Secret") code: String,
        @Body body: RequestBody
    ): UserCredentials
}
