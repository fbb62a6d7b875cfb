// Stands in for the Pangle ad SDK; no ad service runs here.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    boolean asyncInit;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        /**
         * asyncInit is the only setting kept; the app id and the rest are dropped, unlike Pangle's
         * config, which carries them into init.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int networkType) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder asyncInit(boolean asyncInit) {
            config.asyncInit = asyncInit;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
