package app.callback;

import androidx.annotation.NonNull;

/**
 * The interface Value listener.
 */
public interface ValueListener {
	/**
	 * On value.
	 *
	 * @param value the value
	 */
	void onValue(@NonNull Object value);
}
