package app.restore3;

import androidx.fragment.app.AdapterListUpdateCallback;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import analytics.events.StringBuilders;
import diff.BatchingCallback;
import diff.DiffCallback;
import diff.DiffOutcome;
import diff.DiffRange;
import diff.DiffSnake;
import diff.PendingUpdate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pager adapter with one fragment page per active CallToActionType. Each page's item id is the
 * enum ordinal of its type.
 */
public final class CallToActionAdapter extends FragmentStateAdapter {
    public List<CallToActionType> activeTypes;

    /**
     * Creates a new instance of a CallToActionAdapter for the provided fragment.
     *
     * @param fragment The fragment to host the loaded UI elements.
     */
    public CallToActionAdapter(Fragment fragment) {
        super(fragment);
    }

    /**
     * @return The number of active calls to action.
     */
    @Override
    public int getItemCount() {
        return this.activeTypes.size();
    }

    /**
     * @param position The position/index of the retrieved CallToActionType.
     * @return The identifier for the CallToActionType at the provided index.
     * @throws IndexOutOfBoundsException If the provided index is outside the list of
     *                                   available CallToActionTypes.
     */
    @Override
    public long getItemId(int position) {
        // The ordinal serves as the stable page id, so containsItem must use the same mapping.
        // Reordering the enum constants changes the ids of existing pages.
        return this.activeTypes.get(position).ordinal();
    }

    /**
     * @param itemId The identifier of a CallToActionType.
     * @return A boolean indicating whether or not this adapter holds the provided itemId.
     */
    @Override
    public boolean containsItem(long itemId) {
        return this.activeTypes.stream().anyMatch(callToActionType -> callToActionType.ordinal() == itemId);
    }

    /**
     * Creates a new CallToActionFragment for the CallToActionType at the provided position.
     *
     * @param position The position/index of the requested CallToActionType.
     * @return A Fragment which allows for the interaction and display of CallToAction state.
     * @throws IndexOutOfBoundsException If the position is outside the list of available
     *                                   CallToActionTypes.
     */
    @Override
    public Fragment createFragment(int position) {
        return CallToActionFragment.newInstance(this.activeTypes.get(position));
    }

