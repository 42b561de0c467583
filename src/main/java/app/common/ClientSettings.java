package app.common;

/**
 * Settings an ApiClient hands to the clients it builds.
 */
public final class ClientSettings {
}
