package unnamed;

/**
 * Maps a float together with an nk4 value to some result object.
 */
public interface FloatResultMapper {
    Object map(nk4 density, float f);
}
