/*
 * Implements one two-argument function whose behavior depends on a kind code fixed at
 * construction: kinds 0 to 28 each have a case, and any other value runs the default. Most cases
 * take a PrereduceSizeInfo, which every drawing call receives, and an Integer of flags. Each of
 * them either emits an image, text, icon, animation or box, or skips its group. The other kinds
 * compare two objects, compute an offset that depends on layout direction, write bytes to an
 * AtomicFile, pass values to fragment helpers, or join strings. Every side-effect case returns
 * Unit.
 */
package unnamed;

import android.util.AtomicFile;

import com.welsarix.duomobile.R;

import java.util.ArrayList;

public final class ScreenContentLambda2 implements Function2 {
    /**
     * The action that invoke runs; it is set once in the constructor.
     */
    public final int kind;

    public ScreenContentLambda2(int kind) {
        this.kind = kind;
    }

    /**
     * The first parameter is ignored, and op becomes the stored kind.
     */
    public ScreenContentLambda2(int kind, int op) {
        this.kind = op;
    }

    @Override
    public final Object invoke(Object arguments, Object scope) {
        int operand = this.kind;
        // body is the base modifier used by kinds 3 and 26, and result is the Unit that every
        // side-effect case returns.
        ModifierCompanion body = ModifierCompanion.INSTANCE;
        Unit result = Unit.INSTANCE;
        // Any kind outside 0 to 28 reaches default, which draws the same celebration image as
        // kinds 12 and 17.
        switch (operand) {
            case 0:
                // scope is only type-checked: the cast and getClass throw on a non-Integer or a
                // null, but its value is unused.
                PrereduceSizeInfo requestBuilder = (PrereduceSizeInfo) arguments;
                ((Integer) scope).getClass();
                // Unlike the flag-driven cases, this always emits FillBox, with
                // MiscUtils.interleaveBits(1) as its int argument.
                TransferScreensKt.FillBox(MiscUtils.interleaveBits(1), requestBuilder);
                return result;
            case 1:
                PrereduceSizeInfo requestBuilder2 = (PrereduceSizeInfo) arguments;
                ((Integer) scope).getClass();
                // Same pattern as kind 0, but it emits PlaceholderBox instead of FillBox.
                PlaceholderBoxKt.PlaceholderBox(MiscUtils.interleaveBits(1), requestBuilder2);
                return result;
            case 2:
                // getClass null-checks both values, and the result then comes from the first one's
                // equals, so it follows that type's equality.
                arguments.getClass();
                scope.getClass();
                return Boolean.valueOf(arguments.equals(scope));
            case 3:
                PrereduceSizeInfo requestBuilder3 = (PrereduceSizeInfo) arguments;
                int flags = ((Integer) scope).intValue();
                // The skip test takes bit 0 of the flags and a boolean that is false only when the
                // low two bits equal 2. Flags 2 give (0, false), flags 3 give (1, true) and flags
                // 6 give (0, false). A false answer skips the group.
                if (requestBuilder3.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The modifier applies two dimension resources to body in turn, and the result
                    // is passed to the QR scan image.
                    Modifier2 base = androidx.compose.foundation.layout.b.e(body, DimenResources.dimensionResource(R.dimen.spacing_9, requestBuilder3));
                    float border = DimenResources.dimensionResource(R.dimen.add_by_qr_code_logo_dimen, requestBuilder3);
                    Modifier2 x = androidx.compose.foundation.layout.b.j(base, border);
                    // Unlike the illustration cases, this image receives the built modifier and
                    // 120 instead of 124 as its last argument.
                    PainterImages.Image(PainterResources.painterResource(R.drawable.ic_qr_scan, requestBuilder3, 0), null, x, null, null, 0.0f, null, requestBuilder3, 48, 120);
                } else {
                    requestBuilder3.skipToGroupEnd();
                }
                return result;
            case 4:
                int width = (Integer) arguments;
                // The factor is 0 for left-to-right and 2 for any other direction, and it is
                // multiplied by half the width and rounded. Width 101 gives 0 left-to-right and
                // round(2 * 50.5) = 101 otherwise. A null width fails on unboxing.
                return Integer.valueOf(Math.round(((float) ((((LayoutDirection) scope) == LayoutDirection.Ltr ? -1.0f : 1.0f) + 1.0f)) * (((float) width) / 2.0f)));
            case 5:
                AtomicFile fileName = (AtomicFile) arguments;
                byte[] slashIndex = (byte[]) scope;
                fileName.getClass();
                slashIndex.getClass();
                // The file and the byte array must both be non-null before AtomicFiles.writeBytes
                // stores the bytes.
                AtomicFiles.writeBytes(fileName, slashIndex);
                return result;
            case 6:
                AtomicFile fileName2 = (AtomicFile) arguments;
                byte[] slashIndex2 = (byte[]) scope;
                fileName2.getClass();
                slashIndex2.getClass();
                // Identical to kind 5: both kinds write the bytes the same way.
                AtomicFiles.writeBytes(fileName2, slashIndex2);
                return result;
            case 7:
                androidx.fragment.app.b parent = (androidx.fragment.app.b) arguments;
                NavigationTarget from = (NavigationTarget) scope;
                parent.getClass();
                from.getClass();
                // After the null checks, the fragment and the navigation target go straight to
                // AccountSignupResponse.getQuery, and its result is discarded.
                AccountSignupResponse.getQuery(parent, from);
                return result;
            case 8:
                androidx.fragment.app.b parent2 = (androidx.fragment.app.b) arguments;
                String rightTitle = (String) scope;
                // The string goes to the connection state reached through the fragment's graph
                // component, which is cast to ConnectionState. Both values must be non-null.
                parent2.getClass();
                rightTitle.getClass();
                ((ConnectionState) FragmentGraphs.of(parent2).component.connectionState()).update(rightTitle);
                return result;
            case 9:
                String bitSet = (String) arguments;
                DescriptionItem index = (DescriptionItem) scope;
                bitSet.getClass();
                index.getClass();
                // Builds a comma-separated list one item at a time: accumulator "" with item A
                // gives "A", then "A" with item B gives "A, B".
                boolean necessary2 = bitSet.length() == 0;
                String label = index.toString();
                if (necessary2) {
                    return label;
                }
                return bitSet + ", " + label;
            case 10:
                PrereduceSizeInfo transitionTargetNode = (PrereduceSizeInfo) arguments;
                int i = ((Integer) scope).intValue();
                // Uses the same skip test as kind 3 and emits FillBox with 0 when the group is not
                // skipped. Kind 11 does exactly the same.
                if (transitionTargetNode.shouldExecute(i & 1, (i & 3) != 2)) {
                    TransferScreensKt.FillBox(0, transitionTargetNode);
                } else {
                    transitionTargetNode.skipToGroupEnd();
                }
                return result;
            case 11:
                PrereduceSizeInfo transitionTargetNode2 = (PrereduceSizeInfo) arguments;
                int i2 = ((Integer) scope).intValue();
                if (transitionTargetNode2.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
                    TransferScreensKt.FillBox(0, transitionTargetNode2);
                } else {
                    transitionTargetNode2.skipToGroupEnd();
                }
                return result;
            case 12:
                PrereduceSizeInfo java = (PrereduceSizeInfo) arguments;
                int slashIndex3 = ((Integer) scope).intValue();
                if (java.shouldExecute(slashIndex3 & 1, (slashIndex3 & 3) != 2)) {
                    // Illustration cases 12, 13, 14, 17, 18, 20, 21, 27, 28 and default share this
                    // shape: the skip test, then an image with the same fixed arguments. Only the
                    // drawable differs.
                    PainterImages.Image(PainterResources.painterResource(R.drawable.ill_great_celebration, java, 0), null, null, null, null, 0.0f, null, java, 48, 124);
                } else {
                    java.skipToGroupEnd();
                }
                return result;
            case 13:
                PrereduceSizeInfo header = (PrereduceSizeInfo) arguments;
                int index2 = ((Integer) scope).intValue();
                if (header.shouldExecute(index2 & 1, (index2 & 3) != 2)) {
                    // Shows the warning illustration, which kind 18 repeats.
                    PainterImages.Image(PainterResources.painterResource(R.drawable.ill_android_warning, header, 0), null, null, null, null, 0.0f, null, header, 48, 124);
                } else {
                    header.skipToGroupEnd();
                }
                return result;
            case 14:
                PrereduceSizeInfo data = (PrereduceSizeInfo) arguments;
                int flags2 = ((Integer) scope).intValue();
                if (data.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    // The old-phone illustration appears in no other case.
                    PainterImages.Image(PainterResources.painterResource(R.drawable.ill_old_phone, data, 0), null, null, null, null, 0.0f, null, data, 48, 124);
                } else {
                    data.skipToGroupEnd();
                }
                return result;
            case 15:
                PrereduceSizeInfo proximityState = (PrereduceSizeInfo) arguments;
                int mode = ((Integer) scope).intValue();
                if (proximityState.shouldExecute(mode & 1, (mode & 3) != 2)) {
                    // Placeholder cases 15, 16 and 19 emit PlaceholderBox with 0 under the shared
                    // skip test. Kind 1 emits it every time.
                    PlaceholderBoxKt.PlaceholderBox(0, proximityState);
                } else {
                    proximityState.skipToGroupEnd();
                }
                return result;
            case 16:
                PrereduceSizeInfo body2 = (PrereduceSizeInfo) arguments;
                int bitSet2 = ((Integer) scope).intValue();
                if (body2.shouldExecute(bitSet2 & 1, (bitSet2 & 3) != 2)) {
                    PlaceholderBoxKt.PlaceholderBox(0, body2);
                } else {
                    body2.skipToGroupEnd();
                }
                return result;
            case 17:
                PrereduceSizeInfo bottom = (PrereduceSizeInfo) arguments;
                int message = ((Integer) scope).intValue();
                if (bottom.shouldExecute(message & 1, (message & 3) != 2)) {
                    PainterImages.Image(PainterResources.painterResource(R.drawable.ill_great_celebration, bottom, 0), null, null, null, null, 0.0f, null, bottom, 48, 124);
                } else {
                    bottom.skipToGroupEnd();
                }
                return result;
            case 18:
                PrereduceSizeInfo sharedFrames = (PrereduceSizeInfo) arguments;
                int layout = ((Integer) scope).intValue();
                if (sharedFrames.shouldExecute(layout & 1, (layout & 3) != 2)) {
                    PainterImages.Image(PainterResources.painterResource(R.drawable.ill_android_warning, sharedFrames, 0), null, null, null, null, 0.0f, null, sharedFrames, 48, 124);
                } else {
                    sharedFrames.skipToGroupEnd();
                }
                return result;
            case 19:
                PrereduceSizeInfo request = (PrereduceSizeInfo) arguments;
                int name = ((Integer) scope).intValue();
                if (request.shouldExecute(name & 1, (name & 3) != 2)) {
                    PlaceholderBoxKt.PlaceholderBox(0, request);
                } else {
                    request.skipToGroupEnd();
                }
                return result;
            case 20:
                PrereduceSizeInfo qrCodeText = (PrereduceSizeInfo) arguments;
                int reason = ((Integer) scope).intValue();
                if (qrCodeText.shouldExecute(reason & 1, (reason & 3) != 2)) {
                    // The locked-account illustration appears only in this kind.
                    PainterImages.Image(PainterResources.painterResource(R.drawable.ill_account_locked, qrCodeText, 0), null, null, null, null, 0.0f, null, qrCodeText, 48, 124);
                } else {
                    qrCodeText.skipToGroupEnd();
                }
                return result;
            case 21:
                PrereduceSizeInfo headers = (PrereduceSizeInfo) arguments;
                int target = ((Integer) scope).intValue();
                if (headers.shouldExecute(target & 1, (target & 3) != 2)) {
                    PainterImages.Image(PainterResources.painterResource(R.drawable.ill_duo_app_on_phone, headers, 0), null, null, null, null, 0.0f, null, headers, 48, 124);
                } else {
                    headers.skipToGroupEnd();
                }
                return result;
            case 22:
                PrereduceSizeInfo event = (PrereduceSizeInfo) arguments;
                int slashCount = ((Integer) scope).intValue();
                // The test is negated here, but the outcome matches the other cases: a false
                // answer skips, a true answer renders.
                if (!event.shouldExecute(slashCount & 1, (slashCount & 3) != 2)) {
                    event.skipToGroupEnd();
                } else {
                    // The title string resource is resolved through the context. Text then
                    // receives it, with zero and null for most other arguments.
                    String attributeValue = StringResources.stringResource(R.string.dialog_analytics_app_restart_title, event);
                    TextComposables.Text(attributeValue, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, event, 0, 0, 131070);
                }
                return result;
            case 23:
                PrereduceSizeInfo header2 = (PrereduceSizeInfo) arguments;
                int index3 = ((Integer) scope).intValue();
                if (!header2.shouldExecute(index3 & 1, (index3 & 3) != 2)) {
                    header2.skipToGroupEnd();
                } else {
                    // Same as kind 22, but with the body string resource.
                    String firstMatch = StringResources.stringResource(R.string.dialog_analytics_app_restart_body, header2);
                    TextComposables.Text(firstMatch, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, header2, 0, 0, 131070);
                }
                return result;
            case 24:
                PrereduceSizeInfo top = (PrereduceSizeInfo) arguments;
                int fragment = ((Integer) scope).intValue();
                if (!top.shouldExecute(fragment & 1, (fragment & 3) != 2)) {
                    top.skipToGroupEnd();
                } else {
                    // The hint tint is resolved from a color resource, and the literal "Search" is
                    // shown with it. The int arguments differ from those in kinds 22 and 23.
                    long c = ResourceUtils.resolveColor(R.color.search_hint_tint, top);
                    TextComposables.Text("Search", null, c, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, top, 6, 0, 131066);
                }
                return result;
            case 25:
                PrereduceSizeInfo marker = (PrereduceSizeInfo) arguments;
                int livingRoomFragmentDirections = ((Integer) scope).intValue();
                if (!marker.shouldExecute(livingRoomFragmentDirections & 1, (livingRoomFragmentDirections & 3) != 2)) {
                    marker.skipToGroupEnd();
                } else {
                    // The search icon is built once and cached.
                    VectorImage icon = DispatcherHolder.currentDispatcher;
                    // The cache is a static field, so all instances share one icon and only the
                    // first kind-25 render builds it.
                    if (icon == null) {
                        // The path uses a 24 by 24 viewport, and the list is sized for 32 commands
                        // but receives 20.
                        VectorImageBuilder s0 = new VectorImageBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int eprom = PathDefaults.fillType;
                        SolidBrush trg3 = new SolidBrush(ColorUtils.defaultColor);
                        ArrayList dataList = new ArrayList(32);
                        // Two subpaths follow, each starting with a move and closed by PathClose.
                        // Both are added as one path with a single solid brush.
                        dataList.add(new PathMoveTo(15.5f, 14.0f));
                        // Relative commands offset from the current point, so -0.79 here moves
                        // from (15.5, 14) to (14.71, 14).
                        dataList.add(new PathRelativeHorizontalTo(-0.79f));
                        dataList.add(new PathRelativeLineTo(-0.28f, -0.27f));
                        dataList.add(new PathCurveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f));
                        dataList.add(new PathCurveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f));
                        // Reflective curves mirror the previous control point, so only the second
                        // control point and the end point are given.
                        dataList.add(new PathReflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f));
                        dataList.add(new PathReflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f));
                        dataList.add(new PathRelativeCurveTo(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f));
                        dataList.add(new PathRelativeLineTo(0.27f, 0.28f));
                        dataList.add(new PathRelativeVerticalTo(0.79f));
                        dataList.add(new PathRelativeLineTo(5.0f, 4.99f));
                        dataList.add(new PathLineTo(20.49f, 19.0f));
                        dataList.add(new PathRelativeLineTo(-4.99f, -5.0f));
                        dataList.add(PathClose.INSTANCE);
                        dataList.add(new PathMoveTo(9.5f, 14.0f));
                        dataList.add(new PathCurveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f));
                        dataList.add(new PathReflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f));
                        dataList.add(new PathReflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f));
                        dataList.add(new PathReflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f));
                        dataList.add(PathClose.INSTANCE);
                        VectorImageBuilder.addPath(s0, dataList, trg3);
                        // build finalizes the image, and storing it right away means later calls
                        // skip this construction.
                        icon = s0.build();
                        DispatcherHolder.currentDispatcher = icon;
                    }
                    long c2 = ResourceUtils.resolveColor(R.color.search_icon_tint, marker);
                    // The icon is drawn with an empty string and the tint from the search icon
                    // color resource.
                    IconComposables.VectorIcon(icon, "", null, c2, marker, 48, 4);
                }
                return result;
            case 26:
                PrereduceSizeInfo request2 = (PrereduceSizeInfo) arguments;
                int eprom2 = ((Integer) scope).intValue();
                if (!request2.shouldExecute(eprom2 & 1, (eprom2 & 3) != 2)) {
                    request2.skipToGroupEnd();
                } else {
                    // The raw animation resource is remembered as a composition, and its loaded
                    // value drives animateProgress.
                    CompositionResult resId = CompositionLoaders.rememberComposition(new RawResSpec(R.raw.practice_success), request2);
                    AnimationProgress extras = ProgressAnimators.animateProgress((FontRegistry) resId.getValue(), request2, 1022);
                    // The size comes from a dimension resource applied to body.
                    Modifier2 icon2 = androidx.compose.foundation.layout.b.j(body, DimenResources.dimensionResource(R.dimen.enrollment_almost_there_animation_size, request2));
                    FontRegistry snapshot = (FontRegistry) resId.getValue();
                    boolean notEquals = request2.changed(extras);
                    Object themeId = request2.rememberedValue();
                    // Recreate the progress lambda when the progress changed or nothing is remembered yet.
                    if (notEquals || themeId == ImageConstants.DEFAULT_CONFIG) {
                        // The lambda wraps the current progress object. Remembering it keeps the
                        // same lambda across passes until the progress changes.
                        themeId = new ProgressLambda(extras, 0);
                        request2.updateRememberedValue(themeId);
                    }
                    // The animation receives the loaded composition, the remembered progress
                    // lambda as a Function0, and the sized modifier.
                    LottieAnimationKt.LottieAnimation(snapshot, (Function0) themeId, icon2, null, request2, 0, 131064);
                }
                return result;
            case 27:
                PrereduceSizeInfo top2 = (PrereduceSizeInfo) arguments;
                int layoutProvider = ((Integer) scope).intValue();
                if (top2.shouldExecute(layoutProvider & 1, (layoutProvider & 3) != 2)) {
                    PainterImages.Image(PainterResources.painterResource(R.drawable.ill_system_backup, top2, 0), null, null, null, null, 0.0f, null, top2, 48, 124);
                } else {
                    top2.skipToGroupEnd();
                }
                return result;
            case 28:
                PrereduceSizeInfo request3 = (PrereduceSizeInfo) arguments;
                int fragment2 = ((Integer) scope).intValue();
                if (request3.shouldExecute(fragment2 & 1, (fragment2 & 3) != 2)) {
                    PainterImages.Image(PainterResources.painterResource(R.drawable.ill_screen_lock_passcode, request3, 0), null, null, null, null, 0.0f, null, request3, 48, 124);
                } else {
                    request3.skipToGroupEnd();
                }
                return result;
            default:
                PrereduceSizeInfo java2 = (PrereduceSizeInfo) arguments;
                int baseUrl = ((Integer) scope).intValue();
                if (java2.shouldExecute(baseUrl & 1, (baseUrl & 3) != 2)) {
                    PainterImages.Image(PainterResources.painterResource(R.drawable.ill_great_celebration, java2, 0), null, null, null, null, 0.0f, null, java2, 48, 124);
                } else {
                    java2.skipToGroupEnd();
                }
                return result;
        }
    }
}
