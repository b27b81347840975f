/*
 * Keeps a flat index of layout node rectangles and flushes pending changes on the Android main
 * handler. The update methods rewrite or append triple-long entries in spatialBuckets, set bit 61
 * on each entry they touch and raise hasPendingLayout. remove also raises needsCompaction.
 * scheduleFlush posts a FlushRunnable built from frameCallback at least 16 ms ahead. flushPending
 * runs the callbacks, checks the timer queue's pending table, clears dirty bits, compacts removed
 * entries and reschedules when a future timer remains.
 */
package unnamed;

import android.os.Handler;

/**
 * Keeps packed bounds for layout nodes and dispatches pending updates on the main handler.
 */
public final class LayoutPassRunner {
	/** Entries of three longs: packed (left, top), packed (right, bottom) and packed flags/ids. */
	public final BucketStore spatialBuckets;

	/**
	 * flushPending reads this queue's pending table and nextTime. A nextTime at or before now
	 * triggers a scan, and a positive nextTime leads to another scheduleFlush.
	 */
	public final TimerQueue timerQueue;
	/**
	 * flushPending invokes these actions in list order whenever hasPendingLayout is set.
	 */
	public final CallbackList callbacks;

	/**
	 * Holds the runnable most recently posted on the main handler, or null before the first post.
	 * scheduleFlush removes it before posting a replacement.
	 */
	public FlushRunnable scheduledFlush;
	/**
	 * Every bounds write raises hasPendingLayout and flushPending clears it. flushPending also
	 * reads and clears hasPendingCommit here.
	 */
	public boolean hasPendingLayout, hasPendingCommit;
	/**
	 * Stores the wall-clock time the last posted flush was aimed at. While a flush is posted,
	 * scheduleFlush skips reposting when this equals the queue's nextTime.
	 */
	public long nextWakeTime;

	// set when entries were removed and the store needs compacting
	public boolean needsCompaction;

	/**
	 * Shared by every FlushRunnable that scheduleFlush posts.
	 */
	public final FrameCallback frameCallback;

	/**
	 * One reused float box serves as scratch space for updateBounds, so bounds walks allocate
	 * nothing.
	 */
	public final ScratchBox scratchPoint;

	public LayoutPassRunner() {
		// Both arrays hold 192 longs, which is 64 three-long entries. Compaction swaps entries and
		// spare as a double buffer, and updatePosition also borrows spare as its descendant stack.
		BucketStore store = new BucketStore(10, '\0');
		store.entries = new long[192];
		store.spare = new long[192];
		spatialBuckets = store;
		timerQueue = new TimerQueue();
		callbacks = new CallbackList();
		// The value -1 means no flush has been aimed at any time yet.
		nextWakeTime = -1L;
		frameCallback = new FrameCallback(this, 6);
		scratchPoint = new ScratchBox();
	}

	// Applies the coordinator's layer matrix to the offset; 9223372034707292159L marks an unspecified result.
	public static long transformOffset(NodeCoordinator coordinator, long offset) {
		// Without a layer, or when matrixFlags returns 3, the offset passes through unchanged.
		// Flags with bit 2 clear yield the unspecified marker.
		LayerModifier layer = coordinator.layerModifier;
		if (layer != null) {
			float[] matrix = ((MatrixLayer) layer).matrix();
			int flags = OffsetUtils.matrixFlags(matrix);
			if (flags != 3) {
				if ((flags & 2) == 0) {
					return 9223372034707292159L;
				}
				// Each packed int half is widened to a float and stored as float bits, x high and
				// y low, then mapped through the matrix and rounded back to ints. For example,
				// offset (3, 4) is mapped as (3.0, 4.0).
				long x = Float.floatToRawIntBits((int) (offset >> 32));
				return IntOffsets.round(MatrixOps.mapPoint(
						Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL | x << 32, matrix));
			}
		}
		return offset;
	}

