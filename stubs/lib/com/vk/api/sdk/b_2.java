package com.vk.api.sdk;

// Stand-in for the VK SDK's entry point (com.vk:android-sdk-core, not served here; the tree names
// it com.vk.api.sdk.b_2): c is its auth manager. VK sign-in is not rebuilt: see vkauth.

import vkauth.VkAuthManager;

public final class b_2 {
    public static VkAuthManager c = new VkAuthManager();

    private b_2() {
    }
}
