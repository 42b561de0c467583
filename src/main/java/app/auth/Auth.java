/*
 * Exposes the credentials Api, whose builder is the CredentialsClient constructor, together with
 * the options that go with a connection. The options are immutable: Builder either copies an
 * existing set or starts empty, and toBundle turns the log session id into an extras bundle.
 */
package app.auth;

import android.os.Bundle;

import app.api.Api;
import app.credentials.CredentialsClient;

/**
 * Entry point of the sign-in APIs: the credentials API and its options.
 */
public final class Auth {
    public static final Api<AuthCredentialsOptions> CREDENTIALS_API = new Api<>(CredentialsClient::new);

    private Auth() {
    }

    /** Options sent to the credentials service when the client connects. */
    public static class AuthCredentialsOptions {
        /**
         * Built from no options, so its log session id is null.
         */
        public static final AuthCredentialsOptions DEFAULT = new Builder(null).build();

        private final String logSessionId;

        AuthCredentialsOptions(Builder builder) {
            this.logSessionId = builder.logSessionId;
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            // A null id is still put under this key, as a null string.
            bundle.putString("log_session_id", logSessionId);
            return bundle;
        }

        public static class Builder {
            private String logSessionId;

            public Builder(AuthCredentialsOptions options) {
                if (options != null) {
                    this.logSessionId = options.logSessionId;
                }
            }

            public Builder withOptions(String logSessionId) {
                this.logSessionId = logSessionId;
                return this;
            }

            public AuthCredentialsOptions build() {
                return new AuthCredentialsOptions(this);
            }
        }
    }
}
