// Stand-in for Matisse's ImageEngine: the thumbnail loader of Matisse's own gallery, which the
// system picker replaces, so it has no members.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
