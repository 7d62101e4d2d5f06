/*
 * Builds the Retrofit services for the authentication endpoints and turns failed calls into the
 * app's exception types. The constructor hands two factories to LazyValue holders, and the
 * services come out of getValue rather than being built in the constructor. Each factory gets this
 * backend and can reach the client and error mapper through it. api() builds the services and
 * picks the base URL from the auth config. Requests are exposed as an Rx Single or as coroutine
 * Flows; most Flows add a CatchingFlow error handler and all run on the I/O context. mapHttpError
 * and mapTwoAuthError pick an exception from the status code and the parsed error body.
 */
package by.dorrinix.authentication.core.backend;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import by.dorrinix.authentication.AuthDependencies;
import by.dorrinix.authentication.core.backend.body.RefreshTokenBody;
import by.dorrinix.authentication.core.entity.AcceptSiteRulesLinks;
import by.dorrinix.authentication.core.entity.AcceptSiteRulesMeta;
import by.dorrinix.authentication.core.entity.TwoAuthCode;
import by.dorrinix.authentication.core.entity.TwoAuthManyAttempts;
import by.dorrinix.authentication.core.entity.TwoAuthWrongCode;
import by.dorrinix.authentication.core.entity.UserRefreshCredentials;
import by.dorrinix.authentication.core.entity.error.BackendError;
import by.dorrinix.authentication.core.entity.error.BackendErrors;
import by.dorrinix.authentication.core.entity.error.BackendValidationError;
import by.dorrinix.authentication.core.entity.error.TwoAuthError;
import by.dorrinix.authentication.core.moshi.UserCredentialsAdapter;
import by.dorrinix.authentication.core.moshi.UserRefreshCredentialsAdapter;
import by.dorrinix.authentication.core.moshi.UserSocialCredentialsAdapter;
import by.dorrinix.core.backend.HttpErrors;
import okhttp3.internal.Util;
import kotlinx.coroutines.CoroutineDispatcher;
import app.errors.CancelledRuntimeException;
import app.errors.ClientRuntimeException;
import app.errors.ConflictRuntimeException;
import app.errors.DetailedException;
import app.errors.EmptyServerException;
import app.errors.ForbiddenRuntimeException;
import app.errors.RequiredMessageRuntimeException;
import app.errors.RetryRequestException;
import app.errors.ServerMessageException;
import app.errors.ServerUnavailableException;
import app.errors.SiteRulesException;
import app.errors.UnknownException;
import app.errors.WriteFailureException;
import flowutils.FlowUtils;
import lazy.LazyValue;
import logging.Logger;
import io.reactivex.rxjava3.core.Single;
import app.rules.AcceptSiteRulesDefaults;
import app.rules.AcceptSiteRulesEntity;
import app.rules.HttpMethod;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.coroutines.CoroutineContext;


import okhttp3.HttpUrl;
import retrofit2.converter.moshi.MoshiConverterFactory;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import by.dorrinix.core.network.CatchingFlow;

public final class AuthBackend {
   /**
    * Holds the service made by PusherApiProvider, obtained through getValue.
    */
   public final LazyValue sessionApi;
   private final LazyValue userApi;
   public final OkHttpClient networkClient;
   public final CoroutineContext ioContext;
   public final ApiErrorMapper errorTransformer;

   /**
    * The three fields are assigned before the factories are created with this, so a factory that
    * reads them sees set values. The dispatcher is kept as the context every Flow method passes to
    * flowOn.
    */
   public AuthBackend(OkHttpClient networkClient, CoroutineDispatcher ioContext, ApiErrorMapper errorTransformer) {
      this.networkClient = networkClient;
      this.ioContext = ioContext;
      this.errorTransformer = errorTransformer;
      UserApiFactory userApiFactory = new UserApiFactory(this);
      this.userApi = new LazyValue(userApiFactory);
      PusherApiProvider sessionApiFactory = new PusherApiProvider(this);
      this.sessionApi = new LazyValue(sessionApiFactory);
   }

