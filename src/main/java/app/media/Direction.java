package app.media;

/**
 * The enum Direction.
 */

public enum Direction {
	// 前进
	FORWARD,
	// 后退
	BACKWARD,
	// 空
	NONE
}
