// Stands in for AgentWeb's DefaultWebClient: only how other apps' pages open, which the stand-in leaves to the WebView.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays { ASK }
}