   public static Object api(AuthBackend backend, String subdomain, OkHttpClient client, Class apiClass) {
      com.squareup.moshi.Moshi.Builder adapters = new com.squareup.moshi.Moshi.Builder();
      adapters.add(new UserSocialCredentialsAdapter());
      adapters.add(new UserRefreshCredentialsAdapter());
      adapters.add(new UserCredentialsAdapter());
      com.squareup.moshi.Moshi moshi = adapters.build();
      Retrofit.Builder builder = new Retrofit.Builder();
      String baseUrl;
      if (AuthDependencies.getConfig().baseUrl != null) {
         baseUrl = AuthDependencies.getConfig().baseUrl;
      } else if (AuthDependencies.getConfig().domain != null) {
         String domain = AuthDependencies.getConfig().domain;
         baseUrl = String.format("https://%s.%s", Arrays.copyOf(new Object[]{subdomain, domain}, 2));
      } else {
         baseUrl = String.format("https://%s.%s", Arrays.copyOf(new Object[]{subdomain, "portal.example"}, 2));
      }

      return builder.baseUrl(baseUrl).addConverterFactory(MoshiConverterFactory.create(moshi))
              .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).client(client).build().create(apiClass);
   }

   /**
    * Returns e unchanged unless it is an HttpException. Only 400, 401, 403, 404 and 422 are
    * mapped; any other status keeps the original exception.
    */
   public static Throwable mapHttpError(AuthBackend backend, Throwable e) {
      if (e instanceof HttpException) {
         ApiErrorMapper errorTransformer = backend.errorTransformer;
         String body = ApiErrorMapper.readErrorBody(e);
         String message = null;
         BackendErrors errors;
         // A parse failure is reported and treated as no body. A 400 then falls through the chain
         // unmapped, and a 403 gets a null message.
         try {
            errors = (BackendErrors) errorTransformer.parseJson(BackendErrors.class, body);
         } catch (Exception parseError) {
            Logger.instance.report(parseError);
            errors = null;
         }

         HttpException httpException = (HttpException) e;
         if (httpException.code() == 400 && errors != null) {
            List errorList = errors.getErrors();
            BackendError firstError;
            String errorCode;
            // Only the first listed error decides the mapping. For example, a first code of
            // sms_request_limit gives CancelledRuntimeException, and an unrecognised code gives
            // ClientRuntimeException carrying that error's message.
            if (errorList != null && (firstError = (BackendError) errorList.get(0)) != null) {
               errorCode = firstError.getError();
            } else {
               errorCode = null;
            }

            if (Objects.equals(errorCode, "invalid_grant")) {
               e = new EmptyServerException(null);
            } else if (Objects.equals(errorCode, "sms_request_limit")) {
               e = new CancelledRuntimeException();
            } else {
               if (errorList != null) {
                  BackendError error = (BackendError) errorList.get(0);
                  if (error != null) {
                     message = error.getMessage();
                  }
               }
               e = new ClientRuntimeException(message);
            }
         } else if (httpException.code() == 401) {
            e = new ServerUnavailableException(null);
         } else if (httpException.code() == 403) {
            if (errors != null) {
               List errorList = errors.getErrors();
               if (errorList != null) {
                  BackendError error = (BackendError) errorList.get(0);
                  if (error != null) {
                     message = error.getMessage();
                  }
               }
            }
            e = new ServerMessageException(message);
         } else if (httpException.code() == 404) {
            e = new ForbiddenRuntimeException();
         } else if (httpException.code() == 422) {
            BackendValidationError validationError = (BackendValidationError) errorTransformer.parseJson(BackendValidationError.class, body);
            if (validationError != null) {
               Map fieldErrors = validationError.getErrors();
               if (fieldErrors != null) {
                  // Takes the first message under the map's first key in iteration order; e.g.
                  // {"email": ["taken"]} yields "taken". A null validationError leaves e as it
                  // was.
                  List messages = (List) fieldErrors.get(CollectionsKt.first((Iterable) fieldErrors.keySet()));
                  if (messages != null) {
                     message = (String) messages.get(0);
                  }
               }
               e = new ClientRuntimeException(message);
            }
         }
      }

      return e;
   }

   /**
    * For an HttpException, the TwoAuthError body is tried first; its id together with the status
    * picks a specific exception. Then come the fallbacks in order: BackendErrors, field validation
    * errors, then HttpErrors. A non-HTTP IOException becomes WriteFailureException, and anything
    * else comes back unchanged.
    */
   public static Throwable mapTwoAuthError(AuthBackend backend, Throwable e) throws IOException {
      if (e instanceof HttpException) {
         ApiErrorMapper errorTransformer = backend.errorTransformer;
         String body = ApiErrorMapper.readErrorBody(e);
         TwoAuthError twoAuthError;
         try {
            twoAuthError = (TwoAuthError) errorTransformer.parseJson(TwoAuthError.class, body);
         } catch (Exception parseError) {
            Logger.instance.report(parseError);
            twoAuthError = null;
         }

         String id = twoAuthError != null ? twoAuthError.getId() : null;
         // Every TwoAuthError branch below needs a non-null id; without one, all of them are
         // skipped and the fallbacks run.
         if (id != null) {
            HttpException httpException = (HttpException) e;
            // The result carries the original request's URL, method and body so it can be sent
            // again, plus tries, interval and phone from meta. A missing tries or interval becomes
            // 0.
            if (httpException.code() == 428 && Objects.equals(twoAuthError.getId(), "guard.secret_required")) {
               TwoAuthCode code = (TwoAuthCode) errorTransformer.convertJsonValue(TwoAuthCode.class, twoAuthError.getMeta());
               Response response = httpException.response();
               okhttp3.Response rawResponse;
               Request request;
               HttpUrl url;
               if (response != null && (rawResponse = response.raw()) != null && (request = rawResponse.request()) != null) {
                  url = request.url();
               } else {
                  url = null;
               }

               // String.valueOf turns an unreachable URL into the text "null" rather than failing.
               String requestUrl = String.valueOf(url);
               HttpMethod method = getRequestMethod(httpException);
               String requestBody = readErrorBody(httpException);
               Integer triesValue;
               int tries;
               if (code != null && (triesValue = code.getTries()) != null) {
                  tries = triesValue;
               } else {
                  tries = 0;
               }

               Integer intervalValue;
               int interval;
               if (code != null && (intervalValue = code.getInterval()) != null) {
                  interval = intervalValue;
               } else {
                  interval = 0;
               }

               String phone = code != null ? code.getPhone() : null;
               return new RetryRequestException(requestUrl, method, requestBody, tries, interval, phone);
            }

            if (httpException.code() == 428 && Objects.equals(twoAuthError.getId(), "guard.captcha_required")) {
               return new ConflictRuntimeException();
            }

            // Each of the five link fields is read from meta.links. Each stays null when meta or
            // links is absent, and title and detail come from the error itself.
            if (httpException.code() == 428 && Objects.equals(twoAuthError.getId(), "guard.accept_site_rules")) {
               AcceptSiteRulesMeta meta = (AcceptSiteRulesMeta) errorTransformer.convertJsonValue(AcceptSiteRulesMeta.class, twoAuthError.getMeta());
               Object creator = AcceptSiteRulesEntity.CREATOR;
               String title = twoAuthError.getTitle();
               String detail = twoAuthError.getDetail();
               AcceptSiteRulesLinks links;
               String rules;
               if (meta != null && (links = meta.getLinks()) != null) {
                  rules = links.getRules();
               } else {
                  rules = null;
               }

               String policy;
               if (meta != null && (links = meta.getLinks()) != null) {
                  policy = links.getPolicy();
               } else {
                  policy = null;
               }

               String personal;
               if (meta != null && (links = meta.getLinks()) != null) {
                  personal = links.getPersonal();
               } else {
                  personal = null;
               }

               String transfer;
               if (meta != null && (links = meta.getLinks()) != null) {
                  transfer = links.getTransfer();
               } else {
                  transfer = null;
               }

               String aftermath = null;
               if (meta != null) {
                  links = meta.getLinks();
                  if (links != null) {
                     aftermath = links.getAftermath();
                  }
               }

               return new SiteRulesException(new AcceptSiteRulesEntity(title, detail, rules, policy, personal, transfer, aftermath));
            }

            // A 412 with any id is treated as a wrong code. It carries the detail text and the
            // attempts count from meta, or 0 when meta has none.
            if (httpException.code() == 412) {
               TwoAuthWrongCode wrongCode = (TwoAuthWrongCode) errorTransformer.convertJsonValue(TwoAuthWrongCode.class, twoAuthError.getMeta());
               int attempts = 0;
               if (wrongCode != null) {
                  Integer attemptsValue = wrongCode.getAttempts();
                  if (attemptsValue != null) {
                     attempts = attemptsValue;
                  }
               }

               return new DetailedException(twoAuthError.getDetail(), attempts);
            }

            // guard.too_many_attempts returns only the detail text. Any other 429 id is built like
            // the secret_required case, with timeout in place of interval.
            if (httpException.code() == 429) {
               if (Objects.equals(twoAuthError.getId(), "guard.too_many_attempts")) {
                  return new ClientRuntimeException(twoAuthError.getDetail());
               }

               TwoAuthManyAttempts manyAttempts = (TwoAuthManyAttempts) errorTransformer.convertJsonValue(TwoAuthManyAttempts.class, twoAuthError.getMeta());
               Response response = httpException.response();
               okhttp3.Response rawResponse;
               Request request;
               HttpUrl url;
               if (response != null && (rawResponse = response.raw()) != null && (request = rawResponse.request()) != null) {
                  url = request.url();
               } else {
                  url = null;
               }

               String requestUrl = String.valueOf(url);
               HttpMethod method = getRequestMethod(httpException);
               String requestBody = readErrorBody(httpException);
               Integer triesValue;
               int tries;
               if (manyAttempts != null && (triesValue = manyAttempts.getTries()) != null) {
                  tries = triesValue;
               } else {
                  tries = 0;
               }

               Integer timeoutValue;
               int timeout;
               if (manyAttempts != null && (timeoutValue = manyAttempts.getTimeout()) != null) {
                  timeout = timeoutValue;
               } else {
                  timeout = 0;
               }

               String phone = manyAttempts != null ? manyAttempts.getPhone() : null;
               return new RetryRequestException(requestUrl, method, requestBody, tries, timeout, phone);
            }
         }

         // These parses are guarded like the TwoAuthError parse above. A
         // registration_not_completed code maps to its own exception type. Any other first error
         // maps to ClientRuntimeException with its message.
         BackendErrors errors = (BackendErrors) parseOrNull(errorTransformer, BackendErrors.class, body);
         // A 428 with an unlisted id, or any status not matched above, reaches here. The first
         // parse that gives a non-null error list wins.
         if ((errors != null ? errors.getErrors() : null) != null) {
            boolean registrationNotCompleted = Objects.equals(((BackendError) errors.getErrors().get(0)).getError(), "registration_not_completed");
            List errorList = errors.getErrors();
            if (registrationNotCompleted) {
               return new RequiredMessageRuntimeException(((BackendError) errorList.get(0)).getMessage());
            }

            return new ClientRuntimeException(((BackendError) errorList.get(0)).getMessage());
         }

         BackendValidationError validationError = (BackendValidationError) parseOrNull(errorTransformer, BackendValidationError.class, body);
         // Uses the same first-key, first-message rule as mapHttpError.
         if ((validationError != null ? validationError.getErrors() : null) != null) {
            Map fieldErrors = validationError.getErrors();
            List messages = (List) fieldErrors.get(CollectionsKt.first((Iterable) fieldErrors.keySet()));
            String message = messages != null ? (String) messages.get(0) : null;
            return new ClientRuntimeException(message);
         }

         HttpErrors httpErrors = (HttpErrors) parseOrNull(errorTransformer, HttpErrors.class, body);
         // Gives UnknownException only for a 429 whose body resolves a message. Otherwise the
         // HttpException itself is returned.
         if ((httpErrors != null ? httpErrors.resolveMessage() : null) != null && ((HttpException) e).code() == 429) {
            return new UnknownException();
         }
      }

      if (e instanceof IOException) {
         e = new WriteFailureException();
      }

      return e;
   }

   // Parses the body, logging and returning null when it cannot be read.
   private static Object parseOrNull(ApiErrorMapper errorTransformer, Class type, String body) {
      try {
         return errorTransformer.parseJson(type, body);
      } catch (Exception parseError) {
         Logger.instance.report(parseError);
         return null;
      }
   }

   // Reads the body of the original request as text.
   public static String readErrorBody(HttpException e) throws IOException {
      // With no response, request or body, the buffer stays empty and the result is "".
      Response response = e.response();
      MediaType mediaType = null;
      okhttp3.Response rawResponse;
      Request request;
      if (response != null && (rawResponse = response.raw()) != null) {
         request = rawResponse.request();
      } else {
         request = null;
      }

      if (request != null) {
         RequestBody requestBody = request.body();
         if (requestBody != null) {
            mediaType = requestBody.contentType();
         }
      }

      Charset charset;
      // The charset comes from the body's Content-Type, falling back to the platform default. A
      // byte-order mark found in the written bytes overrides both at the read step.
      if (mediaType == null || (charset = mediaType.charset(Charset.defaultCharset())) == null) {
         charset = Charset.defaultCharset();
      }

      Buffer buffer = new Buffer();
      if (request != null) {
         RequestBody requestBody = request.body();
         if (requestBody != null) {
            requestBody.writeTo(buffer);
         }
      }

      Charset bodyCharset = Util.readBomAsCharset(buffer, charset);
      return buffer.readString(buffer.size(), bodyCharset);
   }

   /**
    * The method is lower-cased before comparing, so "POST" and "post" both give POST. Any other
    * method, or none, gives GET.
    */
   public static HttpMethod getRequestMethod(HttpException e) {
      int rulesMarker = AcceptSiteRulesDefaults.defaultValue;
      Response response = e.response();
      String method = null;
      okhttp3.Response rawResponse;
      Request request;
      String requestMethod;
      if (response != null && (rawResponse = response.raw()) != null && (request = rawResponse.request()) != null) {
         requestMethod = request.method();
      } else {
         requestMethod = null;
      }

      if (requestMethod != null) {
         method = requestMethod.toLowerCase();
      }

      return Objects.equals(method, "post") ? HttpMethod.POST
              : Objects.equals(method, "get") ? HttpMethod.GET : HttpMethod.GET;
   }

   /**
    * Runs DeleteNotificationTokenFlow with token and code. flowOn moves the upstream, including
    * the CatchingFlow handler, onto ioContext.
    */
   public final kotlinx.coroutines.flow.Flow requestFlow(String token, String code) {
      DeleteNotificationTokenFlow requestBlock = new DeleteNotificationTokenFlow(this, token, code);
      kotlinx.coroutines.flow.Flow flow = FlowUtils.wrap(FlowKt.flow(requestBlock));
      ValidationErrorFlowB errorHandler = new ValidationErrorFlowB(this);
      return FlowKt.flowOn(new CatchingFlow(flow, errorHandler), this.ioContext);
   }

   /**
    * The cast is unchecked; the value is whatever UserApiFactory produced.
    */
   public final UserApi getUserApi() {
      return (UserApi) this.userApi.getValue();
   }

   /**
    * Same pipeline as requestFlow, but the block sends the token, device id and platform through
    * PushTokenCoroutine.
    */
   public final kotlinx.coroutines.flow.Flow sendFlow(String token, String deviceId, String platform) {
      PushTokenCoroutine requestBlock = new PushTokenCoroutine(this, token, deviceId, platform);
      kotlinx.coroutines.flow.Flow flow = FlowUtils.wrap(FlowKt.flow(requestBlock));
      ValidationErrorFlowB errorHandler = new ValidationErrorFlowB(this);
      return FlowKt.flowOn(new CatchingFlow(flow, errorHandler), this.ioContext);
   }

   /**
    * SingleResumeNext swaps an error for the Single that ErrorMapper.instance returns. Network
    * failures surface as ReadFailureException, and other errors pass through as they are.
    */
   public final io.reactivex.rxjava3.internal.operators.single.SingleResumeNext refreshToken2(String refreshToken) {
      Single<UserRefreshCredentials> request = this.getUserApi().refreshToken(new RefreshTokenBody(refreshToken));
      ErrorMapper mapper = ErrorMapper.instance;
      return new io.reactivex.rxjava3.internal.operators.single.SingleResumeNext(request, mapper);
   }

   /**
    * Unlike requestFlow and sendFlow, there is no CatchingFlow step here; only the wrap and flowOn
    * are applied.
    */
   public final kotlinx.coroutines.flow.Flow fetchFlow(String token) {
      GetUserFlow getUserFlow = new GetUserFlow(this, token);
      return FlowKt.flowOn(FlowUtils.wrap(FlowKt.flow(getUserFlow)), this.ioContext);
   }
}
