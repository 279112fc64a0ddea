/*
 * Static entry points for analytics events, grouped by what they accept: a bare event name, a name
 * with one string value or label, or a name with a map of parameters.
 */
package analytics;

import java.util.HashMap;

/**
 * The app's analytics events. Nothing is collected: every call returns at once.
 */
public final class Analytics {
    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private Analytics() {
    }

    public static void track(String event, String value) {
    }

    public static void logEvent(String event) {
    }

    public static void logEvent(String event, String value) {
    }

    public static void logEvent(String event, HashMap params) {
    }

    public static void logEventValue(String event, String value) {
    }

    public static void logEventWithParams(String event, HashMap<String, String> params) {
    }

    public static void logParams(String event, HashMap<String, String> params) {
    }

    public static void logValue(String event, String value) {
    }

    public static void onEvent(String event, String value) {
    }

    public static void event(String event) {
    }

    public static void event(String event, String value) {
    }

    public static void eventWithLabel(String event, String label) {
    }
}
