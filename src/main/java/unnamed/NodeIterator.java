/*
 * Iterates a linked chain of nodes from next toward head, following next links when direction is 0
 * and previous links otherwise, and stops after returning head. visit keeps both pointers
 * consistent when a node is removed during iteration.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeVisitor implements Iterator {
   public final int direction;
   public LinkedNode head;
   public LinkedNode next;

   public NodeIterator(LinkedNode next, LinkedNode head, int direction) {
      this.direction = direction;
      this.head = head;
      this.next = next;
   }

   // Keeps the iteration valid when a node is removed while iterating.
   @Override
   public final void visit(LinkedNode removed) {
      // When the removed node is both the current and the end node, both pointers clear and
      // iteration ends.
      if (this.head == removed && removed == this.next) {
         this.next = null;
         this.head = null;
      }

      LinkedNode currentHead = this.head;
      if (currentHead == removed) {
         LinkedNode replacement;
         switch(this.direction) {
            case 0:
               // A removed end moves back against the direction of travel, so the new end is the
               // node just before it on the path.
               replacement = currentHead.previous;
               break;
            default:
               replacement = currentHead.next;
         }

         this.head = replacement;
      }

      LinkedNode current = this.next;
      if (current == removed) {
         LinkedNode end = this.head;
         // The end is updated first, so this check sees the new end; a removed next node advances
         // along the path, or clears if it was the end.
         this.next = current != end && end != null ? this.getNextNode(current) : null;
      }
   }

   public final LinkedNode getNextNode(LinkedNode node) {
      switch(this.direction) {
         case 0:
            return node.next;
         default:
            return node.previous;
      }
   }

   @Override
   public final boolean hasNext() {
      return this.next != null;
   }

   @Override
   public final Object next() {
      LinkedNode current = this.next;
      LinkedNode end = this.head;
      // Example: for A to B to C with next A and head C, calls return A, B, then C, and hasNext
      // then reports false.
      this.next = current != end && end != null ? this.getNextNode(current) : null;
      return current;
   }
}
