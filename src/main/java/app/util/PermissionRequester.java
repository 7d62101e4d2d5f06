package app.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import app.compat.ContextCompat;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.reviews_filter.FilterClickListener;
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher;

import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Handles one runtime permission. If granted, onGranted runs. If a rationale is due, a snackbar
 * explains it. Otherwise the system request is launched.
 */
public final class PermissionRequester {
    public static final int stable = 0;
    public final Function0 onGranted;
    public final String permission;
    public final String rationale;
    public final Function0 onDenied;
    public final ActivityResultLauncher launcher;

    public PermissionRequester(ActivityResultCaller fragment, Function0 onGranted, String permission, String denyMessage, Function0 onDenied) {
        this.onGranted = onGranted;
        this.permission = permission;
        this.rationale = denyMessage;
        this.onDenied = onDenied;
        // ActivityResult launchers must be registered before the caller is started, so this object
        // has to be built during creation.
        ActivityResultLauncher registeredLauncher = fragment.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new FilterClickListener(this, 23));
        Intrinsics.checkNotNullExpressionValue(registeredLauncher, "registerForActivityResult(...)");
        this.launcher = registeredLauncher;
    }

    public final void requestPermission(ComponentActivity activity) {
        Snackbar snackbar;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // 0 means granted. onGranted may be null.
        if (ContextCompat.checkSelfPermission(activity, this.permission) == PackageManager.PERMISSION_GRANTED) {
            Function0 onGranted = this.onGranted;
            if (onGranted != null) {
                Unit result = (Unit) onGranted.invoke();
            }
        } else if (hasPermission(activity)) {
            View viewById = activity.findViewById(android.R.id.content);
            // Without a content view, neither a snackbar nor a request happens.
            if (viewById != null) {
                snackbar = Snackbar.make(viewById, rationale, Snackbar.LENGTH_LONG);
                AdvertClickDispatcher actionListener = new AdvertClickDispatcher(this, 29);
                /* Left out: Material's Snackbar.setAction and androidx's rationale check as the minified build inlined them here; the code hands on to those libraries below.
                CharSequence snackTextId = snackbar.context.getText(R.string.label_permission_action);
                SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.view.getChildAt(0);
                Button actionView = contentLayout.getActionView();
                // The action button appears only when its label is non-empty. Otherwise it is
                // hidden and hasAction is cleared.
                if (!TextUtils.isEmpty(snackTextId)) {
                    snackbar.hasAction = true;
                    // 0 is VISIBLE.
                    actionView.setVisibility(0);
                    actionView.setText(snackTextId);
                    View.OnClickListener clickListener = (new ViewClickListener(snackbar, actionListener, 23));
                    actionView.setOnClickListener(clickListener);
                } else {
                    // 8 is GONE.
                    actionView.setVisibility(8);
                    actionView.setOnClickListener((View.OnClickListener) null);
                    snackbar.hasAction = false;
                }
                */
                CharSequence snackTextId = activity.getText(R.string.label_permission_action);
                // Material's own setAction (the build had it inlined, see PermissionRequesterInlined)
                // shows the action button only when its label is non-empty.
                snackbar.setAction(snackTextId, actionListener);
                snackbar.show();
            }
        } else {
            this.launcher.launch(this.permission);
        }
    }

    /**
     * Returns true only when the system says a rationale should be shown. It returns false below
     * API 23, and false for POST_NOTIFICATIONS below API 33.
     */
    public final boolean hasPermission(Activity activity) {
        boolean hasPermission = false;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // androidx's own ActivityCompat (the build had it inlined, see PermissionRequesterInlined).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", this.permission)) {
            hasPermission = ActivityCompat.shouldShowRequestPermissionRationale(activity, this.permission);
        }

        return hasPermission;
    }
}
