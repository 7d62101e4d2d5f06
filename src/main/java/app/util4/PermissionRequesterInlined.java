package app.util4;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import activitycompat.ActivityCompat;
import activitycompat.Api23Impl;
import activitycompat.Api31Impl;
import activitycompat.Api32Impl;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.RegisteredLauncher;

import app.compat2.ContextCompat;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.ViewClickListener;
import by.dorrinix.ab.activity.reviews_filter.FilterClickListener;
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher;

import com.google.android.material.snackbar.SnackbarContentLayout;
import kotlin.jvm.internal.Intrinsics;

import contract.PermissionContract;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import snackbars.Snackbar;

// Material's Snackbar.setAction and androidx's ActivityCompat rationale check as the minified build had
// them inlined into PermissionRequester, on those libraries' internal members; set aside here as they
// stood. PermissionRequester hands on to their public API instead. Kept out of the build.
final class PermissionRequesterInlined {
    public final void requestPermission(ComponentActivity activity) {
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
    }

    public final boolean hasPermission(Activity activity) {
        int flags = ActivityCompat.flags;
        int currentSdkInt = Build.VERSION.SDK_INT;
        if (currentSdkInt >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", this.permission)) {
            if (currentSdkInt >= 32) {
                hasPermission = Api32Impl.shouldShowRationale(activity, this.permission);
            } else if (currentSdkInt == 31) {
                hasPermission = Api31Impl.shouldShowRationale(activity, this.permission);
            } else if (currentSdkInt >= 23) {
                hasPermission = Api23Impl.shouldShowRationale(activity, this.permission);
            }
        }

    }
}
