/*
 * Fills an Android ViewStructure for autofill from the semantics of one layout node.
 * populateStructure makes two passes over property maps. The first pass reads the node's own
 * config: it records the data kind, content type, editable text, length limit, password flag,
 * role, selection and toggle state, and it sets description, focus, click and long-click flags at
 * once. The second pass reads a config that also takes in descendants' properties when the node
 * merges them, and it looks only at the disabled flag and the text list. The recorded values then
 * set the id, autofill type, hints, checked state, sensitivity, visibility, text and class name,
 * and a later class name replaces an earlier one.
 */
package unnamed;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import java.util.List;

public abstract class AutofillNodePopulator {
    public static final int[] tmpCounts = new int[2];

    /**
     * str goes to setId as its second argument, with the last two arguments null. layoutPassRunner
     * is used only for its spatialBuckets callback.
     */
    public static final void populateStructure(ViewStructure viewStructure, LayoutNode layoutNode, AutofillId autofillId, String str, LayoutPassRunner layoutPassRunner) {
        // autofillType starts at 1 and keeps that value only when a data kind or a setText action
        // is found; the choice is made after both passes.
        Integer autofillType = 1;
        SemanticsKey contentDescriptionKey = SemanticsKeys.contentDescription;
        SemanticsKey primaryActionKey = SemanticsActionKeys.primaryAction;
        SemanticsConfig config = layoutNode.x();
        PropertyMap properties;
        ContentDataKind dataKind = null;
        boolean hasSetTextAction = false;
        ToggleState toggleState = null;
        ContentTypeSpec contentType = null;
        Boolean selected = null;
        NodeRole role = null;
        boolean isPassword = false;
        Integer maxTextLength = null;
        StyledText editableText = null;
        // A null config or a null property map skips the first pass, so every recorded value stays
        // at its default.
        if (config != null && (properties = config.properties) != null) {
            Object[] keys = properties.keys;
            Object[] values = properties.values;
            long[] metadata = properties.metadata;
            // metadata holds one byte per slot, eight slots per long. Groups 0 through lastGroup
            // are read and the final long is never read. An array shorter than two longs means
            // there is nothing to scan.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                // Walks the occupied slots of the map, one metadata byte per slot, eight slots per group.
                while (true) {
                    long slots = metadata[group];
                    // The group is skipped when each of its bytes has the high bit set and the low
                    // bit clear; such bytes are all 128 or more, which the slot test below treats
                    // as unoccupied.
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // Groups before the last scan 8 slots and the last group scans 7. With
                        // lastGroup 2, group 0 gives ~(-2) >>> 31 = 0, so 8 slots; group 2 gives
                        // ~0 >>> 31 = 1, so 7 slots.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // A low byte below 128 marks an occupied slot, and its key and value
                            // sit at index group*8+slot in the parallel arrays.
                            if ((slots & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                Object obj = keys[index];
                                Object obj2 = values[index];
                                SemanticsKey key = (SemanticsKey) obj;
                                if (EntryMatcher.matches(key, SemanticsKeys.contentDataType)) {
                                    // getClass() throws NullPointerException for a null value
                                    // before the cast; the same check guards each value read
                                    // below.
                                    obj2.getClass();
                                    dataKind = (ContentDataKind) obj2;
                                } else if (EntryMatcher.matches(key, SemanticsKeys.contentDescription)) {
                                    obj2.getClass();
                                    // Only the first entry of the description list is used. If
                                    // firstOrNull yields null, no description is set.
                                    String description = (String) CollectionUtilsKt.firstOrNull((List) obj2);
                                    if (description != null) {
                                        viewStructure.setContentDescription(description);
                                    }
                                } else if (EntryMatcher.matches(key, SemanticsKeys.contentType)) {
                                    obj2.getClass();
                                    contentType = (ContentTypeSpec) obj2;
                                } else if (EntryMatcher.matches(key, SemanticsKeys.editableText)) {
                                    obj2.getClass();
                                    editableText = (StyledText) obj2;
                                } else if (EntryMatcher.matches(key, SemanticsKeys.focused)) {
                                    obj2.getClass();
                                    viewStructure.setFocused((Boolean) obj2);
                                } else if (EntryMatcher.matches(key, SemanticsKeys.maxTextLength)) {
                                    obj2.getClass();
                                    maxTextLength = (Integer) obj2;
                                } else if (EntryMatcher.matches(key, SemanticsKeys.password)) {
                                    // The presence of the password key alone marks the node as a
                                    // password; its value is never read.
                                    isPassword = true;
                                } else if (EntryMatcher.matches(key, SemanticsKeys.role)) {
                                    obj2.getClass();
                                    role = (NodeRole) obj2;
                                } else if (EntryMatcher.matches(key, SemanticsKeys.selected)) {
                                    obj2.getClass();
                                    selected = (Boolean) obj2;
                                } else if (EntryMatcher.matches(key, SemanticsKeys.toggleableState)) {
                                    obj2.getClass();
                                    toggleState = (ToggleState) obj2;
                                } else if (EntryMatcher.matches(key, SemanticsActionKeys.onClick)) {
                                    // Action keys only set flags on the structure, and their
                                    // values are ignored.
                                    viewStructure.setClickable(true);
                                } else if (EntryMatcher.matches(key, SemanticsActionKeys.onLongClick)) {
                                    viewStructure.setLongClickable(true);
                                } else if (EntryMatcher.matches(key, SemanticsActionKeys.requestFocus)) {
                                    viewStructure.setFocusable(true);
                                } else if (EntryMatcher.matches(key, SemanticsActionKeys.setText)) {
                                    hasSetTextAction = true;
                                }
                            }
                            // Shifts the byte of the next slot into the low eight bits for the
                            // test above.
                            slots >>= 8;
                        }
                        // A group with fewer than 8 slots is the last one, so the scan ends here.
                        if (slotCount != 8) {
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
        // Merges the semantics of descendants into a copy when this node merges them.
        SemanticsConfig mergedConfig = layoutNode.x();
        if (mergedConfig != null && mergedConfig.mergesDescendants && !mergedConfig.clearsSemantics) {
            mergedConfig = mergedConfig.copy();
            // The stack is sized from the backing vector of n() and is popped from its end.
            NodeStack stack = new NodeStack(((NodeVector) ((ChildListView) layoutNode.n()).backing).size);
            stack.pushAll(layoutNode.n());
            while (stack.isNotEmpty()) {
                LayoutNode child = (LayoutNode) stack.removeAt(stack.size - 1);
                SemanticsConfig childConfig = child.x();
                if (childConfig != null && !childConfig.mergesDescendants) {
                    mergedConfig.mergeChild(childConfig);
                    if (!childConfig.clearsSemantics) {
                        stack.pushAll(child.n());
                    }
                }
            }
        }
        List textList = null;
        PropertyMap mergedProperties;
        // This second pass reads the map the same way as the first but looks only for the disabled
        // flag and the text list.
        if (mergedConfig != null && (mergedProperties = mergedConfig.properties) != null) {
            Object[] keys = mergedProperties.keys;
            Object[] values = mergedProperties.values;
            long[] metadata = mergedProperties.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((slots & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                Object obj3 = keys[index];
                                Object obj4 = values[index];
                                SemanticsKey key = (SemanticsKey) obj3;
                                if (EntryMatcher.matches(key, SemanticsKeys.disabled)) {
                                    viewStructure.setEnabled(false);
                                } else if (EntryMatcher.matches(key, SemanticsKeys.text)) {
                                    obj4.getClass();
                                    textList = (List) obj4;
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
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
        Integer nodeId = layoutNode.b;
        // layoutNode.b is used as the id only while v() is non-null; otherwise -1 goes to both
        // setAutofillId and setId.
        if (layoutNode.v() == null) {
            nodeId = null;
        }
        int id;
        if (nodeId != null) {
            id = nodeId;
        } else {
            id = -1;
        }
        viewStructure.setAutofillId(autofillId, id);
        viewStructure.setId(id, str, null, null);
        // With a data kind or a setText action the type stays 1. Without either, a toggle state
        // gives 2, and no toggle state means no type is set. For example, a node carrying only
        // toggleState gets type 2.
        if (dataKind == null && !hasSetTextAction) {
            if (toggleState != null) {
                autofillType = 2;
            } else {
                autofillType = null;
            }
        }
        if (autofillType != null) {
            viewStructure.setAutofillType(autofillType.intValue());
        }
        if (contentType != null) {
            // Hints are set only when hintsOf returns a non-null array for the content type.
            String[] hints = ContentTypes.hintsOf(contentType);
            if (hints != null) {
                viewStructure.setAutofillHints(hints);
            }
        }
        layoutPassRunner.spatialBuckets.runFor(layoutNode.b, new ViewStructureCallback(viewStructure, 3));
        if (selected != null) {
            viewStructure.setSelected(selected);
        }
        // A toggle state takes precedence: the node is checkable, and it is checked only when the
        // state is On. Without a toggle state, a selected value makes the node checkable with that
        // value as its checked state, unless the role's value is 4.
        if (toggleState != null) {
            viewStructure.setCheckable(true);
            viewStructure.setChecked(toggleState == ToggleState.On);
        } else if (selected != null && (role == null || role.value != 4)) {
            viewStructure.setCheckable(true);
            viewStructure.setChecked(selected);
        }
        // The node is sensitive if it carries the password key, or if its content type's hints
        // include the first hint of the password content type.
        String passwordHint = (String) ArrayHelpers.first(ContentTypes.hintsOf(ContentTypeValues.password));
        String[] typeHints;
        boolean matchesPasswordHint = contentType != null && (typeHints = ContentTypes.hintsOf(contentType)) != null && ArrayHelpers.contains(passwordHint, typeHints);
        boolean sensitive = isPassword || matchesPasswordHint;
        if (sensitive) {
            viewStructure.setDataIsSensitive(true);
        }
        // Visibility is 0 unless b1() on layoutNode.L.e returns true, in which case it is 4.
        viewStructure.setVisibility(!((NodeCoordinator) layoutNode.L.e).b1() ? 0 : 4);
        // The text of each entry is appended together with a '\n' through ParcelLists, and the
        // whole string is set once after the loop; the class name becomes TextView.
        if (textList != null) {
            int size = textList.size();
            String joinedText = "";
            for (int i = 0; i < size; i++) {
                StyledText line = (StyledText) textList.get(i);
                joinedText = ParcelLists.appendAndBuild(ParcelLists.copy(joinedText), line.text, '\n');
            }
            viewStructure.setText(joinedText);
            viewStructure.setClassName("android.widget.TextView");
        }
        // A role class name replaces TextView only when the node's n() list is empty and
        // RoleClassNames has a name for the role value.
        if (((ChildListView) layoutNode.n()).isEmpty() && role != null) {
            String className = RoleClassNames.classNameFor(role.value);
            if (className != null) {
                viewStructure.setClassName(className);
            }
        }
        // A setText action sets EditText last, overriding both earlier class names. The editable
        // text becomes the autofill value, and sensitive nodes get input type 129.
        if (hasSetTextAction) {
            viewStructure.setClassName("android.widget.EditText");
            if (maxTextLength != null) {
                viewStructure.setMaxTextLength(maxTextLength.intValue());
            }
            if (editableText != null) {
                viewStructure.setAutofillValue(AutofillValue.forText(editableText.text));
            }
            if (sensitive) {
                viewStructure.setInputType(129);
            }
        }
    }
}
