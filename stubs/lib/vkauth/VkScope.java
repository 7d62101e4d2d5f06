package vkauth;

// Stand-in for the VK SDK's access scopes (not served here): the ones the app asks for.

public enum VkScope {
    EMAIL,
    OFFLINE
}
