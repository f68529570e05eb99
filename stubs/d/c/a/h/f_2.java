/* Stand-in for the image loader's request options (com.bumptech.glide.request.RequestOptions). */
package d.c.a.h;

import com.bumptech.glide.load.Key;

public class f_2 extends a_2<f_2> {
    public static f_2 b(Key signature) {
        return (f_2) new f_2().a(signature);
    }
}
