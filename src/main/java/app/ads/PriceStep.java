/*
 * Pairs a price with an int count, with no checks on either value.
 */
package app.ads;

/**
 * 价格阶梯项
 */
public final class PriceStep {
    /** 广告价格 */
    public final double price;
    /** 计数 */
    public final int count;

    public PriceStep(double price, int count) {
        this.price = price;
        this.count = count;
    }
}
