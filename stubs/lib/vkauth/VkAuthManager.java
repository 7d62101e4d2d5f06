package vkauth;

// Stand-in for the VK SDK's auth manager (not served here). VK sign-in is not rebuilt: no VK
// session is ever held, so logging out has nothing to drop, and a login always fails.

public final class VkAuthManager {
    public void logout() {
        // no session to end: VkAuthContract never signs in
    }
}
