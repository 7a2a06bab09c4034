package app.media;

/**
 * The enum Media filter.
 */

public enum MediaFilter {
	// 图片
	IMAGE,
	// 视频
	VIDEO,
	// 图片与视频
	BOTH
}
