package com.zhihu.matisse.engine;

/** How the picker draws its thumbnails. */
public interface ImageEngine {
}
