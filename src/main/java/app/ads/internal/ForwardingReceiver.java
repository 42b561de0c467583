/*
 * Broadcast receiver that passes every onReceive call, with its context and intent unchanged, to
 * the ReceiverTarget given at construction.
 */
package app.ads.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ForwardingReceiver extends BroadcastReceiver
{
    private final ReceiverTarget target;

    ForwardingReceiver(final ReceiverTarget target) {
        this.target = target;
    }

    public final void onReceive(final Context context, final Intent intent) {
        this.target.handle(context, intent);
    }
}
