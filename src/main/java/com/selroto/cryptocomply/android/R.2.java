package com.selroto.cryptocomply.android;

public final class R {
    private R() {
    }

    public static final class raw {
        public static final int cryptocomply = 2131820545;

        private raw() {
        }
    }
}
