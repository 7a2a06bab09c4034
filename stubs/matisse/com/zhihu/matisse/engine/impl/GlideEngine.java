package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/** Thumbnails drawn with Glide. */
public class GlideEngine implements ImageEngine {
}
