/*
 * A List type that is also a ReadOnlyCollection, adding no members.
 */
package unnamed;

import java.util.List;

public interface ImmutableTypedList extends List, ReadOnlyCollection {}
