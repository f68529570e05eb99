/* Stand-in for the image loader's request manager tree node (com.bumptech.glide.manager.RequestManagerTreeNode). */
package com.bumptech.glide.manager;

public interface RequestManagerTreeNode {
}
