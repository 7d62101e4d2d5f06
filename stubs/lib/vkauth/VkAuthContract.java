package vkauth;

// Stand-in for the VK SDK's login contract (not served here). VK sign-in is not rebuilt: as on a
// device without network, the login fails at once with an error, without leaving the app.

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.IOException;
import java.util.Collection;

public final class VkAuthContract extends ActivityResultContract<Collection<VkScope>, VkAuthResult> {
    public VkAuthContract(VkAuthManager manager) {
    }

    @Override
    public SynchronousResult<VkAuthResult> getSynchronousResult(Context context, Collection<VkScope> scopes) {
        return new SynchronousResult<>(failure());
    }

    @Override
    public Intent createIntent(Context context, Collection<VkScope> scopes) {
        // not reached: getSynchronousResult answers before any activity is started
        return new Intent(Intent.ACTION_VIEW);
    }

    @Override
    public VkAuthResult parseResult(int resultCode, Intent intent) {
        return failure();
    }

    private static VkAuthResult failure() {
        return new VkAuthResult(new IOException("VK sign-in is not available"));
    }
}
