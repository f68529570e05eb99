/* Stand-in for a load option key (com.bumptech.glide.load.Option); options are kept by identity. */
package d.c.a.d;

public final class h_2<T> {
}
