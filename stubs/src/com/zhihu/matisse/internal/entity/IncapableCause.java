// Stand-in for Matisse's IncapableCause: the reason a Filter gives for rejecting an item.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
}
