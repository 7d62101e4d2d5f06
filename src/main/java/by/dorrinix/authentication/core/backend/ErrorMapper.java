/*
 * Turns failures from the authentication calls into app exceptions and into user-facing text.
 * apply serves as the resume function for Rx Singles and always returns a failing Single.
 * toIoException reads an HTTP error body for credential and device codes. getErrorMessage turns
 * exceptions into a string, taken either from resources or from the exception itself.
 */
package by.dorrinix.authentication.core.backend;

import android.content.Context;

import by.dorrinix.advert.R;
import by.dorrinix.authentication.core.entity.error.BackendError;
import by.dorrinix.authentication.core.entity.error.BackendErrors;
import by.dorrinix.core.network.NetworkErrors;
import app.errors.ClientRuntimeException;
import app.errors.EmptyServerException;
import app.errors.KeyedErrorException;
import app.errors.NotFoundException;
import app.errors.ReadFailureException;
import app.errors.ServerMessageException;
import functional.UnaryFunction;
import io.reactivex.rxjava3.core.Single;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import retrofit2.HttpException;

public final class ErrorMapper implements UnaryFunction {
   /**
    * This is the instance refreshToken2 passes to SingleResumeNext.
    */
   public static final ErrorMapper instance = new ErrorMapper();
   public static final ErrorMapper secondInstance = new ErrorMapper();

   /**
    * Types are checked in a fixed order. The result is null for unlisted types and for a
    * KeyedErrorException without a message.
    */
   public static String getErrorMessage(Context context, Throwable e) {
      if (e instanceof ReadFailureException) {
         return context.getString(R.string.message_error_no_internet_available);
      } else if (e instanceof NotFoundException) {
         return context.getString(R.string.message_error_general);
      } else if (e instanceof ClientRuntimeException) {
         return ((ClientRuntimeException) e).getMessage();
      } else {
         if (e instanceof KeyedErrorException) {
            String message = ((KeyedErrorException) e).getMessageError();
            if (message != null) {
               return message;
            }
         }

         return null;
      }
   }

   /**
    * Returns null when no rule matches. A 403 gives ServerMessageException with the error's
    * description. A 401 or 400 whose error is invalid_grant, or whose first listed error is
    * user_inactive, gives EmptyServerException. A 400 with first error invalid_device also gives
    * EmptyServerException.
    */
   public static IOException toIoException(Throwable exception, ApiErrorMapper errorTransformer) {
      String body = ApiErrorMapper.readErrorBody(exception);
      by.dorrinix.authentication.core.entity.error.Error error =
              (by.dorrinix.authentication.core.entity.error.Error) errorTransformer.parseJson(by.dorrinix.authentication.core.entity.error.Error.class, body);
      BackendErrors errors = (BackendErrors) errorTransformer.parseJson(BackendErrors.class, body);
      HttpException httpException = ApiErrorMapper.findHttpException(exception);
      if (httpException != null) {
         if (httpException.code() == 403) {
            return new ServerMessageException(error != null ? error.getDescription() : null);
         }

         // Breaking out of the label skips the credential return and moves on to the
         // invalid_device check. For example, a 400 with first error invalid_device passes both
         // tests here and is handled below.
         credentialsCheck: {
            if (httpException.code() == 401 || httpException.code() == 400) {
               if (!Objects.equals(error != null ? error.getError() : null, "invalid_grant")) {
                  List errorList;
                  BackendError firstError;
                  String errorCode;
                  if (errors != null && (errorList = errors.getErrors()) != null && (firstError = (BackendError) errorList.get(0)) != null) {
                     errorCode = firstError.getError();
                  } else {
                     errorCode = null;
                  }

                  if (!Objects.equals(errorCode, "user_inactive")) {
                     break credentialsCheck;
                  }
               }

               return new EmptyServerException(null);
            }
         }

         if (httpException.code() == 400) {
            List errorList;
            BackendError firstError;
            String errorCode;
            if (errors != null && (errorList = errors.getErrors()) != null && (firstError = (BackendError) errorList.get(0)) != null) {
               errorCode = firstError.getError();
            } else {
               errorCode = null;
            }

            if (Objects.equals(errorCode, "invalid_device")) {
               return new EmptyServerException(null);
            }
         }
      } else if (NetworkErrors.isNetworkError(exception)) {
         return new ReadFailureException();
      }

      return null;
   }

   @Override
   public Object apply(Object value) {
      Throwable e = (Throwable) value;
      // Both branches return an error Single, so the chain never turns back into a success here.
      return NetworkErrors.isNetworkError(e) ? Single.error(new ReadFailureException()) : Single.error(e);
   }
}
