/*
 * Empty generic interface marked deprecated; it declares no members.
 */
package app.ads.internal;

@Deprecated
public interface DeprecatedMarker<T>
{
}