    /**
     * Updates which CallToActions are active for the adapter, dispatching the differences between
     * the old and the new list as adapter updates.
     *
     * @param activeTypes The new list of active CallToActionTypes.
     */
    public void updateActiveTypes(List<CallToActionType> activeTypes) {
        Intrinsics.checkNotNullParameter(activeTypes, "activeTypes");
        var callback =
                new CallToActionDiffCallback(this.activeTypes, activeTypes);
        // Computes a Myers diff in place, then dispatches the result as adapter updates.
        int oldSize = callback.oldTypes.size();
        int newSize = callback.newTypes.size();
        ArrayList<DiffSnake> diagonals = new ArrayList<>();
        ArrayList<DiffRange> stack = new ArrayList<>();
        DiffRange initialRange = new DiffRange();
        initialRange.oldStart = 0;
        initialRange.oldEnd = oldSize;
        initialRange.newStart = 0;
        initialRange.newEnd = newSize;
        stack.add(initialRange);
        // The forward and backward arrays are indexed by max + diagonal, so negative diagonals
        // stay in range. For example, old 3 and new 1 give max = 2 + 4 = 6, arrays of 12, and
        // diagonal -2 at index 4.
        int max = Math.abs(oldSize - newSize) + (oldSize + newSize);
        int arraySize = max * 2;
        int[] forward = new int[arraySize];
        int[] backward = new int[arraySize];
        // Ranges that yield no snake are kept here and reused, which avoids new allocations.
        ArrayList<DiffRange> rangePool = new ArrayList<>();
        // Myers diff: split each range at its middle snake until no range is left.
        while (!stack.isEmpty()) {
            DiffRange range = stack.remove(stack.size() - 1);
            int oldStart = range.oldStart;
            int oldEnd = range.oldEnd;
            int newStart = range.newStart;
            int newEnd = range.newEnd;
            int oldLength = oldEnd - oldStart;
            int newLength = newEnd - newStart;
            DiffSnake snake;
            findSnake:
            {
                // If either side of the range is empty there is no snake to find. Its items are
                // emitted as plain removals or insertions during dispatch.
                if (oldLength >= 1 && newLength >= 1) {
                    int delta = oldLength - newLength;
                    // This is ceil((old + new) / 2), which bounds the number of steps. For
                    // example, old 3 and new 1 give 2.
                    int halfLength = (oldLength + newLength + 1) / 2;
                    int fillStart = max - halfLength - 1;
                    int fillEnd = max + halfLength + 1;
                    // Only the window around max that this range can reach is cleared. Backward
                    // diagonals centre on delta, so that window is shifted, and it starts at
                    // oldLength, the end of the range.
                    Arrays.fill(forward, fillStart, fillEnd, 0);
                    Arrays.fill(backward, fillStart + delta, fillEnd + delta, oldLength);
                    // With an odd delta the two paths first meet on a forward step, and with an
                    // even delta on a backward step. Checking on the other pass would miss the
                    // middle snake.
                    boolean checkInForward = delta % 2 != 0;
                    for (int step = 0; step <= halfLength; step++) {
                        int minDiagonal = -step;
                        // Forward pass
                        for (int diagonal = minDiagonal; diagonal <= step; diagonal += 2) {
                            int x;
                            boolean removal;
                            // At the lower edge, or when diagonal + 1 reached further, step down
                            // from it, which is an insertion. Otherwise step right from diagonal -
                            // 1, which is a removal.
                            if (diagonal == minDiagonal
                                    || (diagonal != step && forward[max + diagonal - 1] < forward[max + diagonal + 1])) {
                                x = forward[max + diagonal + 1];
                                removal = false;
                            } else {
                                x = forward[max + diagonal - 1] + 1;
                                removal = true;
                            }
                            int y = x - diagonal;
                            while (x < oldLength && y < newLength && callback.areItemsTheSame(oldStart + x, newStart + y)) {
                                x++;
                                y++;
                            }
                            int index = max + diagonal;
                            forward[index] = x;
                            // The forward path reached at least as far as the backward path on
                            // this diagonal. The overlap from backwardX to x is the middle snake.
                            if (checkInForward && diagonal >= delta - step + 1 && diagonal <= delta + step - 1) {
                                int backwardX = backward[index];
                                if (x >= backwardX) {
                                    snake = new DiffSnake();
                                    snake.x = backwardX;
                                    snake.y = backwardX - diagonal;
                                    snake.size = x - backwardX;
                                    snake.removal = removal;
                                    snake.reverse = false;
                                    break findSnake;
                                }
                            }
                        }
                        // Backward pass
                        for (int diagonal = minDiagonal; diagonal <= step; diagonal += 2) {
                            int backwardDiagonal = diagonal + delta;
                            int x;
                            boolean removal;
                            // This mirrors the forward choice, walking up and left from the end of
                            // the range.
                            if (backwardDiagonal == step + delta
                                    || (backwardDiagonal != minDiagonal + delta
                                    && backward[max + backwardDiagonal - 1] < backward[max + backwardDiagonal + 1])) {
                                x = backward[max + backwardDiagonal - 1];
                                removal = false;
                            } else {
                                x = backward[max + backwardDiagonal + 1] - 1;
                                removal = true;
                            }
                            int y = x - backwardDiagonal;
                            while (x > 0 && y > 0 && callback.areItemsTheSame(oldStart + x - 1, newStart + y - 1)) {
                                x--;
                                y--;
                            }
                            int index = max + backwardDiagonal;
                            backward[index] = x;
                            // Here the backward path has met or passed the forward path on the
                            // same diagonal.
                            if (!checkInForward && backwardDiagonal >= minDiagonal && backwardDiagonal <= step) {
                                int forwardX = forward[index];
                                if (forwardX >= x) {
                                    snake = new DiffSnake();
                                    snake.x = x;
                                    snake.y = x - backwardDiagonal;
                                    snake.size = forwardX - x;
                                    snake.removal = removal;
                                    snake.reverse = true;
                                    break findSnake;
                                }
                            }
                        }
                    }
                    // Running out of steps without an overlap only happens when areItemsTheSame
                    // answers inconsistently.
                    throw new IllegalStateException("DiffUtil hit an unexpected case while trying to calculate the optimal path. Please make sure your data is not changing during the diff calculation.");
                }
                snake = null;
            }
            if (snake != null) {
                // A zero-length snake still splits the range but is not recorded as a diagonal.
                if (snake.size > 0) {
                    diagonals.add(snake);
                }
                // Snake coordinates were relative to the range. Shifting them also updates the
                // object already added to diagonals.
                snake.x += range.oldStart;
                snake.y += range.newStart;
                DiffRange left;
                if (rangePool.isEmpty()) {
                    left = new DiffRange();
                } else {
                    left = rangePool.remove(rangePool.size() - 1);
                }
                left.oldStart = range.oldStart;
                left.newStart = range.newStart;
                // The left part ends at the snake. For a forward snake, the single removal (x - 1)
                // or insertion (y - 1) leading into it is left out of both parts.
                if (snake.reverse) {
                    left.oldEnd = snake.x;
                    left.newEnd = snake.y;
                } else if (snake.removal) {
                    left.oldEnd = snake.x - 1;
                    left.newEnd = snake.y;
                } else {
                    left.oldEnd = snake.x;
                    left.newEnd = snake.y - 1;
                }
                stack.add(left);
                // The remaining range after the snake is reused as the right part.
                if (snake.reverse) {
                    if (snake.removal) {
                        range.oldStart = snake.x + snake.size + 1;
                        range.newStart = snake.y + snake.size;
                    } else {
                        range.oldStart = snake.x + snake.size;
                        range.newStart = snake.y + snake.size + 1;
                    }
                } else {
                    range.oldStart = snake.x + snake.size;
                    range.newStart = snake.y + snake.size;
                }
                stack.add(range);
            } else {
                // No snake was found here, so the range is recycled.
                rangePool.add(range);
            }
        }
        // Sorted so that the walk below meets the diagonals in position order.
        Collections.sort(diagonals, DiffCallback.DIAGONAL_COMPARATOR);
        DiffOutcome result = new DiffOutcome(callback, diagonals, forward, backward, false);
        // The new list must be in place before any update is dispatched, so that item counts
        // queried in response match the notifications.
        this.activeTypes = activeTypes;
        AdapterListUpdateCallback adapterCallback = new AdapterListUpdateCallback(this);
        BatchingCallback batching;
        // Updates are wrapped in a BatchingCallback unless the callback already is one.
        if ((Object) adapterCallback instanceof BatchingCallback) {
            batching = (BatchingCallback) (Object) adapterCallback;
        } else {
            batching = new BatchingCallback(adapterCallback);
        }
        ArrayList<PendingUpdate> postponedUpdates = new ArrayList<>();
        int oldPosition = result.oldSize;
        int newPosition = result.newSize;
        // Walk the diagonals from the end so earlier positions stay valid.
        for (int diagonalIndex = diagonals.size() - 1; diagonalIndex >= 0; diagonalIndex--) {
            DiffSnake diagonal = diagonals.get(diagonalIndex);
            int size = diagonal.size;
            int endX = diagonal.x + size;
            int endY = diagonal.y + size;
            int[] oldFlags = result.oldItemFlags;
            boolean detectMoves = result.detectMoves;
            // Old items between this diagonal's end and the previous old position are removed.
            // This happens before the insertions, which then land at endX.
            if (endX < oldPosition) {
                int count = oldPosition - endX;
                if (!detectMoves) {
                    batching.onRemoved(endX, count);
                } else {
                    // Going from high to low means each removal leaves the lower positions
                    // unchanged.
                    for (int offset = count - 1; offset >= 0; offset--) {
                        int position = endX + offset;
                        int flags = oldFlags[position];
                        // The low five bits hold the status and flags >> 5 holds the matched
                        // position. Status 0 is a plain removal, 16 a move whose other end is not
                        // reached yet, 4 or 8 a move, and 4 also a content change.
                        int status = flags & 0x1f;
                        if (status != 0) {
                            if (status != 4 && status != 8) {
                                if (status != 16) {
                                    throw new IllegalStateException(StringBuilders.of("unknown flag for pos ", position, " ")
                                            .append(Long.toBinaryString(status)).toString());
                                }
                                postponedUpdates.add(new PendingUpdate(position, position, true));
                            } else {
                                PendingUpdate update = DiffOutcome.findPostponedUpdate(flags >> 5, postponedUpdates, false);
                                batching.onMoved(position, update.currentPosition - 1);
                                if (status == 4) {
                                    int changedPosition = update.currentPosition - 1;
                                    batching.onChanged(changedPosition, 1, null);
                                }
                            }
                        } else {
                            batching.onRemoved(position, 1);
                            // Pending moves shift down by one to follow the removal.
                            for (PendingUpdate update : postponedUpdates) {
                                update.currentPosition--;
                            }
                        }
                    }
                }
            }
            if (endY < newPosition) {
                int count = newPosition - endY;
                if (!detectMoves) {
                    // Insertions use endX because the adapter is still indexed in old positions up
                    // to this diagonal.
                    batching.onInserted(endX, count);
                } else {
                    for (int offset = count - 1; offset >= 0; offset--) {
                        int position = endY + offset;
                        int flags = result.newItemFlags[position];
                        int status = flags & 0x1f;
                        if (status != 0) {
                            if (status != 4 && status != 8) {
                                if (status != 16) {
                                    throw new IllegalStateException(StringBuilders.of("unknown flag for pos ", position, " ")
                                            .append(Long.toBinaryString(status)).toString());
                                }
                                postponedUpdates.add(new PendingUpdate(position, endX, false));
                            } else {
                                batching.onMoved(DiffOutcome.findPostponedUpdate(flags >> 5, postponedUpdates, true).currentPosition, endX);
                                if (status == 4) {
                                    batching.onChanged(endX, 1, null);
                                }
                            }
                        } else {
                            batching.onInserted(endX, 1);
                            for (PendingUpdate update : postponedUpdates) {
                                update.currentPosition++;
                            }
                        }
                    }
                }
            }
            // Items on a diagonal are the same item. Status 2 marks contents that changed in
            // place.
            for (int offset = size - 1; offset >= 0; offset--) {
                int position = diagonal.x + offset;
                if ((oldFlags[position] & 0x1f) == 2) {
                    batching.onChanged(position, 1, null);
                }
            }
            // The next gap ends where this diagonal starts.
            oldPosition = diagonal.x;
            newPosition = diagonal.y;
        }
        // Sends any update still held by the batching callback to the adapter.
        batching.flush();
    }
}
