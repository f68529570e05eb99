/* Stand-in for the image loader's bitmap transformation (com.bumptech.glide.load.Transformation); options only record it. */
package d.c.a.d;

public interface l {
}
