/*
 * Resolves a local for a node by searching outward for the first node that provides it, and falls
 * back to the local's own default. Only nodes carrying the 0x20 bit are examined. Layout nodes are
 * walked through v(), and each one's chain is scanned only when its head has that bit.
 * Implementers override T() to supply the values they provide.
 */
package unnamed;

public interface zh5
        extends ai5, l22 {
    // Walks up the ancestor nodes for the nearest provider of the local, else uses its default.
    @Override
    default Object b(io6 local) {
        vh5 node = (vh5) this;
        if (!node.a_3.n) {
            b44.a("ModifierLocal accessed from an unattached node");
        }
        if (!node.a_3.n) {
            b44.b("visitAncestors called on an unattached node");
        }
        // The scan begins at a_3.e and follows e links within the current layout node.
        vh5 ancestor = node.a_3.e;
        fs4 layoutNode = ptb.g(this);
        while (layoutNode != null) {
            if ((((vh5) layoutNode.L.g).d_2 & 0x20) != 0) {
                for (; ancestor != null; ancestor = ancestor.e) {
                    if ((ancestor.c & 0x20) != 0) {
                        vh5 current = ancestor;
                        om5 stack = null;
                        while (current != null) {
                            if (current instanceof zh5) {
                                zh5 provider = (zh5) current;
                                // The first provider whose T() reports the local wins, and that
                                // T() supplies the value.
                                if (provider.T().a(local)) {
                                    return provider.T().b(local);
                                }
                            } else if ((current.c & 0x20) != 0 && current instanceof o22) {
                                vh5 child = ((o22) current).q;
                                int count = 0;
                                for (; child != null; child = child.f) {
                                    if ((child.c & 0x20) != 0) {
                                        if (++count == 1) {
                                            current = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new om5(new vh5[16]);
                                            }
                                            if (current != null) {
                                                stack.b(current);
                                                current = null;
                                            }
                                            stack.b(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Continues with the node that ptb.b yields from the stack; a null
                            // ends the scan from this ancestor.
                            current = ptb.b(stack);
                        }
                    }
                }
            }
            // Moves to the layout node from v() and resumes at its chain's f node; with no chain,
            // ancestor becomes null and nothing is scanned there.
            layoutNode = layoutNode.v();
            if (layoutNode != null) {
                ju5 chain = layoutNode.L;
                if (chain != null) {
                    ancestor = (rj8) chain.f;
                    continue;
                }
            }
            ancestor = null;
        }
        // When no provider is found, the local's a supplies the default.
        return local.a.invoke();
    }

    default d7c T() {
        return fp2.a;
    }
}
