/*
 * Starts a VK sign-in. login drops any earlier VK session and the WebView cookies, then launches
 * the VK auth contract asking for the e-mail and offline scopes. The result goes to
 * resultLauncher, which the constructor builds with this provider. callback and provider are only
 * stored here.
 */
package app.social.login;

import android.webkit.CookieManager;

import androidx.fragment.app.FragmentActivity;

import social.AuthSource;

import by.dorrinix.ab.activity.reviews_filter.FilterClickListener;

import kotlin.jvm.internal.Intrinsics;

import util.ListUtils;

import vkauth.VkAuthContract;
import vkauth.VkAuthManager;
import vkauth.VkScope;

public final class VkLoginProvider implements LoginProvider {

    public final LoginResultCallback callback;
    public final AuthSource provider;
    public final FilterClickListener resultLauncher;

    public VkLoginProvider(LoginResultCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.provider = AuthSource.VKONTAKTE;
        this.resultLauncher = new FilterClickListener(this, 13);
    }

    @Override
    public final void login(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // The shared auth manager must already be set. If it is null, login throws before any
        // logout or launch.
        VkAuthManager authManager = com.vk.api.sdk.b_2.c;
        if (authManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authManager");
            throw null;
        }
        // Drop the previous session before starting a new login.
        authManager.logout();

        // With a null callback, no notice is sent once the cookies are removed.
        CookieManager.getInstance().removeAllCookies(null);

        FilterClickListener listener = this.resultLauncher;
        Intrinsics.checkNotNullParameter(listener, "callback");

        // The manager is read again, and the contract is built around it.
        VkAuthManager currentManager = com.vk.api.sdk.b_2.c;
        if (currentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authManager");
            throw null;
        }
        VkAuthContract contract = new VkAuthContract(currentManager);

        activity.registerForActivityResult(contract, listener).launch(ListUtils.listOfArray(new VkScope[]{VkScope.EMAIL, VkScope.OFFLINE}));
    }

    @Override
    public final AuthSource getProvider() {
        return provider;
    }
}
