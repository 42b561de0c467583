/* Stand-in for Google Play Services' "services not available" exception (not served). */
package app.services;

public class AdIdUnavailableException extends Exception {
}
