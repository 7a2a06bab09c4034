package app.media;

/**
 * The enum Crop shape.
 */

public enum CropShape {
	// 矩形
	RECTANGLE,
	// 椭圆
	OVAL
}
