/* Stand-in for the image loader's request manager tree node (com.bumptech.glide.manager.RequestManagerTreeNode). */
package d.c.a.e;

public interface o {
}
