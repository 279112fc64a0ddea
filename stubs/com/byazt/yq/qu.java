// Stand-in for the ad SDK's request builder: the members the app's code calls.
package com.byazt.yq;

public class qu<T> implements bm {
    public String type;
    public String body;

    public static <T> qu<T> qu() {
        return new qu<>();
    }

    public qu<T> bm(String type) {
        this.type = type;
        return this;
    }

    public qu<T> qu(String body) {
        this.body = body;
        return this;
    }
}
