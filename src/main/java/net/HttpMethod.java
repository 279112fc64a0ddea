package net;

/**
 * The two request verbs a request configuration can carry.
 */
public enum HttpMethod {
   GET,
   POST;
}
