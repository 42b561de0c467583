/*
 * Callback for save and delete that passes the reported status to its ResultHolder. The credential
 * and string handlers inherited from DefaultCallback still throw.
 */
package app.credentials;

import app.results.ResultHolder;

import com.google.android.gms.common.api.Status;

final class StatusCallback extends DefaultCallback {
    private ResultHolder<Status> completer;


    StatusCallback(ResultHolder<Status> completer) {
        super();
        this.completer = completer;
    }

    @Override
    public final void onStatus(final Status status) {
        this.completer.setResult(status);
    }
}