	// Sums the offsets from the head coordinator up to the tail.
	public static long computeOffset(LayoutNode node) {
		// Follows parent links from the head until it reaches the tail or null, so the tail's own
		// layer and position are left out. Any unspecified step aborts with the marker. For
		// example, positions (5, 0) then (0, 7) with no layers give (5, 7).
		NodeChain chain = node.nodeChain;
		NodeCoordinator tail = (NodeCoordinator) chain.tail;
		NodeCoordinator coordinator = (InnerCoordinator) chain.head;
		long offset = 0L;
		for (; coordinator != null && coordinator != tail; coordinator = coordinator.parent) {
			long transformed = transformOffset(coordinator, offset);
			if (PackedMath.equals(transformed, 9223372034707292159L)) {
				return 9223372034707292159L;
			}
			offset = PackedMath.add(transformed, coordinator.position);
		}
		return offset;
	}

	/**
	 * The absolute position is parent absolute + parent chain offset + this tail's transformed
	 * origin + tail position. A root uses only the last two terms. If the parent is unresolved it
	 * is resolved first, recursing up the tree, and an unspecified parent leaves the result
	 * unspecified.
	 */
	public static void resolveAbsolute(LayoutNode ln) {
		NodeCoordinator nc = (NodeCoordinator) ln.nodeChain.tail;
		long localPos = transformOffset(nc, 0L);
		boolean specified = OffsetUtils.isSpecified(localPos);
		long result = 9223372034707292159L;

		// Early exit if unspecified
		if (!specified) {
			ln.absolutePosition = 9223372034707292159L;
			return;
		}

		// Calculate base position
		long basePos = PackedMath.add(localPos, nc.position);

		LayoutNode parent = ln.getParent();
		if (parent != null) {
			// ensure parent resolved
			if (!OffsetUtils.isSpecified(parent.absolutePosition)) {
				resolveAbsolute(parent);
			}
			long parentAbsolutePos = parent.absolutePosition;
			if (OffsetUtils.isSpecified(parentAbsolutePos)) {
				long parentOffset;
				// The parent's chain offset is computed lazily and cached. Later children of the
				// same parent reuse it until offsetDirty is set again.
				if (parent.offsetDirty) {
					parentOffset = computeOffset(parent);
					parent.computedOffset = parentOffset;
					parent.offsetDirty = false;
				} else {
					parentOffset = parent.computedOffset;
				}
				if (OffsetUtils.isSpecified(parentOffset)) {
					// final: parent + parentOffset + base
					result = PackedMath.add(PackedMath.add(parentAbsolutePos, parentOffset), basePos);
				}
			}
		} else {
			result = basePos;
		}
		ln.absolutePosition = result;
	}

