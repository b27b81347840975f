/*
 * Static helpers that build new insertion-ordered sets from a set plus or minus elements, without
 * changing the input. One more helper falls back to a shared default state when a builder holds
 * nothing.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetUtils {
	public static final int[] DEFAULT_ORDINALS = new int[]{1, 2, 3, 4, 5, 6, 7};

	public static ResolverState resolveOrDefault(ResolverState resolvable) {
		BundleMapBuilder c = resolvable.builder;
		// flush runs before size is read. A size of zero yields the shared DEFAULT instead of the
		// argument.
		c.flush();
		if (c.size > 0) {
			return resolvable;
		}
		return ResolverState.DEFAULT;
	}

	// Copy of the set without the first element equal to the given one
	public static LinkedHashSet minusElement(Set minus, Object element) {
		LinkedHashSet result = new LinkedHashSet<>(MapFactoryKt.mapCapacity(minus.size()));

		boolean removed = false;
		// Only the first equal element is skipped. For example, removing 2 from [1, 2, 3] gives
		// [1, 3], and an absent element gives a plain copy.
		for (Object e : minus) {
			if (!removed) {
				removed = Intrinsics.areEqual(e, element);
				if (removed) {
					continue;
				}
			}
			result.add(e);
		}

		return result;
	}

	public static Set minusIterable(Set minus, Iterable elements) {
		// An empty argument yields a plain copy. A Set argument is tested with contains for each
		// element, and any other collection goes through removeAll on a copy.
		Collection other = IterableCollections.asCollection(elements);
		if (other.isEmpty()) {
			return IterableSets.toSet((Iterable) minus);
		}
		if (other instanceof Set) {
			Iterable source = (Iterable) minus;
			LinkedHashSet result = new LinkedHashSet<>();
			for (Object i : source) {
				if (!((Set) other).contains(i)) {
					result.add(i);
				}
			}
			return result;
		}

		LinkedHashSet result = new LinkedHashSet<>((Collection) minus);
		result.removeAll(other);

		return result;
	}

	public static LinkedHashSet plusIterable(Set plus, Iterable elements) {
		Collection collection = (elements instanceof Collection) ? ((Collection) elements) : null;

		// When the size is unknown, capacity is planned for twice the set size. For example, 5
		// elements plan for 10.
		int size = collection != null
				? plus.size() + collection.size()
				: plus.size() * 2;

		LinkedHashSet result = new LinkedHashSet<>(MapFactoryKt.mapCapacity(size));
		result.addAll((Collection) plus);
		IterableCollections.addAll(result, elements);

		return result;
	}

	public static LinkedHashSet plusElement(Set plus, Object element) {
		LinkedHashSet result = new LinkedHashSet<>(MapFactoryKt.mapCapacity(plus.size() + 1));
		result.addAll((Collection) plus);
		result.add(element);

		return result;
	}

	public static Set singletonSet(Object element) {
		Set set = Collections.singleton(element);

		return set;
	}
}
