package com.velmerex.android;

import com.facebook.react.bridge.Promise;

/** Plays JavaScript's side of a bridge promise: keeps how it was settled. */
class Answer implements Promise {
    Object value;
    String code;

    /** The value it resolved with, or the code it was rejected with. */
    Object settled() {
        return value != null ? value : code;
    }

    @Override
    public void resolve(Object value) {
        this.value = value;
    }

    @Override
    public void reject(String code, String message) {
        this.code = code;
    }
}
