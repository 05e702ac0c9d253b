/*
 * Enumerates ad networks, each tied to a fixed integer id; UnName carries -1.
 */
package poly.ad.model

/**
 * 平台
 *
 * @property id 平台id
 */
enum class Platform(
    val id: Int
) {
    Admob(4),
    Facebook(11),
    Applovin(9),
    Pangle(6),
    Mintegral(14),
    Bigo(19),
    Inmobi(13),
    Chartboost(16),
    IronSource(7),
    Unity(10),
    Vungle(12),
    TopOn(26),
    UnName(-1);
}
