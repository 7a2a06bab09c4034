package app.media;

/**
 * The enum Media type 2.
 */

public enum MediaType2 {
	// 图片
	IMAGE,
	// 视频
	VIDEO,
	// 空
	NONE
}
