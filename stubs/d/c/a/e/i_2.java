/* Stand-in for the image loader's request tracker (com.bumptech.glide.manager.RequestTracker); loads finish inside into(), so nothing stays running to track. */
package d.c.a.e;

public class i_2 {
}
