/*
 * A tree of path segments. Each node knows its parent and segment and holds child nodes and items.
 * getOrCreateChild reuses a child with an equal segment or appends a new one that inherits this
 * node's enabled flag and config. reset, which invalidate calls, clears the cached resolved node
 * down the whole subtree. toString rebuilds the slash-separated path from the root.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class PathNode extends TrackedNode
{
	public final PathNode parent;
	
	public final PathSegment segment;
	
	public final ArrayList children;
	
	public final ArrayList items;
	
	/**
	 * A cache cleared by reset on this node and on every descendant.
	 */
	public TrackedNode resolved;
	
	@Override
	public final void invalidate()
	{
		this.reset();
	}
	
	public final PathNode getOrCreateChild(final PathSegment segment)
	{
		final ArrayList children = this.children;
		final Iterator<Object> iterator = children.iterator();
		Object next;
		// A linear search: next is reset to null on each pass, so running out of children leaves
		// null, which means "create".
		do
		{
			final boolean hasNext = iterator.hasNext();
			next = null;
			if (!hasNext)
			{
				break;
			}
			next = iterator.next();
		} while (!EntryMatcher.areEqual(((PathNode) next).segment, segment));
		final PathNode existing = (PathNode) next;
		PathNode pathNode;
		// As long as children are added only here, each segment appears at most once among one
		// node's children.
		if ((pathNode = existing) == null)
		{
			pathNode = new PathNode(this, segment, super.enabled, super.config);
			children.add(pathNode);
		}
		return pathNode;
	}
	
	public final void reset()
	{
		this.resolved = null;
		final ArrayList children = this.children;
		final int size = children.size();
		// Recursion goes as deep as the subtree.
		for (int i = 0; i < size; ++i)
		{
			((PathNode) children.get(i)).reset();
		}
	}
	
	public final String toString()
	{
		final PathNode parent = this.parent;
		String parentPath;
		if (parent != null)
		{
			parentPath = parent.toString();
		}
		else
		{
			parentPath = null;
		}
		final PathSegment segment = this.segment;
		// A parentless node prints "/" for a RootSegment and "/" + segment otherwise, for example
		// "/a".
		if (parentPath == null)
		{
			if (segment instanceof RootSegment)
			{
				return "/";
			}
			final StringBuilder sb = new StringBuilder("/");
			sb.append(segment);
			return sb.toString();
		}
		else
		{
			// A RootSegment under a parent adds a trailing "/" only when the parent path lacks
			// one.
			if (segment instanceof RootSegment)
			{
				if (StringsUtil.endsWith(parentPath, '/'))
				{
					return parentPath;
				}
				final StringBuilder sb2 = new StringBuilder();
				sb2.append(parentPath);
				sb2.append("/");
				return sb2.toString();
			}
			else if (StringsUtil.endsWith(parentPath, '/'))
			{
				// A parent path already ending in "/" is joined directly, for example "/" and "b"
				// give "/b".
				final StringBuilder sb3 = new StringBuilder();
				sb3.append(parentPath);
				sb3.append(segment);
				return sb3.toString();
			}
			else
			{
				// Otherwise a separator is inserted, for example "/a" and "b" give "/a/b".
				final StringBuilder sb4 = new StringBuilder();
				sb4.append(parentPath);
				sb4.append("/");
				sb4.append(segment);
				return sb4.toString();
			}
		}
	}
	
	public PathNode(final PathNode parent, final PathSegment segment, final boolean enabled, final NodeConfig config)
	{
		super(enabled, config);
		// A null segment fails here, before the node is built.
		segment.getClass();
		this.parent = parent;
		this.segment = segment;
		this.children = new ArrayList();
		this.items = new ArrayList();
	}
}
