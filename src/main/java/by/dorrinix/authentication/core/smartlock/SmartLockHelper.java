/*
 * Wraps the Google Identity sign-in and password-saving APIs for an authentication activity. It
 * reads a stored credential into the login and password inputs, and offers a new pair for saving
 * before the credentials are submitted. The constructor registers two StartIntentSenderForResult
 * launchers whose callbacks are SmartLockFailureListener instances. Those listeners share state,
 * handler and timeoutRunnable with this class: every read outcome removes the pending timeout and
 * sets state back to IDLE. savedLogin remembers the last read login so saveCredentials can skip
 * offering it again.
 */
package by.dorrinix.authentication.core.smartlock;

import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import by.dorrinix.authentication.feature.social.BaseAuthenticationActivity;

import compat.ActivityRef;

import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;

import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.identity.SignInCredential;

import com.google.android.gms.auth.api.identity.SignInClient;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.core.common.DelayedRunnable;

public final class SmartLockHelper {
    /**
     * Id of the last read credential, possibly null; saveCredentials compares against it to skip
     * re-offering the same login.
     */
    public String savedLogin;
    public final ActivityRef activity;
    public final ReadListener readListener;
    public final SaveListener saveListener;
    public final String title;
    public final SignInClient credentialsClient;
    public final Handler handler;
    /**
     * IDLE when no request is pending; the read, cancel and save callbacks all set it back to
     * IDLE.
     */
    public SmartLockState state;
    /**
     * Read callbacks remove it from handler so it does not run after an answer has come.
     */
    public final DelayedRunnable timeoutRunnable;
    public final androidx.activity.result.ActivityResultLauncher readLauncher;
    public final androidx.activity.result.ActivityResultLauncher saveLauncher;

    public SmartLockHelper(ActivityRef activity, ReadListener readListener, SaveListener saveListener, String title) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(readListener, "readListener");
        Intrinsics.checkNotNullParameter(saveListener, "saveListener");
        this.activity = activity;
        this.readListener = readListener;
        this.saveListener = saveListener;
        this.title = title;
        this.credentialsClient = Identity.getSignInClient(activity);
        // Bound to the main looper, so the timeout runs on the UI thread where the inputs are
        // touched.
        this.handler = new Handler(Looper.getMainLooper());
        this.state = SmartLockState.IDLE;
        this.timeoutRunnable = new DelayedRunnable(this, 18);
        StartIntentSenderForResult readContract = new StartIntentSenderForResult();
        // Mode 2 makes the callback parse the returned intent as a SignInCredential and pass it to
        // onCredentialRead.
        this.readLauncher = activity.registerForResult(new SmartLockFailureListener(this, 2), readContract);
        StartIntentSenderForResult saveContract = new StartIntentSenderForResult();
        // Mode 3 makes the callback set IDLE and submit credentials for any result code.
        this.saveLauncher = activity.registerForResult(new SmartLockFailureListener(this, 3), saveContract);
    }

    /**
     * Used when a read fails, is cancelled or can't be parsed; passes false to onStateChanged to
     * end loading.
     */
    public final void resetToIdle() {
        this.state = SmartLockState.IDLE;
        ((BaseAuthenticationActivity) this.readListener).onStateChanged(false);
    }

    /**
     * Called only after the timeout has been removed; fills both inputs and ends loading the same
     * way resetToIdle does.
     */
    public final void onCredentialRead(SignInCredential credential) {
        this.state = SmartLockState.IDLE;
        String login = credential.getId();
        // The raw id is kept, so a null id is stored as null while the field shows an empty
        // string.
        this.savedLogin = login;
        if (login == null) {
            login = "";
        }
        BaseAuthenticationActivity authActivity = (BaseAuthenticationActivity) this.readListener;
        authActivity.getLoginInput().setText(login);
        EditText loginInput = authActivity.getLoginInput();
        // Puts the cursor after the last character: an 8-character login gives selection 8.
        loginInput.setSelection(loginInput.getText().length());
        authActivity.getPasswordInput().setText(credential.getPassword());
        EditText passwordInput = authActivity.getPasswordInput();
        passwordInput.setSelection(passwordInput.getText().length());
        authActivity.onStateChanged(false);
    }

    /**
     * Offers the login and password just signed in with to the device's password store. The sign-in
     * goes on when the store answers: its save result (mode 3) or its failure (mode 1) submits the
     * credentials. A login read from the store is not offered again.
     */
    public final void saveCredentials(String login, String password) {
        // login must be non-null or equals throws; when it matches the login just read, the store
        // is skipped and credentials are submitted at once.
        if (login.equals(this.savedLogin)) {
            ((BaseAuthenticationActivity) this.saveListener).submitCredentials();
            return;
        }
        SavePasswordRequest request = SavePasswordRequest.builder().setSignInPassword(new SignInPassword(login, password)).build();
        // Success goes to ResolutionResultHandler through SuccessListener mode 1; failure logs and
        // submits through SmartLockFailureListener mode 1.
        Identity.getCredentialSavingClient(this.activity).savePassword(request)
                .addOnSuccessListener(this.activity, new SuccessListener(1, new ResolutionResultHandler(this)))
                .addOnFailureListener(this.activity, new SmartLockFailureListener(this, 1));
    }
}
