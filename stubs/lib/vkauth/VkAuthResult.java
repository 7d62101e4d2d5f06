package vkauth;

// Stand-in for the VK SDK's login result (not served here): the error of a failed login (the only
// kind this stand-in gives).

public final class VkAuthResult {
    public final Exception error;

    public VkAuthResult(Exception error) {
        this.error = error;
    }
}
