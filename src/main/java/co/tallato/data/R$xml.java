/*
 * Holds six constant int IDs for XML resources, consecutive from 2132082690 to 2132082695 in name
 * order, and a private constructor blocks instantiation.
 */
package co.tallato.data;

public final class R$xml {
    public static final int image_share_filepaths = 2132082690;
    public static final int standalone_badge = 2132082691;
    public static final int standalone_badge_gravity_bottom_end = 2132082692;
    public static final int standalone_badge_gravity_bottom_start = 2132082693;
    public static final int standalone_badge_gravity_top_start = 2132082694;
    public static final int standalone_badge_offset = 2132082695;

    private R$xml() {
    }
}
