package mitalin;

/**
 * A row of the checkup detail list: a report card or an explanation card.
 */
public interface MitaLinItem {
}
