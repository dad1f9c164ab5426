// Stand-in for the linkin AdSdk config: the media app id; process and debug settings are accepted as given.
package com.linkin.adsdk;

public class AdConfig {
    public final String appId;

    private AdConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder multiProcess(boolean multiProcess) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public AdConfig build() {
            return new AdConfig(appId);
        }
    }
}
