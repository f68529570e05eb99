/* Stand-in for the image loader's cache key (com.bumptech.glide.load.Key); implementations compare with equals(). */
package d.c.a.d;

public interface f_2 {
}
