package app.ads.internal;

/**
 * The client on whose behalf a BodyRequest is sent and its UrlLoadErrorListener reports.
 */
final class RequestContext
{
}
