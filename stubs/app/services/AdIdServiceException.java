/* Stand-in for Google Play Services' "services need repair" exception (not served). */
package app.services;

public class AdIdServiceException extends Exception {
}
