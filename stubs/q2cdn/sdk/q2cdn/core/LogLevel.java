// Stands in for the Q2CDN SDK's LogLevel (sdk.q2cdn.core, not served): a log level and the number
// the native side takes for it.
package sdk.q2cdn.core;

public final class LogLevel {
    public final int value;

    public LogLevel(int value) {
        this.value = value;
    }
}
