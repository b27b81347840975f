package app.mitalin;

/**
 * Told when a security checkup row is tapped (MitaLinListFragment).
 */
public interface MitaLinClickListener {
    void onItemClicked(MitaLinItem item);
}
