// Stands in for the 4399 union anti-addiction SDK.
package com.m3839.union.fcm;

public class UnionFcmParam {
    int orientation;

    public static class Builder {
        private final UnionFcmParam param = new UnionFcmParam();

        /**
         * The contact and the game id are dropped here, while the 4399 SDK keeps them.
         */
        public Builder setContact(String contact) {
            return this;
        }

        public Builder setGameId(String gameId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            param.orientation = orientation;
            return this;
        }

        public UnionFcmParam build() {
            return param;
        }
    }
}
