package app.callback;

import wr.m_2;

/**
 * The interface Value listener.
 */
public interface ValueListener {
	/**
	 * On value.
	 *
	 * @param value the value
	 */
	void onValue(@m_2 Object value);
}
