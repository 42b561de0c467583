/*
 * Two-valued readiness flag: either not ready or ready.
 */
package app.state;

public enum ReadyState {
    NOT_READY,
    READY
}
