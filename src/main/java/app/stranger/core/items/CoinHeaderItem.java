package app.stranger.core.items;

/**
 * The "watch an ad for coins" header of the video matches list; coins is how many rewarded ads are
 * left today.
 */
public class CoinHeaderItem {
    public long coins;

    public void setCoins(long coins) {
        this.coins = coins;
    }
}
