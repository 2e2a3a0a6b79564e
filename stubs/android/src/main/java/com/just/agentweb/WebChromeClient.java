// Stands in for AgentWeb's WebChromeClient: the platform one.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
