/* Stand-in for the image loader's request options (com.bumptech.glide.request.RequestOptions). */
package d.c.a.h;

public class f_2 extends a_2<f_2> {
    public static f_2 b(d.c.a.d.f_2 signature) {
        return (f_2) new f_2().a(signature);
    }
}
