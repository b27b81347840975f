/*
 * An abstract query that returns a list for a query string and a list of filters.
 */
package unnamed;

import java.util.List;

public abstract class ListQuery {
   public abstract List query(String queryString, List filters);
}
