package app.ads.internal;

import android.content.Context;
import android.content.Intent;

/**
 * Takes the broadcasts that a ForwardingReceiver hands on.
 */
interface ReceiverTarget
{
    /**
     * Receives the context and intent of one broadcast.
     */
    void handle(Context context, Intent intent);
}
