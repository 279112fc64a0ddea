package net;

import java.util.HashMap;

/**
 * Mutable holder for a request's URL, method, header map and parameter map.
 */
public final class HttpRequestConfig implements Cloneable {
   public HashMap headers;
   public HttpMethod method;
   public String url;
   public HashMap params;
}
