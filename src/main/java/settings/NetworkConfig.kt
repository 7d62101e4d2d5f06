package settings

/**
 * Where the backend lives: its base URL.
 */
class NetworkConfig(val backendUrl: String)
