package com.ixrivan.common;

import com.zhihu.matisse.engine.ImageEngine;

/** The image engine handed to Matisse. */
public class GlideLoadEngine implements ImageEngine {
}
