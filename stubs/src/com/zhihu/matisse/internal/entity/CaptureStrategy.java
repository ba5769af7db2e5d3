// Stand-in for Matisse's CaptureStrategy: where camera captures would go. The system picker that
// replaces Matisse's gallery offers no capture, so nothing is kept.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
