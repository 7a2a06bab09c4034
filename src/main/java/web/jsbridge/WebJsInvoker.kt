/*
 * Calls named JavaScript functions in a WebView, passing zero, one or two strings as single-quoted
 * literals. The evaluate methods use evaluateJavascript and run the callback when the script
 * finishes, discarding its result. The run methods use loadUrl and take no callback.
 */
package web.jsbridge

import com.tencent.smtt.sdk.WebView

object WebJsInvoker {

    /**
     * The script's result string is ignored, and only the callback runs.
     */
    private fun evaluateFinish(cb: () -> Unit, @Suppress("UNUSED_PARAMETER") value: String?) = cb()

    private fun escapeJs(value: String): String {
        val sb = StringBuilder(value.length + 16)
        for (c in value) {
            when {
                c == '\\' -> sb.append("\\\\")
                c == '\'' -> sb.append("\\'")
                c == '"' -> sb.append("\\\"")
                c == '%' || c == '<' || c == '>' || c < ' ' || c == '\u2028' || c == '\u2029' ->
                    sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    fun evaluateJsWithParams(webView: WebView, methodName: String, params: String, callback: () -> Unit) {
        val script = "javascript:$methodName('${escapeJs(params)}')"
        webView.evaluateJavascript(script) { evaluateFinish(callback, it) }
    }

    fun evaluateJsNoParams(webView: WebView, methodName: String, callback: () -> Unit) {
        val script = "javascript:${methodName}()"
        webView.evaluateJavascript(script) { evaluateFinish(callback, it) }
    }

    fun runJs(webView: WebView, methodName: String) {
        val script = "javascript:$methodName()"
        webView.loadUrl(script)
    }

    fun runJsWithParam(webView: WebView, methodName: String, params: String) {
        val script = "javascript:$methodName('${escapeJs(params)}')"
        webView.loadUrl(script)
    }

    fun runJsWithTwoParams(webView: WebView, methodName: String, params: String, params2: String) {
        val script = "javascript:$methodName('${escapeJs(params)}','${escapeJs(params2)}')"
        webView.loadUrl(script)
    }

}
