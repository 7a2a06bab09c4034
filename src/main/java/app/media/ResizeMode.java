package app.media;

/**
 * The enum Resize mode.
 */

@Deprecated 
public enum ResizeMode {
	// 包含原始图片
	CONTAIN_ORIGINAL,
	// 结果
	RESULT,
	// 无
	NONE
}
