// Stands in for AgentWeb's WebViewClient: the platform one.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
