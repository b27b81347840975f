/*
 * Draws the add-account logo as a box in a Compose composition. invoke receives the composer and
 * change bits, and it builds a modifier from the given modifier, the padding and the logo
 * dimension resource. In night mode it adds a background drawn with a resolved colour. It then
 * emits a box layout node and draws the icon painter inside it. When the composer says the body
 * need not run, it calls Q() instead.
 */
package unnamed;

import com.welsarix.duomobile.R;

public final class AddAccountLogo implements Invoker2 {

    public final Modifier2 modifier;
    public final float padding;
    public final int iconResId;

    public AddAccountLogo(final Modifier2 modifier, final float padding, final int iconResId) {
        this.modifier = modifier;
        this.padding = padding;
        this.iconResId = iconResId;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final lh1 composer = (lh1) o;
        final int intValue = (int) o2;
        // The low two bits of the second argument are passed to N; when it returns false, the
        // whole body is skipped at the else branch.
        if (composer.N(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            final Modifier2 j = androidx.compose.foundation.layout.b.j(androidx.compose.foundation.layout.b.b(this.modifier, this.padding, 1), Dimensions.fromResource(R.dimen.add_account_logo_dimen, composer));
            final boolean nightMode = ComposeUiUtils.isNightMode(composer);
            final ModifierRoot root = ModifierRoot.INSTANCE;
            Modifier2 b;
            if (nightMode) {
                composer.V(-1888139904);
                final long resolveColor = ResourceUtils.resolveColor(R.color.account_card_icon_background_fill, composer);
                // The draw action is rebuilt only when the resolved colour changed or the slot is
                // still empty, and the new action is stored with g0, so later recompositions with
                // the same colour reuse the cached one.
                final boolean changed = composer.e(resolveColor);
                Object g0 = composer.K();
                if (changed || g0 == SlotMarkers.EMPTY) {
                    g0 = new DispatchingAction3(resolveColor, 0);
                    composer.g0(g0);
                }
                b = androidx.compose.ui.draw.a.b(root, (Invoker) g0);
                composer.p(false);
            }
            else {
                composer.V(-1887866112);
                composer.p(false);
                b = root;
            }
            // In day mode b is the bare root modifier, so combining adds nothing beyond the sized
            // and padded modifier.
            final Modifier2 combined = j.combine(b);
            // Box node that hosts the logo
            final LayoutPolicy policy = BoxPolicies.create(Alignments.boxAlignment, false);
            // The composer's T value, hashed, becomes the node's composite key hash; the setter
            // below runs only while inserting or when the remembered value differs.
            final int hashCode = Long.hashCode(composer.T);
            final LocalValues locals = composer.l();
            final Modifier2 materialized = ComposedModifiers.materialize(composer, combined);
            LayoutNodes.COMPANION.getClass();
            final NodeFactory factory = LayoutNodeSetters.factory;
            composer.Z();
            // When S is set, the node factory is handed to k; otherwise j0 is called.
            if (composer.S) {
                composer.k(factory);
            }
            else {
                composer.j0();
            }
            // Measure policy, locals, key hash and modifier are applied to the node in this order.
            Updaters.set(composer, LayoutNodeSetters.setMeasurePolicy, policy);
            Updaters.set(composer, LayoutNodeSetters.setLocals, locals);
            final KeyHashSetter keyHashSetter = LayoutNodeSetters.setCompositeKeyHash;
            if (composer.S || !Objects2.areEqual(composer.K(), hashCode)) {
                AnchorUtils.updateKeyHash(hashCode, composer, hashCode, keyHashSetter);
            }
            Updaters.set(composer, LayoutNodeSetters.setModifier, materialized);
            float n;
            if (ComposeUiUtils.isNightMode(composer)) {
                composer.V(25105612);
                // In night mode the icon shrinks to two-thirds of the box dimension, for example
                // 48 becomes 32, leaving a ring of the background fill visible around it.
                n = Dimensions.fromResource(R.dimen.add_account_logo_dimen, composer) / 1.5f;
                composer.p(false);
            }
            else {
                composer.V(25209555);
                n = Dimensions.fromResource(R.dimen.add_account_logo_dimen, composer);
                composer.p(false);
            }
            final Modifier2 logoModifier = androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.b.j(root, n), Alignments.logoAlignment);
            // The painter is drawn with a null content description, so the image carries no
            // accessibility label.
            Images.draw(Painters.fromResource(this.iconResId, composer, 0), null, logoModifier, null, null, 0.0f, null, composer, 48, 120);
            composer.p(true);
        }
        else {
            composer.Q();
        }
        return c69.a;
    }
}