	public final void flushPending() {
		Handler handler = Handlers.main;
		long currentTime = System.currentTimeMillis();
		boolean applyLayout = hasPendingLayout;

		final BucketStore store = spatialBuckets;
		final TimerQueue queue = timerQueue;

		if (applyLayout) {
			hasPendingLayout = false;

			CallbackList cbList = callbacks;
			Object[] content = cbList.content;
			int callbackCount = cbList.size;
			// The loop uses the size captured before it starts, so actions appended while it runs
			// wait for a later flush.
			for (int k = 0; k < callbackCount; k++) {
				((Action) content[k]).invoke();
			}

			long[] buckets = (long[]) store.entries;
			int count = store.count;
			// Each entry spans j (top-left), j+1 (bottom-right) and j+2 (flags). The loop is
			// bounded by both the array length and count because slots past count are stale.
			for (int j = 0; j < buckets.length - 2 && j < count; j += 3) {
				long flags = buckets[j + 2];
				// Flags bit 61 marks an entry dirty, and the low 26 bits hold the node key. A
				// non-null pending timer under a dirty entry's key aborts the flush through
				// Failures.fail before any dirty bit is cleared.
				if (((int) (flags >> 61) & 1) != 0) {
					long topLeft = buckets[j];
					long bottomRight = buckets[j + 1];
					if (queue.pending.get((int) flags & 0x3ffffff) != null) {
						Failures.fail();
						return;
					}
				}
			}

			IntKeyTable table = queue.pending;
			Object[] values = table.values;
			long[] metadata = table.metadata;
			// Each metadata long holds eight control bytes. A byte below 128 marks a full slot,
			// and any full slot with a non-null value aborts the flush.
			int lastGroup = metadata.length - 2;
			if (lastGroup >= 0) {
				int group = 0;
				while (true) {
					long word = metadata[group];
					if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
						// The expression evaluates to 8 for every group before lastGroup and to 7
						// at lastGroup. For example, with metadata length 3, group 0 scans 8 slots
						// and group 1 scans 7.
						int slots = 8 - (~(group - lastGroup) >>> 31);
						for (int slot = 0; slot < slots; slot++) {
							if ((word & 0xffL) < 128L && values[(group << 3) + slot] != null) {
								Failures.fail();
								return;
							}
							word >>= 8;
						}
						if (slots != 8) {
							break;
						}
					}
					if (group == lastGroup) {
						break;
					}
					group++;
				}
			}

			// Clear the dirty bit (bit 61) of every entry
			long[] currentBuckets = (long[]) store.entries;
			int currentCount = store.count;
			for (int j = 0; j < currentBuckets.length - 2 && j < currentCount; j += 3) {
				// The mask clears only bit 61, which leaves the key, parent and span bits intact.
				currentBuckets[j + 2] &= 0xdfffffffffffffffL;
			}
		}

