/* Stand-in for the image loader's downsample strategy (com.bumptech.glide.load.resource.bitmap.DownsampleStrategy); only recorded. */
package d.c.a.d.d.a;

public class j_2 {
}
