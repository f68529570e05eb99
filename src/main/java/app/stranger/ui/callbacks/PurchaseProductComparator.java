/*
 * Orders objects of type G in ascending order of the Long returned by a(). For 500 against 100,
 * compare is positive, so 100 sorts first. The activity argument is unused, and a null first value
 * throws.
 */
package app.stranger.ui.callbacks;

import com.raldera.stranger.activity.PurchaseCoinActivity;

import d.a.a.a.G;

import java.util.Comparator;

public class PurchaseProductComparator implements Comparator {

    public PurchaseProductComparator(PurchaseCoinActivity activity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        G prevItem = (G) o1;
        G currentItem = (G) o2;

        Long previous = prevItem.a();
        Long current = currentItem.a();

        return previous.compareTo(current);
    }
}
