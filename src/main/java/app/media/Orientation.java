package app.media;

/**
 * The enum Orientation.
 */

public enum Orientation {
	// 水平
	HORIZONTAL(0),
	// 垂直
	VERTICAL(1);
	public final int value;

	/**
	 * Instantiates a new Orientation.
	 *
	 * @param value the value
	 */
	Orientation(int value) {
		this.value = value;
	}

	/**
	 * From value orientation.
	 *
	 * @param value the value
	 * @return the orientation
	 */
	public static Orientation fromValue(int value) {
		// Accepts only 0 and 1, the values stored by the constants; any other int falls through
		// and returns null.
		switch (value) {
			case 1:
				return VERTICAL;
			case 0:
				return HORIZONTAL;
			default:
				break;
		}
		return null;
	}

	/**
	 * Gets value.
	 *
	 * @return the value
	 */
	public int getValue() {
		return value;
	}
}