		if (hasPendingCommit) {
			hasPendingCommit = false;
			// Runs the same pending-table check as the layout branch, so a non-null pending value
			// aborts here too.
			IntKeyTable table = queue.pending;
			Object[] values = table.values;
			long[] metadata = table.metadata;
			int lastGroup = metadata.length - 2;
			if (lastGroup >= 0) {
				int group = 0;
				while (true) {
					long word = metadata[group];
					if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
						int slots = 8 - (~(group - lastGroup) >>> 31);
						for (int slot = 0; slot < slots; slot++) {
							if ((word & 0xffL) < 128L && values[(group << 3) + slot] != null) {
								Failures.fail();
								return;
							}
							word >>= 8;
						}
						if (slots != 8) {
							break;
						}
					}
					if (group == lastGroup) {
						break;
					}
					group++;
				}
			}
		}

		// Compact spatial index to remove retired entries
		if (needsCompaction) {
			needsCompaction = false;

			long[] stores = (long[]) store.entries;
			int sourceCount = store.count;

			long[] s = (long[]) store.spare;
			int writeIdx = 0;

			// Copies each surviving triple into spare in its original order, then swaps the arrays
			// so the old entries array becomes the new spare.
			for (int i = 0; i < stores.length - 2 && writeIdx < s.length - 2 && i < sourceCount; i += 3) {
				int keyIdx = i + 2;
				// Keep only entries that were not removed
				if (stores[keyIdx] != 2305843009213693951L) {
					s[writeIdx] = stores[i];
					s[writeIdx + 1] = stores[i + 1];
					s[writeIdx + 2] = stores[keyIdx];
					writeIdx += 3;
				}
			}

			store.count = writeIdx;
			store.entries = s;
			store.spare = stores;
		}

		// A nextTime of -1 is never later than the current time, so this scan also runs when no
		// timer is set. It then resets nextTime to -1.
		if (queue.nextTime <= currentTime) {
			IntKeyTable table = queue.pending;
			Object[] values = table.values;
			long[] metadata = table.metadata;
			int lastGroup = metadata.length - 2;
			if (lastGroup >= 0) {
				int group = 0;
				while (true) {
					long word = metadata[group];
					if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
						int slots = 8 - (~(group - lastGroup) >>> 31);
						for (int slot = 0; slot < slots; slot++) {
							if ((word & 0xffL) < 128L && values[(group << 3) + slot] != null) {
								Failures.fail();
								return;
							}
							word >>= 8;
						}
						if (slots != 8) {
							break;
						}
					}
					if (group == lastGroup) {
						break;
					}
					group++;
				}
			}
			queue.nextTime = -1L;
		}

		// Schedule next flush if we have pending timers
		if (queue.nextTime > 0L) {
			scheduleFlush();
		}
	}

	// Walks the coordinators from the tail, applying layer matrices and offsets to the node's bounds.
	public final void updateBounds(LayoutNode node, boolean forceInsert) {
		NodeChain chain = node.nodeChain;
		NodeCoordinator coordinator = (NodeCoordinator) chain.tail;
		MeasuredPlaceable placeable = node.layoutDelegate.placeable;
		int width = placeable.getMeasuredWidth();
		int height = placeable.getMeasuredHeight();
		ScratchBox box = this.scratchPoint;
		box.left = 0.0F;
		box.top = 0.0F;
		box.right = width;
		box.bottom = height;
		for (; coordinator != null; coordinator = coordinator.parent) {
			LayerModifier layer = coordinator.layerModifier;
			if (layer != null) {
				float[] matrix = ((MatrixLayer) layer).matrix();
				if (!MatrixChecks.isIdentity(matrix)) {
					MatrixOps.transformInto(matrix, box);
				}
			}
			long position = coordinator.position;
			// The int position is repacked as float bits and read back. For example, position (12,
			// -3) gives dx 12.0 and dy -3.0.
			long packed = (long) Float.floatToRawIntBits((int) (position >> 32)) << 32
					| Float.floatToRawIntBits((int) (position & 0xffffffffL)) & 0xffffffffL;
			float dx = Float.intBitsToFloat((int) (packed >> 32));
			float dy = Float.intBitsToFloat((int) (0xffffffffL & packed));
			box.left += dx;
			box.top += dy;
			box.right += dx;
			box.bottom += dy;
		}
		int left = (int) box.left;
		int top = (int) box.top;
		int right = (int) box.right;
		int bottom = (int) box.bottom;
		int id = node.id;
		BucketStore store = this.spatialBuckets;
		// Unless insertion is forced, the first entry with the same 26-bit key is rewritten in
		// place and marked dirty. Otherwise a new entry is appended with the parent id, or -1 for
		// a root.
		if (!forceInsert) {
			int key = id & 0x3ffffff;
			long[] entries = (long[]) store.entries;
			int count = store.count;
			for (int idx = 0; idx < entries.length - 2 && idx < count; idx += 3) {
				int flagsIdx = idx + 2;
				long flags = entries[flagsIdx];
				if (((int) flags & 0x3ffffff) == key) {
					entries[idx] = (long) left << 32 | top & 0xffffffffL;
					// After this increment idx equals idx + 1, and since the method returns right
					// after, the loop's stepping is unaffected.
					idx++;
					entries[idx] = (long) right << 32 | bottom & 0xffffffffL;
					entries[flagsIdx] = 0x2000000000000000L | flags;
					hasPendingLayout = true;
					return;
				}
			}
		}
		LayoutNode parent = node.getParent();
		int parentId = parent != null ? parent.id : -1;
		store.add(chain.has(1024), id, left, top, right, bottom, parentId, chain.has(16));
		hasPendingLayout = true;
	}

	/**
	 * Depth-first pass that refreshes each child before its own children, never forcing insertion.
	 */
	public final void updateChildrenBounds(LayoutNode node) {
		NodeVector children = node.getChildren();
		Object[] content = children.content;
		int size = children.size;
		for (int k = 0; k < size; k++) {
			LayoutNode child = (LayoutNode) content[k];
			updateBounds(child, false);
			updateChildrenBounds(child);
		}
	}

	public final void markDirty(LayoutNode node) {
		hasPendingLayout = true;
		// Only the first entry with this key gets bit 61. With no matching entry, the method still
		// raises hasPendingLayout and schedules a flush.
		int key = node.id & 0x3ffffff;
		BucketStore store = this.spatialBuckets;
		long[] entries = (long[]) store.entries;
		int count = store.count;
		for (int idx = 0; idx < entries.length - 2 && idx < count; idx += 3) {
			int flagsIdx = idx + 2;
			long flags = entries[flagsIdx];
			if (((int) flags & 0x3ffffff) == key) {
				entries[flagsIdx] = 0x2000000000000000L | flags;
				break;
			}
		}
		scheduleFlush();
	}

	public final void updateOffset(LayoutNode node) {
		// When the chain offset is specified, it is cached before each direct child is
		// repositioned, so resolveAbsolute reuses it. If it is unspecified, the whole subtree
		// falls back to matrix-transformed bounds.
		long offset = computeOffset(node);
		if (OffsetUtils.isSpecified(offset)) {
			node.computedOffset = offset;
			node.offsetDirty = false;
			NodeVector children = node.getChildren();
			Object[] content = children.content;
			int size = children.size;
			for (int k = 0; k < size; k++) {
				updatePosition((LayoutNode) content[k], false);
			}
			markDirty(node);
			return;
		}
		updateChildrenBounds(node);
	}

	public final void updatePosition(LayoutNode node, boolean forceInsert) {
		MeasuredPlaceable placeable = node.layoutDelegate.placeable;
		int width = placeable.getMeasuredWidth();
		int height = placeable.getMeasuredHeight();
		long oldPosition = node.absolutePosition;
		long oldSize = node.lastSize;
		int oldWidth = (int) (oldSize >> 32);
		int oldHeight = (int) (oldSize & 0xffffffffL);
		resolveAbsolute(node);
		long position = node.absolutePosition;
		if (!OffsetUtils.isSpecified(position)) {
			updateBounds(node, forceInsert);
			return;
		}
		// Width is stored in the high half and height in the low half. It is updated before the
		// unchanged check, so the next call compares against this size.
		node.lastSize = height & 0xffffffffL | (long) width << 32;
		int left = (int) (position >> 32);
		int top = (int) (position & 0xffffffffL);
		int right = left + width;
		int bottom = top + height;
		// An unforced update with the same position and size leaves the store and hasPendingLayout
		// untouched.
		if (!forceInsert && PackedMath.equals(position, oldPosition) && oldWidth == width && oldHeight == height) {
			return;
		}
		int id = node.id;
		NodeChain chain = node.nodeChain;
		BucketStore store = this.spatialBuckets;
		if (!forceInsert) {
			int key = id & 0x3ffffff;
			long[] entries = (long[]) store.entries;
			int count = store.count;
			for (int idx = 0; idx < entries.length - 2 && idx < count; idx += 3) {
				int flagsIdx = idx + 2;
				long flags = entries[flagsIdx];
				if (((int) flags & 0x3ffffff) == key) {
					long oldTopLeft = entries[idx];
					entries[idx] = (long) left << 32 | top & 0xffffffffL;
					entries[idx + 1] = (long) right << 32 | bottom & 0xffffffffL;
					entries[flagsIdx] = flags | 0x2000000000000000L;
					// The low int of the old top-left is its y. For example, moving from (10, 20)
					// to (15, 20) gives deltaX 5 and deltaY 0.
					int deltaX = left - (int) (oldTopLeft >> 32);
					int deltaY = top - (int) oldTopLeft;
					if (((deltaX != 0 ? 1 : 0) | (deltaY != 0 ? 1 : 0)) != 0) {
						// Move all descendants by the same delta, using the spare array as a stack
						long[] all = (long[]) store.entries;
						long[] stack = (long[]) store.spare;
						// The stack frame reuses the flags layout. The low 26 bits hold the parent
						// key to match, bits 26–51 are replaced by the scan start (the entry after
						// the parent), and bits 52–60 hold the span.
						stack[0] = flags & ~0xffffffc000000L | (long) (idx + 3 & 0x3ffffff) << 26;
						int stackSize = 1;
						while (stackSize > 0) {
							stackSize--;
							long frame = stack[stackSize];
							int parentKey = (int) frame & 0x3ffffff;
							int scan = (int) (frame >> 26) & 0x3ffffff;
							int span = (int) (frame >> 52) & 0x1ff;
							// A span of 511 scans to the array end. Otherwise, for example, scan
							// 12 with span 9 gives end 21, which covers three entries.
							int end = span == 511 ? all.length : span + scan;
							if (scan < 0) {
								break;
							}
							for (; scan < all.length - 2 && scan < end; scan += 3) {
								int childFlagsIdx = scan + 2;
								long childFlags = all[childFlagsIdx];
								// A child stores its parent's key in bits 26–51 of its flags, so
								// only entries in the scanned range with that key are shifted.
								if (((int) (childFlags >> 26) & 0x3ffffff) == parentKey) {
									long childTopLeft = all[scan];
									int childBottomRightIdx = scan + 1;
									long childBottomRight = all[childBottomRightIdx];
									all[scan] = (int) childTopLeft + deltaY & 0xffffffffL
											| (long) ((int) (childTopLeft >> 32) + deltaX) << 32;
									all[childBottomRightIdx] = (int) childBottomRight + deltaY & 0xffffffffL
											| (long) ((int) (childBottomRight >> 32) + deltaX) << 32;
									all[childFlagsIdx] = childFlags | 0x2000000000000000L;
									// Only a child with a nonzero span pushes a frame to visit its
									// own descendants.
									if (((int) (childFlags >> 52) & 0x1ff) > 0) {
										stack[stackSize] = childFlags & ~0xffffffc000000L
												| (long) (scan + 3 & 0x3ffffff) << 26;
										stackSize++;
									}
								}
							}
						}
					}
					this.hasPendingLayout = true;
					return;
				}
			}
		}
		LayoutNode parent = node.getParent();
		int parentId = parent != null ? parent.id : -1;
		store.add(chain.has(1024), id, left, top, right, bottom, parentId, chain.has(16));
		this.hasPendingLayout = true;
	}

	public final void remove(LayoutNode node) {
		// Only the first matching entry is tombstoned. Both corners become -1, and its flags take
		// the value that compaction in flushPending drops.
		int key = node.id & 0x3ffffff;
		BucketStore store = this.spatialBuckets;
		long[] entries = (long[]) store.entries;
		int count = store.count;
		for (int idx = 0; idx < entries.length - 2 && idx < count; idx += 3) {
			int flagsIdx = idx + 2;
			if (((int) entries[flagsIdx] & 0x3ffffff) == key) {
				entries[idx] = -1L;
				entries[idx + 1] = -1L;
				entries[flagsIdx] = 2305843009213693951L;
				break;
			}
		}
		hasPendingLayout = true;
		needsCompaction = true;
	}

	/**
	 * Returns early when a flush is already posted and either no timer is pending or the posted
	 * time equals the timer time. Otherwise the wake time is the later of nextTime and now + 16.
	 * For example, at now 1000 with nextTime -1, the wake time is 1016 and the delay is 16 ms.
	 */
	public final void scheduleFlush() {
		FlushRunnable scheduled = this.scheduledFlush;
		boolean hasScheduled;
		if (scheduled != null) {
			hasScheduled = true;
		} else {
			hasScheduled = false;
		}
		long nextTime = this.timerQueue.nextTime;
		if (nextTime < 0L && hasScheduled || nextWakeTime == nextTime && hasScheduled) {
			return;
		}
		if (scheduled != null) {
			Handler handler = Handlers.main;
			// The previously posted runnable is cancelled before its replacement is posted.
			Handlers.main.removeCallbacks(scheduled);
		}
		Handler handler = Handlers.main;
		long currentTime = System.currentTimeMillis();
		long delay = (nextWakeTime = Math.max(nextTime, 16L + currentTime)) - currentTime;
		FlushRunnable runnable = new FlushRunnable(this.frameCallback, 0);
		Handlers.main.postDelayed(runnable, delay);
		this.scheduledFlush = runnable;
	}
}
